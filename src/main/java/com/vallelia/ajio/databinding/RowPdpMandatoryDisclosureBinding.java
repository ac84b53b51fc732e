/*
 * Wraps a disclosure row: a LinearLayout holding a name text view and a value text view, both
 * exposed as fields. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each child by id and builds the binding only when both are found; otherwise it throws
 * naming the first id that was absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class RowPdpMandatoryDisclosureBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final AjioTextView rowPdpDisclosuresTvName;

  @NonNull public final AjioTextView rowPdpDisclosuresTvValue;

  private RowPdpMandatoryDisclosureBinding(
      @NonNull LinearLayout rootView,
      @NonNull AjioTextView rowPdpDisclosuresTvName,
      @NonNull AjioTextView rowPdpDisclosuresTvValue) {
    this.rootView = rootView;
    this.rowPdpDisclosuresTvName = rowPdpDisclosuresTvName;
    this.rowPdpDisclosuresTvValue = rowPdpDisclosuresTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPdpMandatoryDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPdpMandatoryDisclosureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is done separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_pdp_mandatory_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPdpMandatoryDisclosureBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the message after the block names the view that was not found.
    int id;
    // A missing child breaks out of this block to the throw; only a complete lookup reaches the
    // return.
    missingId: {
      id = R.id.row_pdp_disclosures_tv_name;
      AjioTextView rowPdpDisclosuresTvName = (AjioTextView) ViewBindings.findChildViewById(rootView, id);
      if (rowPdpDisclosuresTvName == null) {
        break missingId;
      }

      id = R.id.row_pdp_disclosures_tv_value;
      AjioTextView rowPdpDisclosuresTvValue = (AjioTextView) ViewBindings.findChildViewById(rootView, id);
      if (rowPdpDisclosuresTvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RowPdpMandatoryDisclosureBinding((LinearLayout) rootView,
          rowPdpDisclosuresTvName, rowPdpDisclosuresTvValue);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout R.layout.convenience_fee_desc_layout_luxe, rooted in a ConstraintLayout holding
 * two AjioTextViews. It looks up the same ids, desc_tv and title_label_tv, as
 * ConvenienceFeeDescLayoutBinding, so code that fills either binding works through identical field
 * names. bind resolves both views before constructing and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ConvenienceFeeDescLayoutLuxeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioTextView descTv;

  @NonNull
  public final AjioTextView titleLabelTv;

  /**
   * Called only from bind with both views already found. Both arguments are AjioTextViews, so
   * their order is not checked by type.
   */
  private ConvenienceFeeDescLayoutLuxeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AjioTextView descTv, @NonNull AjioTextView titleLabelTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.titleLabelTv = titleLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvenienceFeeDescLayoutLuxeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvenienceFeeDescLayoutLuxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.convenience_fee_desc_layout_luxe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvenienceFeeDescLayoutLuxeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run desc_tv then title_label_tv. Example: if desc_tv is found and title_label_tv is
    // not, id is R.id.title_label_tv at the break, and that name is reported.
    missingId: {
      id = R.id.desc_tv;
      AjioTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.title_label_tv;
      AjioTextView titleLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ConvenienceFeeDescLayoutLuxeBinding((ConstraintLayout) rootView, descTv,
          titleLabelTv);
    }
    // Reached only after a failed lookup; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

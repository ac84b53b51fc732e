/*
 * Binds a layout rooted in a ConstraintLayout that holds two AjioTextViews, exposed as descTv and
 * titleLabelTv. inflate loads R.layout.convenience_fee_desc_layout and hands the root to bind.
 * bind finds both text views by id before constructing, so neither field is ever null. A missing
 * view makes bind throw NullPointerException naming its id.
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

public final class ConvenienceFeeDescLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AjioTextView descTv;

  @NonNull
  public final AjioTextView titleLabelTv;

  /**
   * Called only from bind. Both arguments are AjioTextViews, so swapping descTv and titleLabelTv
   * would compile unnoticed.
   */
  private ConvenienceFeeDescLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ConvenienceFeeDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvenienceFeeDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached, using parent only for LayoutParams. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.convenience_fee_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvenienceFeeDescLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // desc_tv is tried first, so if both views are missing the error names desc_tv. A break leaves
    // id on the failed lookup for the throw below.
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
      return new ConvenienceFeeDescLayoutBinding((ConstraintLayout) rootView, descTv,
          titleLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose only exposed view is its LinearLayout root. bind does no child lookups.
 * After the null check it casts the root and stores it twice, so getRoot() and rootLayout refer to
 * the same object.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class AjioPromotionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  private AjioPromotionViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjioPromotionViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjioPromotionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ajio_promotion_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjioPromotionViewLayoutBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unchanged, so this explicit check is what keeps both
    // fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as rootLayout, so changes made through either field affect the
    // same view. A root of another type throws ClassCastException here.
    LinearLayout rootLayout = (LinearLayout) rootView;

    return new AjioPromotionViewLayoutBinding((LinearLayout) rootView, rootLayout);
  }
}

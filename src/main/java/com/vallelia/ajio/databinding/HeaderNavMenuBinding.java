/*
 * Binds the header_nav_menu layout: a RelativeLayout root holding two ImageViews and a
 * LinearLayout. inflate creates the tree and passes it to bind. bind resolves the IDs in the order
 * hnv_iv_brand, hnv_iv_brand_name, hnv_layout_logo and stops at the first one missing. Callers get
 * either a binding with all three fields set or a NullPointerException naming that ID.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class HeaderNavMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hnvIvBrand;

  @NonNull
  public final ImageView hnvIvBrandName;

  @NonNull
  public final LinearLayout hnvLayoutLogo;

  private HeaderNavMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hnvIvBrand,
      @NonNull ImageView hnvIvBrandName, @NonNull LinearLayout hnvLayoutLogo) {
    this.rootView = rootView;
    this.hnvIvBrand = hnvIvBrand;
    this.hnvIvBrandName = hnvIvBrandName;
    this.hnvLayoutLogo = hnvLayoutLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached with the parent's layout params. Attaching by hand next
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_nav_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavMenuBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block on any null lookup skips the return. Control lands on
    // the throw with id still naming the failed view.
    missingId: {
      id = R.id.hnv_iv_brand;
      ImageView hnvIvBrand = ViewBindings.findChildViewById(rootView, id);
      if (hnvIvBrand == null) {
        break missingId;
      }

      // Example: if hnv_iv_brand is found but hnv_iv_brand_name is not, the break happens here.
      // hnv_layout_logo is never checked, and the message names hnv_iv_brand_name.
      id = R.id.hnv_iv_brand_name;
      ImageView hnvIvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (hnvIvBrandName == null) {
        break missingId;
      }

      id = R.id.hnv_layout_logo;
      LinearLayout hnvLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (hnvLayoutLogo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HeaderNavMenuBinding((RelativeLayout) rootView, hnvIvBrand, hnvIvBrandName,
          hnvLayoutLogo);
    }
    // The numeric ID is turned into its full resource name so the failure points to a specific
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

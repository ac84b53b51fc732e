/*
 * Wraps a layout whose root view is itself an ImageView. Whether the layout is inflated or an
 * existing view is bound, the result exposes that one image both as the root and as productImg.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class NewPdpMainProductImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView productImg;

  private NewPdpMainProductImgBinding(@NonNull ImageView rootView, @NonNull ImageView productImg) {
    this.rootView = rootView;
    this.productImg = productImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPdpMainProductImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPdpMainProductImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params, then attaches
    // explicitly below.
    View root = inflater.inflate(R.layout.new_pdp_main_product_img, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPdpMainProductImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image itself, so no child lookup happens. A root of any other type fails
    // this cast with ClassCastException.
    ImageView productImg = (ImageView) rootView;

    return new NewPdpMainProductImgBinding((ImageView) rootView, productImg);
  }
}

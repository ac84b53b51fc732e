package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout, written from its callers (LuxeNewRowShopTheLookBinding): they only bind the
 * included view, so it holds just its root.
 */
public final class LayoutSalePriceLuxeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutSalePriceLuxeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalePriceLuxeBinding bind(@NonNull View rootView) {
    return new LayoutSalePriceLuxeBinding(rootView);
  }
}

package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout, written from its callers (LayoutProductListNewBinding): they only bind the
 * included view, so it holds just its root.
 */
public final class PlpSizeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PlpSizeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpSizeBinding bind(@NonNull View rootView) {
    return new PlpSizeBinding(rootView);
  }
}

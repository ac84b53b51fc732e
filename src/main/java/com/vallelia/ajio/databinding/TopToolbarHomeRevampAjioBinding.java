package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout, written from its callers (FragmentAjioSubCategoryBinding): they only bind the
 * included view, so it holds just its root.
 */
public final class TopToolbarHomeRevampAjioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TopToolbarHomeRevampAjioBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopToolbarHomeRevampAjioBinding bind(@NonNull View rootView) {
    return new TopToolbarHomeRevampAjioBinding(rootView);
  }
}

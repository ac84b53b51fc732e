package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout, written from its callers (RowAwAjioSuperCashBinding): they only bind the
 * included view, so it holds just its root.
 */
public final class RowAwCashInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowAwCashInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAwCashInfoBinding bind(@NonNull View rootView) {
    return new RowAwCashInfoBinding(rootView);
  }
}

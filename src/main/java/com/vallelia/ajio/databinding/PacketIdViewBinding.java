package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout, written from its callers (RowOdProductBinding): they only bind the
 * included view, so it holds just its root.
 */
public final class PacketIdViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PacketIdViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PacketIdViewBinding bind(@NonNull View rootView) {
    return new PacketIdViewBinding(rootView);
  }
}

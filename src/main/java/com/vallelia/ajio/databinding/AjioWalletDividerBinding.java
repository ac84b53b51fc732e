/*
 * Binds a layout made of a single view with no children referenced by id, so the binding holds
 * only the root. inflate creates that view and bind wraps it after a null check. getRoot returns
 * it as a plain View, so any view type is accepted.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class AjioWalletDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AjioWalletDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AjioWalletDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjioWalletDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated view itself rather than parent,
    // and that view is what bind must wrap.
    View root = inflater.inflate(R.layout.ajio_wallet_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjioWalletDividerBinding bind(@NonNull View rootView) {
    // No cast or lookup touches rootView, so this check alone keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AjioWalletDividerBinding(rootView);
  }
}

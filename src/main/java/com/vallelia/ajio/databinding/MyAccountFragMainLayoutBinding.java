/*
 * Wraps the inflated my_account_frag_main_layout, whose FrameLayout root is the only view exposed;
 * no child views are looked up. inflate optionally attaches the root to a parent and then hands it
 * to bind, which only casts and wraps it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class MyAccountFragMainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MyAccountFragMainLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountFragMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountFragMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_account_frag_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountFragMainLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit null check is the only guard in bind,
    // and it reports the parameter name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyAccountFragMainLayoutBinding((FrameLayout) rootView);
  }
}

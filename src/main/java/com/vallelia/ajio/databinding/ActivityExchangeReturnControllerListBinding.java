/*
 * Wraps the activity_exchange_return_controller_list layout, whose root is a single FrameLayout,
 * in a binding object. Both inflate overloads load the layout and pass its root to bind, which
 * builds the binding around that root.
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

public final class ActivityExchangeReturnControllerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemListControllerContentframe;

  private ActivityExchangeReturnControllerListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemListControllerContentframe) {
    this.rootView = rootView;
    this.itemListControllerContentframe = itemListControllerContentframe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeReturnControllerListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeReturnControllerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and only added to parent afterwards, so bind always
    // receives the layout's own root and not the parent. Because of this, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_return_controller_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeReturnControllerListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the content frame, so both fields refer to the same view. A root of any
    // other type fails this cast with a ClassCastException.
    FrameLayout itemListControllerContentframe = (FrameLayout) rootView;

    return new ActivityExchangeReturnControllerListBinding((FrameLayout) rootView,
      itemListControllerContentframe);
  }
}

/*
 * Wraps the separator_line layout, whose root is a plain View with no looked-up children, in a
 * binding. inflate goes through bind, which stores the same root as both rootView and the public
 * seperatorLine field. As a result, getRoot() and seperatorLine return one object.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class SeparatorLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View seperatorLine;

  private SeparatorLineBinding(@NonNull View rootView, @NonNull View seperatorLine) {
    this.rootView = rootView;
    this.seperatorLine = seperatorLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the separator view itself, not the
    // parent, so bind receives the right root.
    View root = inflater.inflate(R.layout.separator_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorLineBinding bind(@NonNull View rootView) {
    // Without this check a null root would reach the constructor silently, because no cast or
    // lookup follows that would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View seperatorLine = rootView;

    return new SeparatorLineBinding(rootView, seperatorLine);
  }
}

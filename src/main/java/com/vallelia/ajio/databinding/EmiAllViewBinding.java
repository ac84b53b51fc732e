/*
 * Wraps the emi_all_view layout, whose root is itself the text view it exposes. inflate builds the
 * layout and bind casts the root, so getRoot and emiAllTv return the same object.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

/**
 * A view binding whose root is a single {@link TextView}.
 */
public final class EmiAllViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emiAllTv;

  private EmiAllViewBinding(@NonNull TextView rootView, @NonNull TextView emiAllTv) {
    this.rootView = rootView;
    this.emiAllTv = emiAllTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmiAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmiAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the view the parent's layout parameters without attaching
    // it. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.emi_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmiAllViewBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so this check throws a named exception
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView emiAllTv = (TextView) rootView;

    return new EmiAllViewBinding((TextView) rootView, emiAllTv);
  }
}

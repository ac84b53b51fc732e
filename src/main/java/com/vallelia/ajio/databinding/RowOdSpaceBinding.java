/*
 * Wraps a layout whose only view is a TextView: bind checks the root and returns a binding in
 * which the root and its single field are the same view.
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

public final class RowOdSpaceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rowOdSpace;

  private RowOdSpaceBinding(@NonNull TextView rootView, @NonNull TextView rowOdSpace) {
    this.rootView = rootView;
    this.rowOdSpace = rowOdSpace;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOdSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOdSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_od_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOdSpaceBinding bind(@NonNull View rootView) {
    // Throws at once with the parameter name when the root is null, since it has no child lookups
    // that could fail instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the root itself is the text view, and a root of any other type fails here
    // with ClassCastException.
    TextView rowOdSpace = (TextView) rootView;

    return new RowOdSpaceBinding((TextView) rootView, rowOdSpace);
  }
}

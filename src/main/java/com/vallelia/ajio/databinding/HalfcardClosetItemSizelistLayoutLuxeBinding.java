/*
 * Wraps the halfcard_closet_item_sizelist_layout_luxe layout, whose root view is itself the size
 * text, so no child lookups by ID happen. inflate builds the view tree detached, and bind casts
 * the root and stores it as both the root and the text field.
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

public final class HalfcardClosetItemSizelistLayoutLuxeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView closetSizeItemTv;

  private HalfcardClosetItemSizelistLayoutLuxeBinding(@NonNull TextView rootView,
      @NonNull TextView closetSizeItemTv) {
    this.rootView = rootView;
    this.closetSizeItemTv = closetSizeItemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfcardClosetItemSizelistLayoutLuxeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfcardClosetItemSizelistLayoutLuxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size layout params from it. The view is
    // attached separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.halfcard_closet_item_sizelist_layout_luxe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfcardClosetItemSizelistLayoutLuxeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot and closetSizeItemTv return the same object. A root that is not a TextView fails
    // here with ClassCastException.
    TextView closetSizeItemTv = (TextView) rootView;

    return new HalfcardClosetItemSizelistLayoutLuxeBinding((TextView) rootView, closetSizeItemTv);
  }
}

/*
 * Wraps a row layout whose root element is itself a NewAjioStoryView, so the binding holds one
 * view twice: as the root and as the named field. The inflate overloads inflate the layout,
 * optionally attach it, and end in bind, which can also be called directly with an already
 * inflated view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryView;

public final class RowViewpagerNewAjioStoryBinding implements ViewBinding {
  @NonNull
  private final NewAjioStoryView rootView;

  @NonNull
  public final NewAjioStoryView newAjioStoryView;

  private RowViewpagerNewAjioStoryBinding(@NonNull NewAjioStoryView rootView,
      @NonNull NewAjioStoryView newAjioStoryView) {
    this.rootView = rootView;
    this.newAjioStoryView = newAjioStoryView;
  }

  @Override
  @NonNull
  public NewAjioStoryView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewpagerNewAjioStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewpagerNewAjioStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_viewpager_new_ajio_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewpagerNewAjioStoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast straight to NewAjioStoryView, so a root of any other class throws
    // ClassCastException, and both fields end up referring to the same object.
    NewAjioStoryView newAjioStoryView = (NewAjioStoryView) rootView;

    return new RowViewpagerNewAjioStoryBinding((NewAjioStoryView) rootView, newAjioStoryView);
  }
}

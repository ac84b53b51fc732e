/*
 * Binds a layout rooted in a RelativeLayout that holds two ImageViews, two FrameLayouts and a
 * Space, each exposed as a public final field. The inflate methods inflate
 * R.layout.component_view_two_image and pass the root to bind. bind resolves all five children
 * before constructing, so no field is ever null, and it throws NullPointerException naming the
 * first missing id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ComponentViewTwoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView componentViewImvOne;

  @NonNull
  public final ImageView componentViewImvTwo;

  @NonNull
  public final FrameLayout componentViewLayoutClickOne;

  @NonNull
  public final FrameLayout componentViewLayoutClickTwo;

  @NonNull
  public final Space componentViewSpace;

  /**
   * Called only from bind. Arguments follow the lookup order in bind, and both ImageViews and both
   * FrameLayouts share a type, so swapped arguments would still compile.
   */
  private ComponentViewTwoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView componentViewImvOne, @NonNull ImageView componentViewImvTwo,
      @NonNull FrameLayout componentViewLayoutClickOne,
      @NonNull FrameLayout componentViewLayoutClickTwo, @NonNull Space componentViewSpace) {
    this.rootView = rootView;
    this.componentViewImvOne = componentViewImvOne;
    this.componentViewImvTwo = componentViewImvTwo;
    this.componentViewLayoutClickOne = componentViewLayoutClickOne;
    this.componentViewLayoutClickTwo = componentViewLayoutClickTwo;
    this.componentViewSpace = componentViewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewTwoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewTwoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies LayoutParams. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.component_view_two_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewTwoImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed. Example: if the two images and both click
    // layouts are found but the Space is not, id is R.id.component_view_space when the throw below
    // runs.
    missingId: {
      id = R.id.component_view_imv_one;
      ImageView componentViewImvOne = ViewBindings.findChildViewById(rootView, id);
      if (componentViewImvOne == null) {
        break missingId;
      }

      id = R.id.component_view_imv_two;
      ImageView componentViewImvTwo = ViewBindings.findChildViewById(rootView, id);
      if (componentViewImvTwo == null) {
        break missingId;
      }

      id = R.id.component_view_layout_click_one;
      FrameLayout componentViewLayoutClickOne = ViewBindings.findChildViewById(rootView, id);
      if (componentViewLayoutClickOne == null) {
        break missingId;
      }

      id = R.id.component_view_layout_click_two;
      FrameLayout componentViewLayoutClickTwo = ViewBindings.findChildViewById(rootView, id);
      if (componentViewLayoutClickTwo == null) {
        break missingId;
      }

      id = R.id.component_view_space;
      Space componentViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (componentViewSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ComponentViewTwoImageBinding((RelativeLayout) rootView, componentViewImvOne,
          componentViewImvTwo, componentViewLayoutClickOne, componentViewLayoutClickTwo,
          componentViewSpace);
    }
    // Reached only after a failed lookup; the message carries the resource name, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

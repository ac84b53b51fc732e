/*
 * Binds a layout rooted in a RelativeLayout that holds three ImageViews and three FrameLayouts,
 * exposing each as a public final field. Both inflate methods inflate
 * R.layout.component_view_three_image and hand the root to bind. bind looks up all six children by
 * id and calls the private constructor only once every lookup has succeeded, so a returned binding
 * never has a null field. If any child is absent, bind throws NullPointerException naming the
 * first id, in lookup order, that was not found.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ComponentViewThreeImageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which getRoot returns as a RelativeLayout; bind enforces that
   * type with a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView componentViewImvOne;

  @NonNull
  public final ImageView componentViewImvThree;

  @NonNull
  public final ImageView componentViewImvTwo;

  @NonNull
  public final FrameLayout componentViewLayoutClickOne;

  @NonNull
  public final FrameLayout componentViewLayoutClickThree;

  @NonNull
  public final FrameLayout componentViewLayoutClickTwo;

  /**
   * Called only from bind after all six lookups succeed. The images and the click layouts are each
   * passed in the order one, three, two, matching bind; since same-typed arguments can be swapped
   * without a compile error, reordering one side alone would silently mix up fields.
   */
  private ComponentViewThreeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView componentViewImvOne, @NonNull ImageView componentViewImvThree,
      @NonNull ImageView componentViewImvTwo, @NonNull FrameLayout componentViewLayoutClickOne,
      @NonNull FrameLayout componentViewLayoutClickThree,
      @NonNull FrameLayout componentViewLayoutClickTwo) {
    this.rootView = rootView;
    this.componentViewImvOne = componentViewImvOne;
    this.componentViewImvThree = componentViewImvThree;
    this.componentViewImvTwo = componentViewImvTwo;
    this.componentViewLayoutClickOne = componentViewLayoutClickOne;
    this.componentViewLayoutClickThree = componentViewLayoutClickThree;
    this.componentViewLayoutClickTwo = componentViewLayoutClickTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the layout root itself, using parent only to build
    // LayoutParams, with attaching done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.component_view_three_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewThreeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // which falls through to the throw. Example: if imv_one and imv_three are found but imv_two is
    // not, id is R.id.component_view_imv_two at the break, and that name is reported.
    missingId: {
      id = R.id.component_view_imv_one;
      ImageView componentViewImvOne = ViewBindings.findChildViewById(rootView, id);
      if (componentViewImvOne == null) {
        break missingId;
      }

      id = R.id.component_view_imv_three;
      ImageView componentViewImvThree = ViewBindings.findChildViewById(rootView, id);
      if (componentViewImvThree == null) {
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

      id = R.id.component_view_layout_click_three;
      FrameLayout componentViewLayoutClickThree = ViewBindings.findChildViewById(rootView, id);
      if (componentViewLayoutClickThree == null) {
        break missingId;
      }

      id = R.id.component_view_layout_click_two;
      FrameLayout componentViewLayoutClickTwo = ViewBindings.findChildViewById(rootView, id);
      if (componentViewLayoutClickTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ComponentViewThreeImageBinding((RelativeLayout) rootView, componentViewImvOne,
          componentViewImvThree, componentViewImvTwo, componentViewLayoutClickOne,
          componentViewLayoutClickThree, componentViewLayoutClickTwo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

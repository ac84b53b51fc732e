/*
 * Binds the views of the new_in_grid_header layout to typed, final fields so callers can reach
 * each child without repeated lookups. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each required child by ID, casts the root to
 * CoordinatorLayout and hands everything to the private constructor, which only stores the
 * references. getRoot returns the same root object that bind received.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioNonSwipablePager;

public final class NewInGridHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in parent as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout buttonBarLayout2;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final AjioNonSwipablePager capsulePager;

  @NonNull
  public final RelativeLayout capsuleView;

  @NonNull
  public final ImageView gotoNextItem;

  @NonNull
  public final ImageView gotoPreviousItem;

  @NonNull
  public final LinearLayout headerView;

  /**
   * Not found by ID: bind fills it with the root view itself, so parent and getRoot() always refer
   * to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final ImageView shareCapsuleButton;

  @NonNull
  public final ImageView videoButton;

  private NewInGridHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout buttonBarLayout2, @NonNull RelativeLayout buttonLayout,
      @NonNull AjioNonSwipablePager capsulePager, @NonNull RelativeLayout capsuleView,
      @NonNull ImageView gotoNextItem, @NonNull ImageView gotoPreviousItem,
      @NonNull LinearLayout headerView, @NonNull CoordinatorLayout parent,
      @NonNull ImageView shareCapsuleButton, @NonNull ImageView videoButton) {
    this.rootView = rootView;
    this.buttonBarLayout2 = buttonBarLayout2;
    this.buttonLayout = buttonLayout;
    this.capsulePager = capsulePager;
    this.capsuleView = capsuleView;
    this.gotoNextItem = gotoNextItem;
    this.gotoPreviousItem = gotoPreviousItem;
    this.headerView = headerView;
    this.parent = parent;
    this.shareCapsuleButton = shareCapsuleButton;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewInGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its XML layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewInGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done by hand below, never by the inflater. If attachToParent is true while parent is
    // null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.new_in_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewInGridHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Any null result leaves this labeled block before the return is reached, so control falls
    // through to the throw with id still holding the ID that failed.
    missingId: {
      id = R.id.button_bar_layout_2;
      // findChildViewById searches the children under rootView and returns null when no view has
      // this ID.
      RelativeLayout buttonBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarLayout2 == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.capsule_pager;
      AjioNonSwipablePager capsulePager = ViewBindings.findChildViewById(rootView, id);
      if (capsulePager == null) {
        break missingId;
      }

      id = R.id.capsule_view;
      RelativeLayout capsuleView = ViewBindings.findChildViewById(rootView, id);
      if (capsuleView == null) {
        break missingId;
      }

      id = R.id.goto_next_item;
      ImageView gotoNextItem = ViewBindings.findChildViewById(rootView, id);
      if (gotoNextItem == null) {
        break missingId;
      }

      id = R.id.goto_previous_item;
      ImageView gotoPreviousItem = ViewBindings.findChildViewById(rootView, id);
      if (gotoPreviousItem == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if rootView is not a
      // CoordinatorLayout.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.share_capsule_button;
      ImageView shareCapsuleButton = ViewBindings.findChildViewById(rootView, id);
      if (shareCapsuleButton == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root field and once, through the parent local, as
      // the public parent field.
      return new NewInGridHeaderBinding((CoordinatorLayout) rootView, buttonBarLayout2, buttonLayout,
          capsulePager, capsuleView, gotoNextItem, gotoPreviousItem, headerView, parent,
          shareCapsuleButton, videoButton);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the error message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

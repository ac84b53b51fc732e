/*
 * Binds the activity_find_store_lux layout: a RelativeLayout root with an app bar, a content
 * frame, a toolbar, a notification text and a toolbar title. inflate loads the layout unattached
 * and passes the root to bind. bind finds each of the five children by id and returns a binding
 * holding all of them, or throws a NullPointerException carrying the resource name of the first
 * child not found. Unlike ActivityFindStoreBinding, the toolbar is kept as a plain Toolbar view
 * with no nested binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ActivityFindStoreLuxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout findStoreContentframe;

  @NonNull
  public final Toolbar findStoreOrderToolbar;

  @NonNull
  public final AjioTextView notificationText;

  @NonNull
  public final AjioTextView toolbarTitle;

  private ActivityFindStoreLuxBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout findStoreContentframe,
      @NonNull Toolbar findStoreOrderToolbar, @NonNull AjioTextView notificationText,
      @NonNull AjioTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.findStoreContentframe = findStoreContentframe;
    this.findStoreOrderToolbar = findStoreOrderToolbar;
    this.notificationText = notificationText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindStoreLuxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindStoreLuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the layout root because the view is added to parent only after inflation.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_store_lux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindStoreLuxBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    // Lookups run in a fixed order, starting with app_bar_layout. The id left in place at the
    // break is the first missing one. For example, a layout lacking both app_bar_layout and
    // toolbar_title reports app_bar_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.find_store_contentframe;
      FrameLayout findStoreContentframe = ViewBindings.findChildViewById(rootView, id);
      if (findStoreContentframe == null) {
        break missingId;
      }

      id = R.id.find_store_order_toolbar;
      // findChildViewById searches below rootView's children rather than testing rootView itself,
      // so a toolbar nested inside the app bar is still found.
      Toolbar findStoreOrderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (findStoreOrderToolbar == null) {
        break missingId;
      }

      id = R.id.notification_text;
      AjioTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AjioTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found. A root of
      // another type then fails with a ClassCastException instead of the missing-view error.
      return new ActivityFindStoreLuxBinding((RelativeLayout) rootView, appBarLayout,
          findStoreContentframe, findStoreOrderToolbar, notificationText, toolbarTitle);
    }
    // The numeric id is turned into its resource name for the message, for example a name ending
    // in id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

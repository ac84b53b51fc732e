/*
 * Wraps one inflated layout and holds typed references to its views, so callers need no lookups of
 * their own. Both inflate overloads lead to bind. bind looks up each required child by id in a
 * fixed order, stops at the first one that is absent, and throws a NullPointerException naming
 * that id. The root view also serves as mainContent, so getRoot and mainContent return the same
 * object. The fields are final and filled once when bind runs, so later changes to the view
 * hierarchy are not reflected in them.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vallelia.ajio.R;

public final class LayoutReferralTempBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView toolbarText;

  /**
   * Private, so instances only come from bind, after every looked-up view has been checked as
   * non-null.
   */
  private LayoutReferralTempBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar animToolbar, @NonNull AppBarLayout appbar, @NonNull ImageView avatar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView sendButton, @NonNull RelativeLayout titleLayout,
      @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appbar = appbar;
    this.avatar = avatar;
    this.collapsingToolbar = collapsingToolbar;
    this.mainContent = mainContent;
    this.sendButton = sendButton;
    this.titleLayout = titleLayout;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferralTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below. Passing
    // true would make inflate return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_referral_temp, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferralTempBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.anim_toolbar;
      Toolbar animToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is mainContent. This cast needs the layout
      // root to be a CoordinatorLayout, and it never takes the missing-view path.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      return new LayoutReferralTempBinding((CoordinatorLayout) rootView, animToolbar, appbar,
          avatar, collapsingToolbar, mainContent, sendButton, titleLayout, toolbarText);
    }
    // Reached only through a break, with id holding the first absent view. For example, if avatar
    // and send_button are both missing, the message names only avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

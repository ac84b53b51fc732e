/*
 * Binds the views of the activity_shared_with_me layout to typed fields. inflate builds the view
 * tree, then bind looks up each required child by id under the root and passes them to the private
 * constructor. Because bind returns only after every lookup succeeds, each field of a returned
 * binding holds a non-null view; a missing child makes bind throw rather than return a partial
 * binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ActivitySharedWithMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout aswmFragmentContainer;

  @NonNull
  public final Toolbar aswmToolbar;

  @NonNull
  public final AjioTextView aswmTvToolbarTitle;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final AjioTextView notificationText;

  private ActivitySharedWithMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout aswmFragmentContainer, @NonNull Toolbar aswmToolbar,
      @NonNull AjioTextView aswmTvToolbarTitle, @NonNull LinearLayout notification,
      @NonNull AjioTextView notificationText) {
    this.rootView = rootView;
    this.aswmFragmentContainer = aswmFragmentContainer;
    this.aswmToolbar = aswmToolbar;
    this.aswmTvToolbarTitle = aswmTvToolbarTitle;
    this.notification = notification;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedWithMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedWithMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below. The parent is still
    // passed so the inflater can use it when building the root's layout params.
    View root = inflater.inflate(R.layout.activity_shared_with_me, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedWithMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // Each break leaves this labeled block early, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.aswmFragmentContainer;
      FrameLayout aswmFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aswmFragmentContainer == null) {
        break missingId;
      }

      id = R.id.aswmToolbar;
      Toolbar aswmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aswmToolbar == null) {
        break missingId;
      }

      id = R.id.aswmTvToolbarTitle;
      AjioTextView aswmTvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (aswmTvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_text;
      AjioTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails if the layout's root is another view
      // type.
      return new ActivitySharedWithMeBinding((ConstraintLayout) rootView, aswmFragmentContainer,
          aswmToolbar, aswmTvToolbarTitle, notification, notificationText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

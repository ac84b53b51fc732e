/*
 * Binds the activity_cc_callme layout's views to typed fields so callers can reach them without
 * looking each one up. Both inflate overloads create the layout and pass its root to bind. bind
 * finds each required child by id, wraps the toolbar child in a CcToolbarBinding, and builds the
 * instance only when all five are present. Otherwise it throws, naming the first id it could not
 * find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ActivityCcCallmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityCcCallmeContentframe;

  @NonNull
  public final TextView ccCallmeDivider;

  @NonNull
  public final CcToolbarBinding ccCallmeToolbar;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final AjioTextView notificationText;

  private ActivityCcCallmeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityCcCallmeContentframe, @NonNull TextView ccCallmeDivider,
      @NonNull CcToolbarBinding ccCallmeToolbar, @NonNull LinearLayout notification,
      @NonNull AjioTextView notificationText) {
    this.rootView = rootView;
    this.activityCcCallmeContentframe = activityCcCallmeContentframe;
    this.ccCallmeDivider = ccCallmeDivider;
    this.ccCallmeToolbar = ccCallmeToolbar;
    this.notification = notification;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcCallmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root is neither attached nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcCallmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use the parent to build layout params, while attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_cc_callme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcCallmeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported: if both the divider and the notification are
    // absent, the message names cc_callme_divider.
    missingId: {
      id = R.id.activity_cc_callme_contentframe;
      FrameLayout activityCcCallmeContentframe = ViewBindings.findChildViewById(rootView, id);
      if (activityCcCallmeContentframe == null) {
        break missingId;
      }

      id = R.id.cc_callme_divider;
      TextView ccCallmeDivider = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeDivider == null) {
        break missingId;
      }

      id = R.id.cc_callme_toolbar;
      View ccCallmeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ccCallmeToolbar == null) {
        break missingId;
      }
      // Only the toolbar's own root is checked here; the views inside it are resolved by
      // CcToolbarBinding.bind.
      CcToolbarBinding binding_ccCallmeToolbar = CcToolbarBinding.bind(ccCallmeToolbar);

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

      // The cast requires the layout's root to be a RelativeLayout, because getRoot returns that
      // type.
      return new ActivityCcCallmeBinding((RelativeLayout) rootView, activityCcCallmeContentframe,
          ccCallmeDivider, binding_ccCallmeToolbar, notification, notificationText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

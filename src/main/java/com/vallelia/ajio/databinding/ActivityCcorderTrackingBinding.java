/*
 * Binds the activity_ccorder_tracking layout's views to typed fields for the order tracking
 * screen. Each inflate overload inflates the layout and returns bind of its root. bind resolves
 * the content frame, the toolbar, the notification container and its text by id. The toolbar is
 * wrapped in a CcToolbarBinding, and the binding is built only when all four are found; otherwise
 * bind throws.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ActivityCcorderTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ccorderTrackingContentframe;

  /**
   * Nested binding whose fields expose the toolbar's children; it is created in bind from the view
   * found under ccorder_tracking_toolbar.
   */
  @NonNull
  public final CcToolbarBinding ccorderTrackingToolbar;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final AjioTextView notificationText;

  private ActivityCcorderTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ccorderTrackingContentframe,
      @NonNull CcToolbarBinding ccorderTrackingToolbar, @NonNull LinearLayout notification,
      @NonNull AjioTextView notificationText) {
    this.rootView = rootView;
    this.ccorderTrackingContentframe = ccorderTrackingContentframe;
    this.ccorderTrackingToolbar = ccorderTrackingToolbar;
    this.notification = notification;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcorderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the returned root has no parent and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcorderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ccorder_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcorderTrackingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first missing id, so only that one appears in the
    // exception.
    missingId: {
      id = R.id.ccorder_tracking_contentframe;
      FrameLayout ccorderTrackingContentframe = ViewBindings.findChildViewById(rootView, id);
      if (ccorderTrackingContentframe == null) {
        break missingId;
      }

      id = R.id.ccorder_tracking_toolbar;
      View ccorderTrackingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ccorderTrackingToolbar == null) {
        break missingId;
      }
      // Binding the toolbar happens before the notification lookups, so a toolbar-level failure
      // surfaces first.
      CcToolbarBinding binding_ccorderTrackingToolbar = CcToolbarBinding.bind(ccorderTrackingToolbar);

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

      return new ActivityCcorderTrackingBinding((RelativeLayout) rootView,
          ccorderTrackingContentframe, binding_ccorderTrackingToolbar, notification,
          notificationText);
    }
    // getResourceName maps the stored id back to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

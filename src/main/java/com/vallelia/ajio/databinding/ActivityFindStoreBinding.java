/*
 * Binds the activity_find_store layout: a RelativeLayout root holding a content frame, a divider,
 * a toolbar and a notification text. inflate loads the layout and hands its root to bind. bind
 * looks up each child by id and wraps the toolbar view in its own ToolbarFindStoreBinding. It then
 * either returns a binding holding all four children or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ActivityFindStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout findStoreContentframe;

  @NonNull
  public final TextView findStoreDivider;

  /**
   * Holds a nested binding for the toolbar rather than the toolbar view itself, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final ToolbarFindStoreBinding findStoreOrderToolbar;

  @NonNull
  public final AjioTextView notificationText;

  private ActivityFindStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout findStoreContentframe, @NonNull TextView findStoreDivider,
      @NonNull ToolbarFindStoreBinding findStoreOrderToolbar,
      @NonNull AjioTextView notificationText) {
    this.rootView = rootView;
    this.findStoreContentframe = findStoreContentframe;
    this.findStoreDivider = findStoreDivider;
    this.findStoreOrderToolbar = findStoreOrderToolbar;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately means bind sees the layout root. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_find_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    // Each step sets id before looking it up, so a break carries out the id of the view that was
    // missing. The checks run in field order. For example, if both the divider and the toolbar are
    // absent, only find_store_divider is reported.
    missingId: {
      id = R.id.find_store_contentframe;
      FrameLayout findStoreContentframe = ViewBindings.findChildViewById(rootView, id);
      if (findStoreContentframe == null) {
        break missingId;
      }

      id = R.id.find_store_divider;
      TextView findStoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (findStoreDivider == null) {
        break missingId;
      }

      id = R.id.find_store_order_toolbar;
      View findStoreOrderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (findStoreOrderToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before notification_text
      // is looked up.
      ToolbarFindStoreBinding binding_findStoreOrderToolbar = ToolbarFindStoreBinding.bind(findStoreOrderToolbar);

      id = R.id.notification_text;
      AjioTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      return new ActivityFindStoreBinding((RelativeLayout) rootView, findStoreContentframe,
          findStoreDivider, binding_findStoreOrderToolbar, notificationText);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/notification_text, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

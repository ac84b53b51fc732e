/*
 * Binds the my_account_view_stack layout to typed fields, so callers reach its views without their
 * own ID lookups. inflate builds the view tree from the layout resource and passes the new root to
 * bind. bind looks up each required child by ID in a fixed order and builds the binding only when
 * all of them are found; otherwise it throws a NullPointerException naming the first missing ID.
 * The child found under view_sep is wrapped in its own SeparatorLineBinding, and the root must be
 * a CoordinatorLayout because bind casts it.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.AjioLoaderView;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class MyAccountViewStackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AjioLoaderView ajioLoaderView;

  @NonNull
  public final LinearLayout linToolbarLayout;

  @NonNull
  public final AjioTextView myAccountStackTitle;

  @NonNull
  public final AppBarLayout myaccountAppbar;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final AjioTextView notificationText;

  @NonNull
  public final FrameLayout tasksFragment;

  @NonNull
  public final AjioCustomToolbar toolbar;

  /**
   * Holds a nested binding rather than a plain View; bind creates it from the view found under
   * R.id.view_sep.
   */
  @NonNull
  public final SeparatorLineBinding viewSep;

  private MyAccountViewStackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AjioLoaderView ajioLoaderView, @NonNull LinearLayout linToolbarLayout,
      @NonNull AjioTextView myAccountStackTitle, @NonNull AppBarLayout myaccountAppbar,
      @NonNull LinearLayout notification, @NonNull AjioTextView notificationText,
      @NonNull FrameLayout tasksFragment, @NonNull AjioCustomToolbar toolbar,
      @NonNull SeparatorLineBinding viewSep) {
    this.rootView = rootView;
    this.ajioLoaderView = ajioLoaderView;
    this.linToolbarLayout = linToolbarLayout;
    this.myAccountStackTitle = myAccountStackTitle;
    this.myaccountAppbar = myaccountAppbar;
    this.notification = notification;
    this.notificationText = notificationText;
    this.tasksFragment = tasksFragment;
    this.toolbar = toolbar;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountViewStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountViewStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params and
    // the returned view is this layout's own root rather than the parent. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_account_view_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountViewStackBinding bind(@NonNull View rootView) {
    // Keeps the last ID looked up, so after a break it names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while full success returns
    // from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ajio_loader_view;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the ID.
      AjioLoaderView ajioLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (ajioLoaderView == null) {
        break missingId;
      }

      id = R.id.lin_toolbar_layout;
      LinearLayout linToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (linToolbarLayout == null) {
        break missingId;
      }

      id = R.id.my_account_stack_title;
      AjioTextView myAccountStackTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAccountStackTitle == null) {
        break missingId;
      }

      id = R.id.myaccount_appbar;
      AppBarLayout myaccountAppbar = ViewBindings.findChildViewById(rootView, id);
      if (myaccountAppbar == null) {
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

      id = R.id.tasks_fragment;
      FrameLayout tasksFragment = ViewBindings.findChildViewById(rootView, id);
      if (tasksFragment == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first miss wins; if both toolbar and view_sep are
      // absent, the message names toolbar.
      id = R.id.toolbar;
      AjioCustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }
      SeparatorLineBinding binding_viewSep = SeparatorLineBinding.bind(viewSep);

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new MyAccountViewStackBinding((CoordinatorLayout) rootView, ajioLoaderView,
          linToolbarLayout, myAccountStackTitle, myaccountAppbar, notification, notificationText,
          tasksFragment, toolbar, binding_viewSep);
    }
    // Turns the numeric ID into its resource name for the error message, so the failure points at
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

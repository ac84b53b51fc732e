/*
 * Gives typed access to the views of the flash-sale base activity layout. An inflate overload
 * loads the layout and passes its root to bind. bind looks up nine required children by id in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException that names the first id it could not find. getRoot returns the root, cast
 * to ConstraintLayout.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Every field is final and set once by the constructor, so a binding keeps the same views for its
 * whole life.
 */
public final class ActivityFlashSaleBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout afsbFragmentContainer;

  @NonNull
  public final AjioImageView afsbIvBack;

  @NonNull
  public final AjioImageView afsbIvHeaderLogo;

  @NonNull
  public final Toolbar afsbToolbar;

  @NonNull
  public final TextView afsbTvHeaderReset;

  @NonNull
  public final TextView afsbTvTitle;

  @NonNull
  public final View afsbVSep;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final AjioTextView notificationText;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private ActivityFlashSaleBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout afsbFragmentContainer, @NonNull AjioImageView afsbIvBack,
      @NonNull AjioImageView afsbIvHeaderLogo, @NonNull Toolbar afsbToolbar,
      @NonNull TextView afsbTvHeaderReset, @NonNull TextView afsbTvTitle, @NonNull View afsbVSep,
      @NonNull LinearLayout notification, @NonNull AjioTextView notificationText) {
    this.rootView = rootView;
    this.afsbFragmentContainer = afsbFragmentContainer;
    this.afsbIvBack = afsbIvBack;
    this.afsbIvHeaderLogo = afsbIvHeaderLogo;
    this.afsbToolbar = afsbToolbar;
    this.afsbTvHeaderReset = afsbTvHeaderReset;
    this.afsbTvTitle = afsbTvTitle;
    this.afsbVSep = afsbVSep;
    this.notification = notification;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashSaleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSaleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching is done by
    // hand below. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flash_sale_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSaleBaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing child.
    int id;
    // Every break leaves this labeled block past the return and lands on the throw below. Falling
    // out of the block therefore always means a lookup failed.
    missingId: {
      id = R.id.afsbFragmentContainer;
      FrameLayout afsbFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (afsbFragmentContainer == null) {
        break missingId;
      }

      id = R.id.afsbIvBack;
      AjioImageView afsbIvBack = ViewBindings.findChildViewById(rootView, id);
      if (afsbIvBack == null) {
        break missingId;
      }

      id = R.id.afsbIvHeaderLogo;
      AjioImageView afsbIvHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (afsbIvHeaderLogo == null) {
        break missingId;
      }

      id = R.id.afsbToolbar;
      Toolbar afsbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (afsbToolbar == null) {
        break missingId;
      }

      id = R.id.afsbTvHeaderReset;
      TextView afsbTvHeaderReset = ViewBindings.findChildViewById(rootView, id);
      if (afsbTvHeaderReset == null) {
        break missingId;
      }

      id = R.id.afsbTvTitle;
      TextView afsbTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (afsbTvTitle == null) {
        break missingId;
      }

      id = R.id.afsbVSep;
      View afsbVSep = ViewBindings.findChildViewById(rootView, id);
      if (afsbVSep == null) {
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

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityFlashSaleBaseBinding((ConstraintLayout) rootView, afsbFragmentContainer,
          afsbIvBack, afsbIvHeaderLogo, afsbToolbar, afsbTvHeaderReset, afsbTvTitle, afsbVSep,
          notification, notificationText);
    }
    // Converts the numeric id into its resource name for the message. For example, a missing
    // toolbar would be reported as the package name followed by ":id/afsbToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

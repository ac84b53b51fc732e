/*
 * Inflates or wraps toolbar_new_address, a Toolbar root holding reset and title text views, and
 * keeps typed references to all three. inflate funnels into bind, which looks the children up in a
 * fixed order and stops at the first one that is absent. It reports that child by resource name in
 * a NullPointerException.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class ToolbarNewAddressBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarNewActivity;

  @NonNull
  public final AjioTextView toolbarReset;

  @NonNull
  public final AjioTextView toolbarTitle;

  private ToolbarNewAddressBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarNewActivity,
      @NonNull AjioTextView toolbarReset, @NonNull AjioTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarNewActivity = toolbarNewActivity;
    this.toolbarReset = toolbarReset;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only shapes layout params, and the addView
    // below requires it non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewAddressBinding bind(@NonNull View rootView) {
    // Casting first means a non-Toolbar root throws ClassCastException before either child is
    // checked; toolbarNewActivity aliases rootView.
    Toolbar toolbarNewActivity = (Toolbar) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Reset is checked before title, so when both are missing the error names toolbar_reset.
      id = R.id.toolbar_reset;
      AjioTextView toolbarReset = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReset == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AjioTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarNewAddressBinding((Toolbar) rootView, toolbarNewActivity, toolbarReset,
          toolbarTitle);
    }
    // Turns the int id left by the failed step into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

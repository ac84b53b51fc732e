/*
 * Turns the fleek_compose_layout into typed fields: a FrameLayout and a ComposeView under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind fetches both
 * children by id and either returns the binding or fails with the first id that is missing.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class FleekComposeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ComposeView fleekCompose;

  private FleekComposeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull ComposeView fleekCompose) {
    this.rootView = rootView;
    this.content = content;
    this.fleekCompose = fleekCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleekComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleekComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fleek_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleekComposeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fleek_compose;
      // This lookup is reached only after content was found, so a missing content view is reported
      // even if this one is also absent.
      ComposeView fleekCompose = ViewBindings.findChildViewById(rootView, id);
      if (fleekCompose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FleekComposeLayoutBinding((ConstraintLayout) rootView, content, fleekCompose);
    }
    // getResourceName turns the int id into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

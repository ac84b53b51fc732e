/*
 * Gives callers typed access to the order_summary_compose_layout tree, whose two required children
 * are a FrameLayout and a ComposeView for Compose content. The inflate overloads create the tree
 * and pass it to bind. bind looks up content and then order_summary_compose, and fails with a
 * NullPointerException naming the first ID it cannot find.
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

public final class OrderSummaryComposeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ComposeView orderSummaryCompose;

  private OrderSummaryComposeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull ComposeView orderSummaryCompose) {
    this.rootView = rootView;
    this.content = content;
    this.orderSummaryCompose = orderSummaryCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSummaryComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_summary_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryComposeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Reaching the end of this block means a lookup broke out. content is checked before
    // order_summary_compose, so content is the one reported if both are absent.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.order_summary_compose;
      ComposeView orderSummaryCompose = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryCompose == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OrderSummaryComposeLayoutBinding((ConstraintLayout) rootView, content,
          orderSummaryCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

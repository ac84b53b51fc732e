/*
 * Inflates or wraps toolbar_shipping_address, a Toolbar root holding done and title text views,
 * and keeps typed references to the root and both children. The inflate overloads lead into bind,
 * which finds done and then title and gives up at the first one it cannot find. Unlike the sibling
 * toolbar bindings, it keeps no separate field for the root Toolbar.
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

public final class ToolbarShippingAddressBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AjioTextView toolbarDone;

  @NonNull
  public final AjioTextView toolbarTitle;

  private ToolbarShippingAddressBinding(@NonNull Toolbar rootView,
      @NonNull AjioTextView toolbarDone, @NonNull AjioTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarDone = toolbarDone;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which calls a method on parent and so needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShippingAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Done is looked up before title, so with both absent the exception names toolbar_done.
      id = R.id.toolbar_done;
      AjioTextView toolbarDone = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDone == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AjioTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to Toolbar only here, after both lookups succeed. A wrong root type
      // therefore raises ClassCastException only when both children are present, and a missing
      // child is reported before that.
      return new ToolbarShippingAddressBinding((Toolbar) rootView, toolbarDone, toolbarTitle);
    }
    // The id kept from the failed lookup becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

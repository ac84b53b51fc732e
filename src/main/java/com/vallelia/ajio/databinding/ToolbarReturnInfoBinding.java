/*
 * Inflates or wraps the toolbar_return_info layout, a Toolbar root with one title text view, and
 * holds typed references to both. The inflate overloads differ only in parent handling and both
 * finish in bind. bind verifies the title child and throws a NullPointerException with the
 * resource name when it is missing.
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

public final class ToolbarReturnInfoBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarNewActivity;

  @NonNull
  public final AjioTextView toolbarTitle;

  private ToolbarReturnInfoBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar toolbarNewActivity, @NonNull AjioTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarNewActivity = toolbarNewActivity;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarReturnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's XML layout attributes are not applied against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarReturnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens separately below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_return_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarReturnInfoBinding bind(@NonNull View rootView) {
    // Casting before the lookup makes a wrongly typed root fail with ClassCastException ahead of
    // the missing-view check.
    Toolbar toolbarNewActivity = (Toolbar) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      AjioTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The same Toolbar instance fills both rootView and toolbarNewActivity.
      return new ToolbarReturnInfoBinding((Toolbar) rootView, toolbarNewActivity, toolbarTitle);
    }
    // The id left in place names the title view, in package:type/entry form, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

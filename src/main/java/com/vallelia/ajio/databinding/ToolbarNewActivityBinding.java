/*
 * Inflates or wraps the toolbar_new_activity layout, whose root is a Toolbar, and keeps typed
 * references to it and its title text view. Both inflate overloads end in bind, which checks that
 * the title child exists before building the instance. A missing child becomes a
 * NullPointerException that names its resource.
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

public final class ToolbarNewActivityBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarNewActivity;

  @NonNull
  public final AjioTextView toolbarTitle;

  private ToolbarNewActivityBinding(@NonNull Toolbar rootView,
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
  public static ToolbarNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply only layout params; attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewActivityBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a Toolbar fails with
    // ClassCastException; this field and rootView end up as the same object.
    Toolbar toolbarNewActivity = (Toolbar) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      AjioTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarNewActivityBinding((Toolbar) rootView, toolbarNewActivity, toolbarTitle);
    }
    // id still holds the value set just before the break, so getResourceName reports that view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

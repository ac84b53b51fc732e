/*
 * Inflates or wraps the toolbar_return_ex_tab_address layout and exposes its Toolbar root together
 * with its title text view. Either inflate overload hands the inflated root to bind, which
 * requires the title child to exist. If the title is absent, bind throws a NullPointerException
 * carrying the resource name rather than returning a partly filled object.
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

public final class ToolbarReturnExTabAddressBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarNewActivity;

  @NonNull
  public final AjioTextView toolbarTitle;

  private ToolbarReturnExTabAddressBinding(@NonNull Toolbar rootView,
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
  public static ToolbarReturnExTabAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching, leaving the placement of getRoot()
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarReturnExTabAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, and only then added
    // through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.toolbar_return_ex_tab_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarReturnExTabAddressBinding bind(@NonNull View rootView) {
    // The root itself is the Toolbar, so this field and rootView hold one object; a root of
    // another type throws ClassCastException here.
    Toolbar toolbarNewActivity = (Toolbar) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      AjioTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarReturnExTabAddressBinding((Toolbar) rootView, toolbarNewActivity,
          toolbarTitle);
    }
    // id is the title id at this point, because that is the only lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the tab_pick_drop_revamp layout: a LinearLayout root and the AjioTextView with id
 * tab_tv_text, the same id the notification tab binding uses. inflate turns the layout into views,
 * and bind checks for the text view before it builds the holder.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class TabPickDropRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView tabTvText;

  private TabPickDropRevampBinding(@NonNull LinearLayout rootView,
      @NonNull AjioTextView tabTvText) {
    this.rootView = rootView;
    this.tabTvText = tabTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPickDropRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPickDropRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_pick_drop_revamp, parent, false);
    // The root is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPickDropRevampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the failure path below can report which one was missing.
      id = R.id.tab_tv_text;
      AjioTextView tabTvText = ViewBindings.findChildViewById(rootView, id);
      if (tabTvText == null) {
        break missingId;
      }

      return new TabPickDropRevampBinding((LinearLayout) rootView, tabTvText);
    }
    // getResourceName yields the full package:type/entry name, so when the text view is absent the
    // message ends in id/tab_tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

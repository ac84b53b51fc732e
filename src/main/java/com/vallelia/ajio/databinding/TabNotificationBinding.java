/*
 * Binds the tab_notification layout, a LinearLayout root holding one AjioTextView. inflate builds
 * the tree from the layout resource and bind pulls out the text view, so callers get the root
 * through getRoot and the text through tabTvText.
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

public final class TabNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AjioTextView tabTvText;

  private TabNotificationBinding(@NonNull LinearLayout rootView,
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
  public static TabNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_notification, parent, false);
    if (attachToParent) {
      // parent is used here only when attachToParent is true, so that combination needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tab_tv_text;
      // findChildViewById returns the view typed to the assignment target, so the view at
      // tab_tv_text must be an AjioTextView or this assignment fails with ClassCastException.
      AjioTextView tabTvText = ViewBindings.findChildViewById(rootView, id);
      if (tabTvText == null) {
        break missingId;
      }

      return new TabNotificationBinding((LinearLayout) rootView, tabTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

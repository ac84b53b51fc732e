/*
 * Binds the tabs_custom_view layout, a RelativeLayout tab that carries a title, an icon inside its
 * own RelativeLayout container, and a count TextView. inflate creates the views, and bind resolves
 * each child in turn, stopping at the first one that is absent and throwing with its name.
 * customTab is not searched for; it is the root itself, so customTab and getRoot return the same
 * object.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class TabsCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under its own public name.
   */
  @NonNull
  public final RelativeLayout customTab;

  @NonNull
  public final TextView tabCountTv;

  @NonNull
  public final AjioAspectRatioImageView tabIcon;

  @NonNull
  public final RelativeLayout tabIconParent;

  @NonNull
  public final AjioTextView tabTitle;

  private TabsCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customTab, @NonNull TextView tabCountTv,
      @NonNull AjioAspectRatioImageView tabIcon, @NonNull RelativeLayout tabIconParent,
      @NonNull AjioTextView tabTitle) {
    this.rootView = rootView;
    this.customTab = customTab;
    this.tabCountTv = tabCountTv;
    this.tabIcon = tabIcon;
    this.tabIconParent = tabIconParent;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabs_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsCustomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only the root's children,
      // never the root.
      RelativeLayout customTab = (RelativeLayout) rootView;

      // Lookups run in the order count, icon, icon parent, title. If both tab_icon and tab_title
      // are missing, the error names tab_icon because it is checked first.
      id = R.id.tab_count_tv;
      TextView tabCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tabCountTv == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      AjioAspectRatioImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_icon_parent;
      // tab_icon_parent is matched anywhere below the root, separately from tab_icon; the binding
      // does not check that one contains the other.
      RelativeLayout tabIconParent = ViewBindings.findChildViewById(rootView, id);
      if (tabIconParent == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AjioTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new TabsCustomViewBinding((RelativeLayout) rootView, customTab, tabCountTv, tabIcon,
          tabIconParent, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the tabs_custom_view_luxe layout: a ConstraintLayout tab with a bottom indicator view, a
 * count text, an icon and a title. inflate produces the views, and bind resolves them one by one,
 * throwing for the first absent id. The root also serves as customTab, so that field and getRoot
 * refer to one view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class TabsCustomViewLuxeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type at bottom_indicator satisfies the binding.
   */
  @NonNull
  public final View bottomIndicator;

  @NonNull
  public final ConstraintLayout customTab;

  @NonNull
  public final AjioTextView tabCountTv;

  @NonNull
  public final AjioAspectRatioImageView tabIcon;

  @NonNull
  public final AjioTextView tabTitle;

  private TabsCustomViewLuxeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomIndicator, @NonNull ConstraintLayout customTab,
      @NonNull AjioTextView tabCountTv, @NonNull AjioAspectRatioImageView tabIcon,
      @NonNull AjioTextView tabTitle) {
    this.rootView = rootView;
    this.bottomIndicator = bottomIndicator;
    this.customTab = customTab;
    this.tabCountTv = tabCountTv;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsCustomViewLuxeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsCustomViewLuxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabs_custom_view_luxe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsCustomViewLuxeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bottom_indicator is checked first here, so when it and any later view are both absent the
      // message names bottom_indicator.
      id = R.id.bottom_indicator;
      View bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; a lookup would miss it because only descendants
      // are searched.
      ConstraintLayout customTab = (ConstraintLayout) rootView;

      id = R.id.tab_count_tv;
      // Unlike the plain tab binding, the count here must be an AjioTextView, and there is no
      // separate icon container to resolve.
      AjioTextView tabCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tabCountTv == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      AjioAspectRatioImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AjioTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new TabsCustomViewLuxeBinding((ConstraintLayout) rootView, bottomIndicator, customTab,
          tabCountTv, tabIcon, tabTitle);
    }
    // Example: a layout lacking tab_title passes three lookups and breaks at the fourth with id
    // set to R.id.tab_title, so the message ends in id/tab_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

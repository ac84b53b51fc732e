/*
 * Holds the views of the tabs_custom_view_revamp layout, which resolves the same ids and types as
 * the luxe tab binding: a bottom indicator, count text, icon and title under a ConstraintLayout
 * root. inflate builds the tree, then bind fills the fields or throws, naming the first missing
 * id. customTab is not a child; it is the root cast again.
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

public final class TabsCustomViewRevampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomIndicator;

  /**
   * Never looked up by id; always the root view.
   */
  @NonNull
  public final ConstraintLayout customTab;

  @NonNull
  public final AjioTextView tabCountTv;

  @NonNull
  public final AjioAspectRatioImageView tabIcon;

  @NonNull
  public final AjioTextView tabTitle;

  private TabsCustomViewRevampBinding(@NonNull ConstraintLayout rootView,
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
  public static TabsCustomViewRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither given parent-derived layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsCustomViewRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabs_custom_view_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsCustomViewRevampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path after the block,
    // instead of repeating the throw.
    missingId: {
      id = R.id.bottom_indicator;
      View bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById skips the root. It throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout customTab = (ConstraintLayout) rootView;

      id = R.id.tab_count_tv;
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

      // Reached only when all four child lookups succeeded, so every field is non-null as
      // annotated.
      return new TabsCustomViewRevampBinding((ConstraintLayout) rootView, bottomIndicator,
          customTab, tabCountTv, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

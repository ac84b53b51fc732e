/*
 * Binds the banner layout, which holds a rotating story view pager and a progress bar container,
 * to typed fields on one object. The inflate overloads create the view tree from the layout
 * resource and pass it to bind, which resolves both children and builds the binding. Callers then
 * use the pager and the progress container directly, and getRoot returns the ConstraintLayout to
 * place in a list or parent. A missing child stops the binding with a NullPointerException naming
 * that id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager;

public final class ItemCmsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewAjioStoryViewPager componentRotatingImageViewpager;

  @NonNull
  public final LinearLayout progressBarView;

  private ItemCmsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewAjioStoryViewPager componentRotatingImageViewpager,
      @NonNull LinearLayout progressBarView) {
    this.rootView = rootView;
    this.componentRotatingImageViewpager = componentRotatingImageViewpager;
    this.progressBarView = progressBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached with the parent used only for layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_cms_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the first child that is missing,
    // checked in order: pager first, then progress bar.
    missingId: {
      id = R.id.component_rotating_image_viewpager;
      NewAjioStoryViewPager componentRotatingImageViewpager =
          (NewAjioStoryViewPager) ViewBindings.findChildViewById(rootView, id);
      if (componentRotatingImageViewpager == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      LinearLayout progressBarView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemCmsBannerBinding((ConstraintLayout) rootView,
          componentRotatingImageViewpager, progressBarView);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

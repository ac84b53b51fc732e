/*
 * Inflates a fragment layout and binds ten of its child views by id into typed final public
 * fields, so callers reach views without repeated lookups. Control flows from either inflate
 * overload into bind, and only bind calls the private constructor, after every lookup has
 * succeeded. If any required view is absent, bind throws a NullPointerException that names the
 * first missing id. The search area is held as a nested binding rather than a plain view.
 * Instances hold no state beyond these references.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;

public final class FragmentAjioHomeCmsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout fahAppBarLayout;

  @NonNull
  public final AjioImageView fahIvMenu;

  @NonNull
  public final ConstraintLayout fahLayoutTopbar;

  @NonNull
  public final AppCompatImageView fahNotiIcon;

  @NonNull
  public final AjioProgressView fahPbLoading;

  /**
   * A nested binding built from the included view with this id, so its own children are reached
   * through it.
   */
  @NonNull
  public final LayoutLandingPageSearchBinding fahSearchLayout;

  @NonNull
  public final TextView fahTvNotification;

  @NonNull
  public final TextView fahTvStoreName;

  @NonNull
  public final RecyclerView homeListRV;

  @NonNull
  public final FrameLayout homeShimmerParent;

  /**
   * Private so that instances come only from bind, which guarantees none of these arguments is
   * null.
   */
  private FragmentAjioHomeCmsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fahAppBarLayout, @NonNull AjioImageView fahIvMenu,
      @NonNull ConstraintLayout fahLayoutTopbar, @NonNull AppCompatImageView fahNotiIcon,
      @NonNull AjioProgressView fahPbLoading,
      @NonNull LayoutLandingPageSearchBinding fahSearchLayout,
      @NonNull TextView fahTvNotification, @NonNull TextView fahTvStoreName,
      @NonNull RecyclerView homeListRV, @NonNull FrameLayout homeShimmerParent) {
    this.rootView = rootView;
    this.fahAppBarLayout = fahAppBarLayout;
    this.fahIvMenu = fahIvMenu;
    this.fahLayoutTopbar = fahLayoutTopbar;
    this.fahNotiIcon = fahNotiIcon;
    this.fahPbLoading = fahPbLoading;
    this.fahSearchLayout = fahSearchLayout;
    this.fahTvNotification = fahTvNotification;
    this.fahTvStoreName = fahTvStoreName;
    this.homeListRV = homeListRV;
    this.homeShimmerParent = homeShimmerParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAjioHomeCmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and LayoutInflater then gives it no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAjioHomeCmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done below by addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ajio_home_cms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAjioHomeCmsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // Each lookup first stores its id in id, so breaking out of this labeled block carries the
    // failing id to the error code after it.
    missingId: {
      id = R.id.fahAppBarLayout;
      AppBarLayout fahAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fahAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fahIvMenu;
      AjioImageView fahIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (fahIvMenu == null) {
        break missingId;
      }

      id = R.id.fahLayoutTopbar;
      ConstraintLayout fahLayoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (fahLayoutTopbar == null) {
        break missingId;
      }

      id = R.id.fahNotiIcon;
      AppCompatImageView fahNotiIcon = ViewBindings.findChildViewById(rootView, id);
      if (fahNotiIcon == null) {
        break missingId;
      }

      id = R.id.fahPbLoading;
      AjioProgressView fahPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (fahPbLoading == null) {
        break missingId;
      }

      id = R.id.fahSearchLayout;
      View fahSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (fahSearchLayout == null) {
        break missingId;
      }
      // Built only after the include's view is found, since the nested bind needs a non-null root.
      LayoutLandingPageSearchBinding binding_fahSearchLayout = LayoutLandingPageSearchBinding.bind(fahSearchLayout);

      id = R.id.fahTvNotification;
      TextView fahTvNotification = ViewBindings.findChildViewById(rootView, id);
      if (fahTvNotification == null) {
        break missingId;
      }

      id = R.id.fahTvStoreName;
      TextView fahTvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (fahTvStoreName == null) {
        break missingId;
      }

      id = R.id.homeListRV;
      RecyclerView homeListRV = ViewBindings.findChildViewById(rootView, id);
      if (homeListRV == null) {
        break missingId;
      }

      id = R.id.homeShimmerParent;
      FrameLayout homeShimmerParent = ViewBindings.findChildViewById(rootView, id);
      if (homeShimmerParent == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentAjioHomeCmsBinding((CoordinatorLayout) rootView, fahAppBarLayout,
          fahIvMenu, fahLayoutTopbar, fahNotiIcon, fahPbLoading, binding_fahSearchLayout,
          fahTvNotification, fahTvStoreName, homeListRV, homeShimmerParent);
    }
    // Turns the numeric id left by the break into its full resource name, making the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order sets which id is reported: with the menu icon and the list both missing, only
    // the menu icon's id appears, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

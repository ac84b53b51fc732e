/*
 * Binds the luxe_toolbar_layout, whose root is itself the Toolbar, and exposes the toolbar plus
 * its navigation, search, wishlist and cart views as typed fields. The inflate overloads inflate
 * the layout, optionally add it to a parent, and hand the root to bind. bind resolves each child
 * by id in a fixed order and builds the binding only when all seven are found. A failed lookup
 * stops at the first missing view and throws with its resource name, so views after it are never
 * looked up.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class LuxeToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Holds the same object as rootView, kept as its own typed field because the layout root is
   * itself the Toolbar.
   */
  @NonNull
  public final Toolbar luxeToolbar;

  @NonNull
  public final RelativeLayout luxeToolbarCartView;

  @NonNull
  public final AjioImageView luxeToolbarNavigationIv;

  @NonNull
  public final AjioImageView luxeToolbarSearchIv;

  @NonNull
  public final AjioImageView luxeToolbarWishlistIv;

  @NonNull
  public final AjioTextView menuCartCountTv;

  @NonNull
  public final AjioImageView menuCartIv;

  @NonNull
  public final LinearLayout menuCartLayout;

  private LuxeToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull Toolbar luxeToolbar,
      @NonNull RelativeLayout luxeToolbarCartView,
      @NonNull AjioImageView luxeToolbarNavigationIv, @NonNull AjioImageView luxeToolbarSearchIv,
      @NonNull AjioImageView luxeToolbarWishlistIv, @NonNull AjioTextView menuCartCountTv,
      @NonNull AjioImageView menuCartIv, @NonNull LinearLayout menuCartLayout) {
    this.rootView = rootView;
    this.luxeToolbar = luxeToolbar;
    this.luxeToolbarCartView = luxeToolbarCartView;
    this.luxeToolbarNavigationIv = luxeToolbarNavigationIv;
    this.luxeToolbarSearchIv = luxeToolbarSearchIv;
    this.luxeToolbarWishlistIv = luxeToolbarWishlistIv;
    this.menuCartCountTv = menuCartCountTv;
    this.menuCartIv = menuCartIv;
    this.menuCartLayout = menuCartLayout;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching; the addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.luxe_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxeToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a Toolbar fails with
      // ClassCastException rather than the missing-view exception.
      Toolbar luxeToolbar = (Toolbar) rootView;

      // Each id is stored before its lookup so that, on a null result, the break leaves exactly
      // that id for the error message; for example, if only menu_cart_iv is absent, the first five
      // lookups succeed and the message names menu_cart_iv.
      id = R.id.luxe_toolbar_cart_view;
      RelativeLayout luxeToolbarCartView = ViewBindings.findChildViewById(rootView, id);
      if (luxeToolbarCartView == null) {
        break missingId;
      }

      id = R.id.luxe_toolbar_navigation_iv;
      AjioImageView luxeToolbarNavigationIv = ViewBindings.findChildViewById(rootView, id);
      if (luxeToolbarNavigationIv == null) {
        break missingId;
      }

      id = R.id.luxe_toolbar_search_iv;
      AjioImageView luxeToolbarSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (luxeToolbarSearchIv == null) {
        break missingId;
      }

      id = R.id.luxe_toolbar_wishlist_iv;
      AjioImageView luxeToolbarWishlistIv = ViewBindings.findChildViewById(rootView, id);
      if (luxeToolbarWishlistIv == null) {
        break missingId;
      }

      id = R.id.menu_cart_count_tv;
      AjioTextView menuCartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (menuCartCountTv == null) {
        break missingId;
      }

      id = R.id.menu_cart_iv;
      AjioImageView menuCartIv = ViewBindings.findChildViewById(rootView, id);
      if (menuCartIv == null) {
        break missingId;
      }

      id = R.id.menu_cart_layout;
      LinearLayout menuCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuCartLayout == null) {
        break missingId;
      }

      return new LuxeToolbarLayoutBinding((Toolbar) rootView, luxeToolbar, luxeToolbarCartView,
          luxeToolbarNavigationIv, luxeToolbarSearchIv, luxeToolbarWishlistIv, menuCartCountTv,
          menuCartIv, menuCartLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

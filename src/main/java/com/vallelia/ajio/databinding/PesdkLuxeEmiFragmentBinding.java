/*
 * Binds the EMI fragment layout, with a ConstraintLayout root, to typed fields. The fields cover a
 * search row, a tab layout, two frame containers and a progress view. The inflate overloads create
 * the tree and pass it to bind. bind checks the seven children in a fixed order and stops at the
 * first one that is absent. Only when all seven are found does it build the binding through the
 * private constructor, so every field of a returned binding points into the same inflated tree.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.PEProgressView;

public final class PesdkLuxeEmiFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImvSearch;

  @NonNull
  public final LinearLayout categorySearchLayout;

  @NonNull
  public final TabLayout emiTabLayout;

  /**
   * Both frames are looked up as FrameLayout; a view under that id of an unrelated type fails at
   * this assignment with ClassCastException.
   */
  @NonNull
  public final FrameLayout frameAllBanks;

  @NonNull
  public final FrameLayout frameNoCostEmiBanks;

  @NonNull
  public final PEProgressView paymentProgressBar;

  @NonNull
  public final EditText searchText;

  private PesdkLuxeEmiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImvSearch, @NonNull LinearLayout categorySearchLayout,
      @NonNull TabLayout emiTabLayout, @NonNull FrameLayout frameAllBanks,
      @NonNull FrameLayout frameNoCostEmiBanks, @NonNull PEProgressView paymentProgressBar,
      @NonNull EditText searchText) {
    this.rootView = rootView;
    this.categoryImvSearch = categoryImvSearch;
    this.categorySearchLayout = categorySearchLayout;
    this.emiTabLayout = emiTabLayout;
    this.frameAllBanks = frameAllBanks;
    this.frameNoCostEmiBanks = frameNoCostEmiBanks;
    this.paymentProgressBar = paymentProgressBar;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkLuxeEmiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is unattached and its root layout params come only
    // from defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkLuxeEmiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params, while
    // still returning the layout root rather than the parent.
    View root = inflater.inflate(R.layout.pesdk_luxe_emi_fragment, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkLuxeEmiFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so with category_imv_search and search_text both absent,
      // only category_imv_search is reported.
      id = R.id.category_imv_search;
      ImageView categoryImvSearch = ViewBindings.findChildViewById(rootView, id);
      if (categoryImvSearch == null) {
        break missingId;
      }

      id = R.id.category_search_layout;
      LinearLayout categorySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchLayout == null) {
        break missingId;
      }

      id = R.id.emi_tab_layout;
      TabLayout emiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (emiTabLayout == null) {
        break missingId;
      }

      id = R.id.frame_all_banks;
      FrameLayout frameAllBanks = ViewBindings.findChildViewById(rootView, id);
      if (frameAllBanks == null) {
        break missingId;
      }

      id = R.id.frame_no_cost_emi_banks;
      FrameLayout frameNoCostEmiBanks = ViewBindings.findChildViewById(rootView, id);
      if (frameNoCostEmiBanks == null) {
        break missingId;
      }

      id = R.id.payment_progress_bar;
      PEProgressView paymentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBar == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding is made.
      return new PesdkLuxeEmiFragmentBinding((ConstraintLayout) rootView, categoryImvSearch,
          categorySearchLayout, emiTabLayout, frameAllBanks, frameNoCostEmiBanks,
          paymentProgressBar, searchText);
    }
    // id is assigned before each lookup, so it still holds the id that failed. getResourceName
    // gives "package:type/entry", e.g. "com.vallelia.ajio:id/search_text".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so nothing at compile time makes callers
    // of bind or inflate handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated search_info_luxe layout so callers get typed references to its views instead
 * of looking each one up by id. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up thirteen descendants by id, adds the root itself, and hands them all to the
 * private constructor, so a binding exists only when every view was found. The fields are final,
 * and getRoot returns the same ConstraintLayout that searchParent holds.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class SearchInfoLuxeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noMatchFound;

  @NonNull
  public final LinearLayout recentHistoryContainer;

  @NonNull
  public final TextView recentOption;

  @NonNull
  public final TextView recentSearchTv;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchTrendingCategories;

  @NonNull
  public final RecyclerView rvTrendingCategoriesNew;

  @NonNull
  public final FrameLayout searchCmsShimmerParent;

  @NonNull
  public final LinearLayout searchHistoryCategoriesLayout;

  @NonNull
  public final NestedScrollView searchHistoryCategoriesScroll;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ConstraintLayout searchParent;

  @NonNull
  public final LinearLayout trendingCategoriesParent;

  @NonNull
  public final TextView tvTrendingCategories;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private SearchInfoLuxeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noMatchFound,
      @NonNull LinearLayout recentHistoryContainer, @NonNull TextView recentOption,
      @NonNull TextView recentSearchTv, @NonNull RecyclerView rvSearchHistory,
      @NonNull RecyclerView rvSearchTrendingCategories, @NonNull RecyclerView rvTrendingCategoriesNew,
      @NonNull FrameLayout searchCmsShimmerParent, @NonNull LinearLayout searchHistoryCategoriesLayout,
      @NonNull NestedScrollView searchHistoryCategoriesScroll, @NonNull RecyclerView searchList,
      @NonNull ConstraintLayout searchParent, @NonNull LinearLayout trendingCategoriesParent,
      @NonNull TextView tvTrendingCategories) {
    this.rootView = rootView;
    this.noMatchFound = noMatchFound;
    this.recentHistoryContainer = recentHistoryContainer;
    this.recentOption = recentOption;
    this.recentSearchTv = recentSearchTv;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchTrendingCategories = rvSearchTrendingCategories;
    this.rvTrendingCategoriesNew = rvTrendingCategoriesNew;
    this.searchCmsShimmerParent = searchCmsShimmerParent;
    this.searchHistoryCategoriesLayout = searchHistoryCategoriesLayout;
    this.searchHistoryCategoriesScroll = searchHistoryCategoriesScroll;
    this.searchList = searchList;
    this.searchParent = searchParent;
    this.trendingCategoriesParent = trendingCategoriesParent;
    this.tvTrendingCategories = tvTrendingCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInfoLuxeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInfoLuxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params suited to parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.search_info_luxe, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInfoLuxeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error below.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control falls through
    // to the error code with id still set to the view that was missing. Lookups run in a fixed
    // order, so if several views are absent only the first one tried is reported; for example,
    // with both recent_option and searchList missing, the message names recent_option.
    missingId: {
      id = R.id.no_match_found;
      TextView noMatchFound = ViewBindings.findChildViewById(rootView, id);
      if (noMatchFound == null) {
        break missingId;
      }

      id = R.id.recent_history_container;
      LinearLayout recentHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentHistoryContainer == null) {
        break missingId;
      }

      id = R.id.recent_option;
      TextView recentOption = ViewBindings.findChildViewById(rootView, id);
      if (recentOption == null) {
        break missingId;
      }

      id = R.id.recent_search_tv;
      TextView recentSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTv == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_trending_categories;
      RecyclerView rvSearchTrendingCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTrendingCategories == null) {
        break missingId;
      }

      id = R.id.rv_trending_categories_new;
      RecyclerView rvTrendingCategoriesNew = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingCategoriesNew == null) {
        break missingId;
      }

      id = R.id.searchCmsShimmerParent;
      FrameLayout searchCmsShimmerParent = ViewBindings.findChildViewById(rootView, id);
      if (searchCmsShimmerParent == null) {
        break missingId;
      }

      id = R.id.search_history_categories_layout;
      LinearLayout searchHistoryCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.search_history_categories_scroll;
      NestedScrollView searchHistoryCategoriesScroll = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryCategoriesScroll == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      // The root itself serves as searchParent rather than a looked-up child; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      ConstraintLayout searchParent = (ConstraintLayout) rootView;

      id = R.id.trending_categories_parent;
      LinearLayout trendingCategoriesParent = ViewBindings.findChildViewById(rootView, id);
      if (trendingCategoriesParent == null) {
        break missingId;
      }

      id = R.id.tv_trending_categories;
      TextView tvTrendingCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingCategories == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, so every constructor argument is
      // non-null.
      return new SearchInfoLuxeBinding((ConstraintLayout) rootView, noMatchFound,
          recentHistoryContainer, recentOption, recentSearchTv, rvSearchHistory,
          rvSearchTrendingCategories, rvTrendingCategoriesNew, searchCmsShimmerParent,
          searchHistoryCategoriesLayout, searchHistoryCategoriesScroll, searchList, searchParent,
          trendingCategoriesParent, tvTrendingCategories);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this point is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Sets the contract between a filter screen and the facet fragments inside it. A fragment checks
 * that its parent fragment implements this interface, then reads the chosen facet from it and
 * reports list changes and taps back to it. The int constants name which kind of facet view to
 * show.
 */
package com.vallelia.ajio.view.plp.filters;

import android.app.Activity;
import android.widget.ListView;

import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.HashSet;
import java.util.List;

public interface FilterView {

    /**
     * The SHOW_ constants run from 1 to 6, one value for each kind of facet view.
     */
    public static final int SHOW_BRAND_FACET = 1;

    public static final int SHOW_CATEGORY_FACET = 2;

    public static final int SHOW_PRICE_FACET = 3;

    public static final int SHOW_GENERAL_FACET = 4;

    public static final int SHOW_PRICE_RANGE_FACET = 5;

    public static final int SHOW_MORE_FILTER_FACET = 6;

    /**
     * Has the same value, 6, as SHOW_MORE_FILTER_FACET.
     */
    public static final int HIDE_SEARCH_VIEW = 6;

    /**
     * The general list fragment passes its ListView here once the list is set up. The more-filter
     * fragment passes null because it has no list.
     */
    public void onFacetViewChange(ListView listView);

    public void onDataChange(List<Facet> mFacetDataList);

    public void onFacetItemChange();

    public boolean isCategorySelected();

    public void setMaximumPrice(int maximumPrice);

    public void setMinimumPrice(int minimumPrice);

    public int getSelectedMaximumPrice();

    public void setSelectedMaximumPrice(int selectedMaximumPrice);

    public int getSelectedMinimumPrice();

    public void setSelectedMinimumPrice(int selectedMinimumPrice);

    public Activity getActivity();

    public boolean isFacetUsed(String facetalias);

    public void showFacetItemView(int position, boolean showColor, boolean showName, boolean showCount);

    public Facet getSelectedFacet();

    public String getSelectedFacetName();

    public void clearSelectedPriceRanges(FacetValue mFacetValue);

    public void selectFacetPosition(int position);

    public void clearSelectedPriceMinMaxValues(int priceMax, int priceMin);

    public void onPricePickerSelected();

    public int getFilteredProductsCount();

    public void onMoreFilterClicked();

    /**
     * Receives the FacetValue of the row tapped in the general facet list.
     */
    public void onFacetClicked(FacetValue mFacetValue);

    public void refreshPresenterData();

    public HashSet<String> getSelectedFacetSet(String facetKey);

    public void setTitle(int resourceId);

    public void setResultAndFinish();

    String getPageType();

    long getTotalResult();

    void showProgressDialog();

    void dismissProgressDialog();

    void showToast(String status);
}

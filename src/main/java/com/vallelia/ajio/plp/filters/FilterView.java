/*
 * Contract between the filter screen and the code that drives it. It covers price bounds and
 * selections, which facet is shown and selected, progress and toast feedback, and the final result
 * hand-off. The constants name facet kinds, passed around as plain ints. The adapters here call
 * getSelectedFacetSet on each row bind and test membership by FacetValue name, so its sets must
 * hold names.
 */
package com.vallelia.ajio.plp.filters;

import android.app.Activity;
import android.widget.ListView;

import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.HashSet;
import java.util.List;

public interface FilterView {
    //Facet  types
    int SHOW_BRAND_FACET = 1;
    int SHOW_CATEGORY_FACET = 2;
    int SHOW_PRICE_FACET = 3;
    int SHOW_GENERAL_FACET = 4;
    int SHOW_PRICE_RANGE_FACET = 5;
    int SHOW_MORE_FILTER_FACET = 6;
    int HIDE_SEARCH_VIEW = 6;
    
    void refreshPresenterData();

    int getSelectedMinimumPrice();

    int getSelectedMaximumPrice();

    void setMinimumPrice(int minimumPrice);

    void setMaximumPrice(int maximumPrice);

    void setSelectedMinimumPrice(int selectedMinimumPrice);

    void setSelectedMaximumPrice(int selectedMaximumPrice);

    void clearSelectedPriceRanges(FacetValue mFacetValue);

    void clearSelectedPriceMinMaxValues(int min, int max);

    boolean isCategorySelected();

    boolean isFacetUsed(String facetName);

    String getPageType();

    Activity getActivity();

    void showToast(String message);

    String getSelectedFacetName();

    /**
     * Returns the selected value names for one facet. Brand rows and category value rows accept
     * null as nothing selected.
     */
    HashSet<String> getSelectedFacetSet(String name);

    int getFilteredProductsCount();

    long getTotalResult();

    void setResultAndFinish();

    void showProgressDialog();

    void dismissProgressDialog();

    void onDataChange(List<Facet> result);

    void setTitle(int plpfiltersactivityTitle);

    Facet getSelectedFacet();

    void onFacetItemChange();

    void onFacetClicked(FacetValue value);

    void onPricePickerSelected();

    void onFacetViewChange(ListView lstViewFacetName);

    void showFacetItemView(int itemViewType, boolean isSearchVisible, boolean isShowViewTitle, boolean isClearVisible);

    void onMoreFilterClicked();

    void selectFacetPosition(int pos);
}

/*
 * Declares what a filter screen's view offers its presenter: a progress dialog and toast feedback,
 * price bounds, refreshing the facet list, choosing which facet panel to show, and finishing with
 * a result. It also declares onFacetClicked, onPricePickerSelected and the selection queries with
 * the same signatures as BasePresenter.
 */
package com.vallelia.ajio.filter;

import android.app.Activity;

import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.HashSet;
import java.util.List;

public interface FilterView {

        /**
         * Panel codes 1 to 4. Because they are interface fields they are implicitly public static
         * final, and every implementation shares them.
         */
        int SHOW_BRAND_FACET = 1;
        int SHOW_CATEGORY_FACET = 2;
        int SHOW_PRICE_FACET = 3;
        int SHOW_GENERAL_FACET = 4;

        void showProgressDialog();

        void dismissProgressDialog();

        void setMinimumPrice(int minimumPrice);

        void setMaximumPrice(int maximumPrice);

        void showToast(final String message);

        void onDataChange(List<Facet> facetList);

        void showFacetItemView(final int showBrandCategoryFacet, final boolean isPriceFacet,
                               final boolean isNormalFacet, final boolean isFromSearchFragment);

        Activity getActivity();

        void onPricePickerSelected();

        void setResultAndFinish();

        void onFacetClicked(FacetValue facetValue);

        void onFacetItemChange();

        Facet getSelectedFacet();

        String getSelectedFacetName();

        int getSelectedMinimumPrice();

        int getSelectedMaximumPrice();

        HashSet<String> getSelectedFacetSet(final String id);

        boolean isFacetUsed(String id);
}

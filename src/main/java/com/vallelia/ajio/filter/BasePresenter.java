/*
 * Declares the presenter side of a filter screen: view lifecycle callbacks, facet and price
 * selection, apply and reset actions, and queries for the current facet, chosen price bounds and
 * per-facet selections.
 */
package com.vallelia.ajio.filter;

import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.HashSet;

public interface BasePresenter {

	void onCreateView();
	void onDestroyView();
	void onFacetClicked(FacetValue facetValue);
	/**
	 * Takes an int id, while isFacetUsed and getSelectedFacetSet key facets by String.
	 */
	void OnFacetNameClicked(int id);
	void onPricePickerSelected();
	void onApplyFilterClick();
	void onResetFilterClick();
	void setSelectedMinimumPrice(int price);
	void setSelectedMaximumPrice(int price);

	Facet getSelectedFacet();
	String getSelectedFacetName();
	boolean isFacetUsed(String id);
	int getSelectedMinimumPrice();
	int getSelectedMaximumPrice();
	HashSet<String> getSelectedFacetSet(final String id);
}

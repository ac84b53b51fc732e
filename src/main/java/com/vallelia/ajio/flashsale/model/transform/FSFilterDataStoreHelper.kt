/*
 * Pairs a list of filter groups with the list of currently selected filters.
 */
package com.vallelia.ajio.flashsale.model.transform

data class FSFilterDataStoreHelper(var filter:List<FSPLPFilterData?>?,var selectedFilters:MutableList<FSSelectedFilter>?)

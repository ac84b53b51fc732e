/*
 * Callbacks that filter and sort code uses to notify its PLP host.
 */
package com.vallelia.ajio.plp

interface PlpFilterSortListener {
    fun startShimmer()
    fun onFilterFragmentDestroyView()
    fun viewAllFilterClicked()
    fun onSoftBackClicked()
}

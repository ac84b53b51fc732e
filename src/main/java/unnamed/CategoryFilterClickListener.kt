/*
 * Handles the filter screen's back and apply clicks, and mode chooses the action. Modes 0, 1 and 2
 * report a soft back to the listener and pop the parent's child back stack. Mode 3 applies the
 * pending filter query and then pops. Any other mode flags a view-more request, pops, and asks the
 * listener to show all filters. Each branch reads the fragment's plpViewModel and
 * filterSortListener.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.plp.filters.fragment.CategoryFilterFragment

class CategoryFilterClickListener(
    private val fragment: CategoryFilterFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.filterSortListener?.onSoftBackClicked()
                fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()
            }

            1 -> {
                fragment.filterSortListener?.onSoftBackClicked()
                fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()
            }

            2 -> {
                fragment.filterSortListener?.onSoftBackClicked()
                fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()
            }

            3 -> {
                val plpViewModel = fragment.plpViewModel
                if (plpViewModel != null) {
                    // Re-query only when the filter selection differs from the shown list.
                    val unchanged = plpViewModel.plpDelegate.filterProductList == plpViewModel.plpDelegate.productsList &&
                        plpViewModel.plpDelegate.userSelectedFacetValueMap!!.isEmpty() &&
                        plpViewModel.plpDelegate.userDeselectedFacetValueMap!!.isEmpty()
                    // The query is rebuilt if any facet was selected or deselected, even when both
                    // lists match. The !! calls require both facet maps to be non-null here.
                    if (!unchanged) {
                        plpViewModel.setFilterQuery(plpViewModel.plpDelegate.filterProductList!!, true, true)
                        plpViewModel.updateProductListQuery()
                    }
                }
                // Clearing the flag before starting the shimmer means a later close with no new
                // filter or sort call shows no shimmer.
                if (plpViewModel != null && plpViewModel.plpDelegate.apiCallByFilterOrSort) {
                    plpViewModel.plpDelegate.apiCallByFilterOrSort = false
                    fragment.filterSortListener?.startShimmer()
                }
                fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()
            }

            else -> {
                // Set before the pop, so the flag is already in place when viewAllFilterClicked
                // runs.
                fragment.plpViewModel?.plpDelegate?.viewMoreFilterClicked = true
                fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()
                fragment.filterSortListener?.viewAllFilterClicked()
            }
        }
    }

}

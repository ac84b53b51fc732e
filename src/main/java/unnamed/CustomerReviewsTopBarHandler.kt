/*
 * Routes clicks from the customer reviews top bar. Any item other than "TOPBAR" goes to the
 * fragment's sort/filter handler, while "TOPBAR" pops the parent fragment's child back stack.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.fragments.CustomerReviewsFragment
import timber.log.Timber

class CustomerReviewsTopBarHandler(private val fragment: CustomerReviewsFragment) :
    Function1<String, Unit> {
    override fun invoke(clickedItem: String) {
        if ("TOPBAR" != clickedItem) {
            fragment.onSortFilterClicked(clickedItem)
            return
        }

        try {
            // The pop is skipped while the fragment has no activity or its activity is finishing,
            // and an IllegalStateException from it is only logged.
            if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                fragment.activityFragmentListener.parentFragment?.childFragmentManager?.popBackStackImmediate()
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

}

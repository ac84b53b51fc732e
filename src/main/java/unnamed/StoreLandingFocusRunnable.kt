/*
 * Moves accessibility focus on the store landing page: index 0 or 1 focuses the page error layout
 * inside the error container, and any other index focuses the fslpNewHeader view.
 */
package unnamed

import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.accessibilityFocus

class StoreLandingFocusRunnable(
    val binding: StoreLandingPageFragment,
    val index: Int
) : Runnable {
    override fun run() {
        when (index) {
            0 -> binding.binding.errorContainer.pageErrorHomePageLyt.accessibilityFocus()
            1 -> binding.binding.errorContainer.pageErrorHomePageLyt.accessibilityFocus()
            else -> binding.binding.fslpNewHeader.accessibilityFocus()
        }
    }
}

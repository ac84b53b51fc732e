package unnamed

import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.resetStatusBarColorToAjioTheme

class OrderListRunnable(
    private val fragment: OrderListFragment,
    private val action: Int
) : Runnable {

    override fun run() {

        // 0 moves accessibility focus to the toolbar, anything else resets the status bar colour
        when (action) {
            // A null toolbar means focus does not move.
            0 -> fragment.customToolbarViewMerger.toolbar?.accessibilityFocus()

            else -> fragment.activity?.resetStatusBarColorToAjioTheme()
        }
    }
}

/*
 * Lazy factory for OrderListFragment: id 0 returns the fragment's BannerAdViewModel from a
 * ViewModelProvider scoped to the fragment, and any other id builds the fragment's smooth
 * scroller.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.myaccount.order.fragment.`OrderListFragment$smoothScroller$2$1`

class FragmentFactoryLambda(
    private val fragment: OrderListFragment,
    private val id: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                ViewModelProvider(fragment).get(BannerAdViewModel::class.java)
            }
            else -> {
                // requireContext throws if the fragment is not attached to a context.
                `OrderListFragment$smoothScroller$2$1`(fragment.requireContext())
            }
        }
    }
}

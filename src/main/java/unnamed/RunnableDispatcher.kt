package unnamed

import com.vallelia.ajio.payment.fragment.CheckoutFragment

/**
 * A deferred step of the checkout screen, posted to its list. Kind 2 (the only one posted) redraws
 * the checkout rows once the order is there.
 */
class RunnableDispatcher(private val fragment: CheckoutFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.checkoutAdapter?.notifyDataSetChanged()
    }
}

package unnamed

import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.utility.gone

/**
 * Work posted to run later on the main thread; [kind] 10 hides the chat-unavailable message that
 * the return details screen shows for a while.
 */
class DelayedTaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as ReturnOrderDetailsFragment).chatInfoTextView?.gone()
        }
    }
}

/*
 * A Runnable for the exchange-return verify screen. Code 1 moves accessibility focus to the
 * toolbar. Any other code, including 0, smooth-scrolls the list to its last item.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity
import com.vallelia.ajio.utility.accessibilityFocus

class ExchangeReturnVerifyTask(val activity: ExchangeReturnVerifyActivity, val classId: Int) :
    Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // With itemCount 5 this scrolls to position 4. The !! assertions throw if the list
                // or its adapter is null.
                activity.recyclerView!!
                    .smoothScrollToPosition(
                        activity.recyclerView!!
                            .adapter!!.itemCount - 1,
                    )
                return
            }

            1 -> {
                // The ?. chain does nothing when the toolbar merger or its toolbar is null.
                activity.toolbarMerger?.toolbar?.accessibilityFocus()
                return
            }

            else -> {
                activity.recyclerView!!
                    .smoothScrollToPosition(
                        activity.recyclerView!!
                            .adapter!!.itemCount - 1,
                    )
                return
            }
        }
    }
}

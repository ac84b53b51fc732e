/*
 * Click handler for the return order details screen, where kind picks the action. Kind 0 pops the
 * parent fragment's child back stack when the fragment is hosted in AjioHomeActivity. Kinds 1 and
 * 2 both open the raise-a-concern link. Any other value starts chat, or shows the chat info
 * message when chat is unavailable.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.services.data.Order.ReturnRefundLinksEnum
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.visible

class ReturnOrderDetailsClickListener(private val fragment: ReturnOrderDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                // In any other activity, kind 0 does nothing.
                if (fragment.activity is AjioHomeActivity) {
                    fragment.parentFragment?.let { childfragment ->
                        childfragment.childFragmentManager?.popBackStackImmediate()
                    }
                }
            }
            1 -> {
                fragment.onLinkClicked("", ReturnRefundLinksEnum.RAISE_A_CONCERN)
            }
            2 -> {
                fragment.onLinkClicked("", ReturnRefundLinksEnum.RAISE_A_CONCERN)
            }
            else -> {
                // Chat start and its analytics run together, so analytics are only recorded when
                // chat is actually initiated.
                if (fragment.isChatAvailable) {
                    fragment.viewModel.initiateChat()
                    fragment.viewModel.onChatClickedAnalytics(fragment.chatAnalyticsInfo)
                } else {
                    fragment.chatInfoTextView?.text = UiUtils.fromHtml(fragment.chatInfoMessage)
                    fragment.chatInfoTextView?.visible()
                    // Two seconds after the message is shown, a DelayedTaskRunnable built with the
                    // fragment and code 10 runs on the main thread.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedTaskRunnable(fragment, 10), 2000L)
                }
            }
        }
    }
}

/*
 * Routes a click on the exchange/return address screen to one action, fixed for each listener by
 * currentStep.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnTabAddressFragment

class ExReturnClickListener(val fragment: ExReturnTabAddressFragment, val currentStep: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (currentStep) {
        0 -> fragment.addressActivity?.onBackPressed()
        1 -> {
            // Proceed is forwarded only while the fragment reports it enabled. Any step other than
            // 0, 1 or 2 starts the return info activity.
            if (fragment.isProceedEnabled) {
                fragment.addressViewModel?.proceedButtonClickEvent()
            }
        }
        2 -> fragment.addressViewModel?.sendAddAddressClickEvent()
        else -> fragment.startReturnInfoActivity()
        }
    }
}

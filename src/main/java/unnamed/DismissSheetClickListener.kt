/*
 * Click listener that dismisses the delivery address sheet with dismissAllowingStateLoss for every
 * `$type` value, so it works even after state is saved.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.payment.fragment.DeliveryAddressBottomSheetFragment

internal class DismissSheetClickListener(private val fragment: DeliveryAddressBottomSheetFragment, private val `$type`: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when(`$type`){
            0 ->{fragment.dismissAllowingStateLoss()}
            else ->{fragment.dismissAllowingStateLoss()}
        }
    }
}

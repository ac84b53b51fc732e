/*
 * Click action from an order summary that navigates from the given activity: kind 0 opens the
 * wallet, and any other value opens the refund policy.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.myaccount.order.compose.composable.main.gotoAjioWallet
import com.vallelia.ajio.myaccount.order.compose.composable.main.openRefundPolicy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OrderSummaryNavigationAction(private val activity: Activity, private val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if(kind == 0) {
            activity.gotoAjioWallet()
        } else {
            activity.openRefundPolicy()
        }
    }
}

/*
 * Click listener that dismisses the internal wallet bottom sheet with dismissAllowingStateLoss, so
 * dismissal does not fail after state is saved; both kinds act alike.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.payment.fragment.InternalWalletBottomFragment

class BottomSheetDismissListener(private val fragment: InternalWalletBottomFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}

/*
 * Click handler that dismisses the AjioWalletInfoBTS it holds; both index branches call dismiss.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.cart.cartlist.fragment.AjioWalletInfoBTS

class WalletSheetClickListener(
    val bts: AjioWalletInfoBTS,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> bts.dismiss()
            else -> bts.dismiss()
        }
    }
}

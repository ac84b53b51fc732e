/*
 * Dismisses the owning ProductViewBreakup on every click; both branches act the same, so kind
 * never changes the outcome.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.fragment.ProductViewBreakup

class DismissClickListener2(
    val owner: ProductViewBreakup,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                owner.dismiss()
                return
            }
            else -> {
                owner.dismiss()
                return
            }
        }
    }
}

package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import com.vallelia.ajio.myaccount.order.fragment.ProductViewBreakup
import com.vallelia.ajio.services.data.Cart.CartEntry

/** The "view breakup" link of a return row: the entry's price breakup sheet. */
class ViewBreakupClickListener(
    private val entry: CartEntry,
    private val fragmentManager: FragmentManager
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ProductViewBreakup.newInstance(entry).show(fragmentManager, ProductViewBreakup.TAG)
    }
}

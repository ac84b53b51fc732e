package unnamed

import android.view.View

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment

/**
 * Clicks on the bag screen's own views; kind 0 is the closet (wishlist) menu action, which opens
 * the closet through the host.
 */
class CartFragmentClickListener(private val fragment: NewCartListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.cartClosetListener.openClosetFromMenu()
        }
    }
}

/*
 * Routes a click on a closet item to the holder's click listener based on the action type fixed at
 * construction. Types 0 and 1 both report a removal, type 2 asks for similar products, and any
 * other type may add the product to the bag.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.closet.adapter.refresh.ClosetViewHolderRefresh
import com.vallelia.ajio.services.data.Product.Product

class ClosetItemClickListener2(private val holder: ClosetViewHolderRefresh, private val product: Product, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> holder.clickListener.removedItemPosition(product, holder.adapterPosition);
            1 -> holder.clickListener.removedItemPosition(product, holder.adapterPosition);
            // Unlike the removal cases, this passes holder.position rather than adapterPosition.
            2 -> holder.clickListener.showSimilarProducts(product, holder.position);
            else -> {
                // The bag is only added to when both the grey background and the unselected
                // overlay are GONE or INVISIBLE. If either one is visible, the click does nothing.
                if ((holder.pllGreyBackground.visibility) == View.GONE || (holder.pllGreyBackground.visibility) == View.INVISIBLE) {
                    val unselectedView = holder.pllUnselectedView
                    if ((unselectedView.visibility) == View.GONE || (unselectedView.visibility) == View.INVISIBLE) {
                        holder.clickListener.addToBag(product);
                    }
                }
            }
        }
        return
    }
}

/*
 * Routes a click on a closet product row to the holder's onClosetListProductClickListener, picking
 * the callback by the index fixed at construction.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.closet.adapter.refresh.LuxeClosetViewHolder
import com.vallelia.ajio.services.data.Product.Product

class ClosetItemClickListener3(
    private val holder: LuxeClosetViewHolder,
    private val product: Product,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Indexes 1 and 3 both report a removal at the current adapter position; any index outside
        // 0 to 3 adds the product to the bag.
        when (index) {
            0 -> holder.onClosetListProductClickListener.onItemClicked(product)
            1 -> holder.onClosetListProductClickListener.removedItemPosition(product, holder.adapterPosition)
            2 -> holder.onClosetListProductClickListener.openOOSSimilarBottomSheet(product, holder.position)
            3 -> holder.onClosetListProductClickListener.removedItemPosition(product, holder.adapterPosition)
            else -> holder.onClosetListProductClickListener.addToBag(product)
        }
    }
}

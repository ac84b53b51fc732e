/*
 * Click listener for a product view holder whose mode picks the action: modes 0 and 2 add the
 * product to the closet, 1 and 3 remove it, and 4 or any other value reports a product click to
 * the holder.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.plp.adapter.LuxeProductViewHolder
import com.vallelia.ajio.services.data.Product.Product

class LuxeClosetClickListener(
    product: Product,
    holder: LuxeProductViewHolder,
    mode: Int
) : View.OnClickListener {

    /**
     * Takes the holder first and forwards to the primary constructor, so both argument orders
     * build the same listener.
     */
    constructor(holder: LuxeProductViewHolder, product: Product, mode: Int) : this(
        product,
        holder,
        mode
    )

    val holder: LuxeProductViewHolder = holder
    val mode: Int = mode
    val product: Product = product

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Before each closet call the product records the holder's layout position as read
                // at click time, and the colour group is passed as null when no colour variant
                // data exists.
                product.viewHolderPos = holder.layoutPosition
                holder.onPLPProductClickListener.addToCloset(
                    product,
                    product.fnlColorVariantData?.colorGroup
                )
            }
            1 -> {
                product.viewHolderPos = holder.layoutPosition
                holder.onPLPProductClickListener.removeFromCloset(
                    product,
                    product.fnlColorVariantData?.colorGroup
                )
            }
            4 -> {
                holder.notifyProductClicked(product)
            }
            2 -> {
                product.viewHolderPos = holder.layoutPosition
                holder.onPLPProductClickListener.addToCloset(
                    product,
                    product.fnlColorVariantData?.colorGroup
                )
            }
            3 -> {
                product.viewHolderPos = holder.layoutPosition
                holder.onPLPProductClickListener.removeFromCloset(
                    product,
                    product.fnlColorVariantData?.colorGroup
                )
            }
            else -> {
                holder.notifyProductClicked(product)
            }
        }
    }
}

package unnamed

import android.os.Bundle
import com.vallelia.ajio.services.data.Cart.CartEntry

/**
 * Adds the bag line's own fields to a product's analytics item: its entry number and product code
 * in the bag. Nothing is added without a bag line.
 */
object ItemBundleHelper {

    @JvmStatic
    fun addCartDetails(bundle: Bundle, cartEntry: CartEntry?) {
        if (cartEntry == null) return
        cartEntry.entryNumber?.let { bundle.putInt("entry_number", it) }
        cartEntry.product?.code?.let { bundle.putString("cart_product_code", it) }
    }
}

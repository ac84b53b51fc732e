package unnamed

import android.os.Bundle
import com.vallelia.ajio.services.data.Cart.CartEntry

/** Adds a bag line's own values (its position and quantity) to a Segment product item. */
object CartEntrySegmentUtils {
    fun addEntryDetails(item: Bundle, cartItem: CartEntry) {
        cartItem.entryNumber?.let { item.putInt("product_position", it) }
        item.putInt("product_quantity", cartItem.quantity ?: 1)
    }
}

/*
 * Maps a freebie item to the layout that draws it, and that layout id also serves as the item's
 * view type.
 */
package com.vallelia.ajio.generics.utils

import com.vallelia.ajio.R
import com.vallelia.ajio.generics.listener.IItemType
import com.vallelia.ajio.services.data.freebies.FreebieGift
import com.vallelia.ajio.services.data.freebies.FreebieProductDetail

class ItemType : IItemType {
    override fun getItemType(any: Any?): Int {
        return when (any) {
            is FreebieGift -> {
                R.layout.pdp_freebie_item
            }
            is FreebieProductDetail -> {
                R.layout.pdp_freebie_product_item
            }
            else -> {
                // Any other type, null included, throws here instead of falling back to a default
                // layout.
                throw IllegalArgumentException("Layout is missing for the selection")
            }
        }
    }

}

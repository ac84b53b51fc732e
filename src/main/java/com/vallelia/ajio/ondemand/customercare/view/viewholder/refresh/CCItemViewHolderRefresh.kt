/*
 * Shows one cart entry as a list row with its image, name, brand, color, size and quantity, and
 * reports taps on the row to the optional listener. The constructor looks up every child view once
 * and registers the row as the only click target. setData stores the entry number in the row's
 * tag, and onClick later hands that tag to the listener with code 8, so a tap reports whichever
 * entry was bound last.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder.refresh

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.Utility

class CCItemViewHolderRefresh<T>(itemView: View, onCCClickListener: OnCCClickListener?) :
    BaseCCViewHolder<T>(itemView, onCCClickListener), View.OnClickListener {

    /**
     * Each lookup runs once per holder, so the inflated layout must contain all these ids; a
     * missing id fails when the property is assigned.
     */
    val productImv: ImageView = itemView.findViewById(R.id.img_product)
    val nameTv: TextView = itemView.findViewById(R.id.item_name)
    val colorTv: TextView = itemView.findViewById(R.id.color)
    val sizeTv: TextView = itemView.findViewById(R.id.size)
    val quantityTv: TextView = itemView.findViewById(R.id.quantity)
    val row: View = itemView.findViewById(R.id.row_cc_itemlist)
    val itemBrand: TextView = itemView.findViewById(R.id.item_brand)

    init {
        row.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.row_cc_itemlist -> {
                // The tag is the entry number stored by setData, or null if nothing has been bound
                // yet.
                mOnCCClickListener?.onViewItemClick(view.tag, 8)
            }
        }
    }

    override fun setData(item: T, position: Int) {
        // The cast is unchecked, so an item that is not a CartEntry throws ClassCastException
        // here.
        val cartEntry = item as CartEntry
        // The tag is set before the product check, so a row with no product still reports its
        // entry number when tapped.
        row.tag = cartEntry.entryNumber
        // An entry without a product clears the row's views and returns early.
        if (cartEntry.product == null) {
            // Holders are reused, so without this clearing a row would keep the previous entry's
            // image and text.
            productImv.setImageDrawable(null)
            colorTv.text = ""
            sizeTv.text = ""
            quantityTv.text = ""
            nameTv.text = ""
            itemBrand.text = ""
            return
        }
        val product = cartEntry.product!!
        val productImageUrl = Utility.getProductImageUrl(product)
        loadImage(productImageUrl, productImv)
        val colorName = Utility.getProductColorName(product)
        colorTv.text = if (TextUtils.isEmpty(colorName)) "" else colorName
        val sizeName = Utility.getProductSizeValue(product)
        sizeTv.text = if (TextUtils.isEmpty(sizeName)) "" else sizeName
        // A null quantity is shown as "0".
        val quantity = cartEntry.quantity ?: 0
        quantityTv.text = quantity.toString()
        nameTv.text = if (TextUtils.isEmpty(product.name)) "" else product.name
        // The brand name is assigned as it comes, without the empty check used for the other text.
        itemBrand.text = product.brandName
    }
}

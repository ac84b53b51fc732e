/*
 * Fills a cart-entry row with its image, name, brand, colour, size and quantity, and reports row
 * taps to the listener. setData casts each item to CartEntry, stores the entry number as the row's
 * tag and then binds the product fields. onClick later reads that tag back and hands it to the
 * listener. Colour and size views are shown or hidden per entry, so each bind sets their
 * visibility explicitly to undo what a recycled row showed before.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

class CCItemViewHolderRefresh<T>(itemView: View, onCCClickListener: OnCCClickListener?) :
    BaseCCViewHolder<T>(itemView, onCCClickListener), View.OnClickListener {
    private val productImage: ImageView
    private val itemName: TextView
    private val colorLabel: TextView
    private val colorText: TextView
    private val sizeLabel: TextView
    private val sizeText: TextView
    private val quantityText: TextView
    private val rowView: View
    private val brandText: TextView


    init {
        productImage = itemView.findViewById(R.id.img_product)
        itemName = itemView.findViewById(R.id.item_name)
        colorLabel = itemView.findViewById(R.id.color)
        colorText = itemView.findViewById(R.id.color_txt)
        sizeLabel = itemView.findViewById(R.id.size)
        sizeText = itemView.findViewById(R.id.size_txt)
        quantityText = itemView.findViewById(R.id.quantity)
        rowView = itemView.findViewById(R.id.row_cc_itemlist)
        brandText = itemView.findViewById(R.id.item_brand)

        // Only the row view is given this click listener, so onClick acts on that view's id alone.
        rowView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.row_cc_itemlist) {
            // The tag is the entry number set in setData, so the listener receives the number of
            // the tapped entry together with the fixed value 8.
            mOnCCClickListener?.onViewItemClick(view.tag, 8)
        }
    }

    override fun setData(item: T, position: Int) {
        // Items must be CartEntry instances; any other type fails here with a ClassCastException.
        val cartEntry = item as CartEntry
        rowView.tag = cartEntry.entryNumber
        // An entry without a product clears the row and returns before any product data is bound.
        if (cartEntry.product == null) {
            productImage.setImageDrawable(null)
            itemName.text = ""
            brandText.text = ""
            quantityText.text = ""
            colorLabel.visibility = View.GONE
            colorText.visibility = View.GONE
            sizeLabel.visibility = View.GONE
            sizeText.visibility = View.GONE
            return
        }
        val product = cartEntry.product
        val url = Utility.getProductImageUrl(product)
        loadImage(url, productImage)
        val colour = Utility.getProductColorName(product)
        if (colour.isNullOrBlank()) {
            colorLabel.visibility = View.GONE
            colorText.visibility = View.GONE
        } else {
            colorLabel.visibility = View.VISIBLE
            colorText.visibility = View.VISIBLE
            // The colour name goes into colorText, while colorLabel is only shown or hidden.
            colorText.text = colour
        }
        val productName = if (TextUtils.isEmpty(product!!.name)) "" else product.name
        val beautySize = SizeUtil.getBeautySizeInfo(cartEntry)
        val drops: String? = SizeUtil.getSelection2Value(cartEntry)
        // The size views show only when there is no beauty size and drops equals the text "null",
        // ignoring case. A drops that is actually null does not match and goes to the else branch.
        if (beautySize.isNullOrBlank() && "null".equals(drops, true)) {
            val size = UiUtils.getCartEntrySize(cartEntry)
            sizeLabel.visibility = View.VISIBLE
            sizeText.visibility = View.VISIBLE
            sizeText.text = if ((size.isNullOrBlank())) "" else size
            itemName.text = productName
        } else {
            sizeLabel.visibility = View.GONE
            sizeText.visibility = View.GONE
            // Otherwise the name gets the beauty size appended, as in "Name | X".
            if ("null".equals(drops, true)) {
                itemName.text = productName
            } else {
                itemName.text = "$productName | $beautySize"
            }
        }
        // A missing quantity shows as 0.
        quantityText.text = (cartEntry.quantity ?: 0).toString()
        brandText.text = product.brandName
    }
}

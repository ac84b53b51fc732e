/*
 * Binds one cart entry to a customer-care item row: product image, name, color, size, quantity and
 * an exclusive badge, and reports row taps to the shared click listener. The constructor looks up
 * the child views once and registers the row click. setData writes the entry number into the row's
 * tag, and onClick later reads that tag back and forwards it with code 8, so a row must be bound
 * before a tap can carry an entry number.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.Utility

class CCItemViewHolder<T>(
        itemView: View, onCCClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCCClickListener), View.OnClickListener {

    private val productImv: ImageView = itemView.findViewById(R.id.img_product)
    private val nameTv: TextView = itemView.findViewById(R.id.item_name)
    private val exclusiveTV: TextView = itemView.findViewById(R.id.tv_exclusive)
    private val colorTv: TextView = itemView.findViewById(R.id.color)
    private val sizeTv: TextView = itemView.findViewById(R.id.size)
    private val quantityTv: TextView = itemView.findViewById(R.id.quantity)
    /**
     * Tap target for the whole row; its tag carries the bound entry number from setData to
     * onClick.
     */
    private val row: View = itemView.findViewById(R.id.row_cc_itemlist)

    init {
        row.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.row_cc_itemlist -> {
                // Sends the tag set in setData, or null if the row was never bound; nothing
                // happens when no listener was supplied.
                mOnCCClickListener?.onViewItemClick(view.tag, 8)
            }
        }
    }

    override fun setData(viewHolder: T, pos: Int) {
        // Unchecked cast: an item of any other type throws ClassCastException.
        val cartEntry = viewHolder as CartEntry
        row.tag = cartEntry.entryNumber
        // With no product, every field is blanked and the badge hidden before returning, so a
        // recycled row shows nothing from its previous entry; the tag has already been updated.
        val productModel = cartEntry.product ?: run {
            productImv.setImageDrawable(null)
            nameTv.text = ""
            colorTv.text = ""
            sizeTv.text = ""
            quantityTv.text = ""
            exclusiveTV.visibility = View.GONE
            return
        }
        val productImageUrl = Utility.getProductImageUrl(productModel)
        loadImage(productImageUrl, productImv)
        var colorName = Utility.getProductColorName(productModel)
        // Null and empty both become "".
        colorName = if (TextUtils.isEmpty(colorName)) "" else colorName

        colorTv.text = colorName

        var sizeName = Utility.getProductSizeValue(productModel)
        sizeName = if (TextUtils.isEmpty(sizeName)) "" else sizeName

        sizeTv.text = sizeName

        // A missing quantity shows as 0.
        quantityTv.text = (cartEntry.quantity ?: 0).toString()

        val productTitle = if (!TextUtils.isEmpty(productModel.name)) productModel.name else ""
        nameTv.text = productTitle
        val fnlColorVariantData = productModel.fnlColorVariantData
        // Only the presence of a non-empty exclusiveTill matters; its value is never displayed.
        if (fnlColorVariantData != null && !TextUtils.isEmpty(fnlColorVariantData.exclusiveTill)) {
            exclusiveTV.visibility = View.VISIBLE
        } else {
            exclusiveTV.visibility = View.GONE
        }

    }
}

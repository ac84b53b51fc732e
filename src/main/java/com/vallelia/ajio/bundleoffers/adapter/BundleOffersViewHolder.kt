/*
 * Holds one bundle-offer product row. Each child view is looked up once when the holder is built.
 * A click anywhere on the row passes the row's item code to the optional listener. Binding code
 * fills the public view fields, and it must call setItemCode before the row can be clicked.
 */
package com.vallelia.ajio.bundleoffers.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.bundleoffers.OnProductClickListener
import com.vallelia.ajio.customviews.widgets.AjioCheckBox
import com.vallelia.ajio.customviews.widgets.AjioTextView

class BundleOffersViewHolder(itemView: View, private val onProductClickListener: OnProductClickListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var productImage: ImageView = itemView.findViewById(R.id.img_product)
    var brandName: AjioTextView = itemView.findViewById(R.id.item_brand)
    var exclusive: AjioTextView = itemView.findViewById(R.id.item_exclusive)
    var name: AjioTextView = itemView.findViewById(R.id.item_name)
    var priceTv: TextView = itemView.findViewById(R.id.item_price)
    var oldPrice: AjioTextView = itemView.findViewById(R.id.item_old_price)
    var discountpercentView: AjioTextView = itemView.findViewById(R.id.item_discountpercent)
    /**
     * Stays null until setItemCode runs, and onClick relies on it being set by then.
     */
    private var itemCode: String? = null
    var bundleItemSelector: AjioCheckBox = itemView.findViewById(R.id.cb_bundleitemselector)
    var itemAddedInBagLabel: AjioTextView = itemView.findViewById(R.id.tv_itemaddedinbag_indicator)
    var bundleitemselectsizelabel: AjioTextView = itemView.findViewById(R.id.tv_bundleitemselectsizelabel)
    var bundleitemsizeeditView: AjioTextView = itemView.findViewById(R.id.tv_bundleitemsizeedit)
    var bundleitemsize: AjioTextView = itemView.findViewById(R.id.tv_bundleitemsize)
    var selectedsizelayout: RelativeLayout = itemView.findViewById(R.id.selectedsizelayout)

    var originalpricelayout: RelativeLayout = itemView.findViewById(R.id.originalpricelayout)


    /**
     * Registers the whole item view, not a single child, as the click target handled by onClick
     * below.
     */
    init {
        itemView.setOnClickListener(this)
    }

    fun setItemCode(itemCode: String) {
        this.itemCode = itemCode
    }

    override fun onClick(v: View) {
        // With no listener, the safe call skips the whole call, including its argument, so nothing
        // happens. With a listener, a null itemCode throws NullPointerException.
        onProductClickListener?.onItemClicked(itemCode!!)
    }

}

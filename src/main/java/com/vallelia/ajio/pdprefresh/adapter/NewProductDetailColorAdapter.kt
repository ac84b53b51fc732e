/*
 * Binds a list of product option variants to colour rows or S1 rows. The holder kind is fixed for
 * each adapter at creation. With isColor set, rectangle cells are used when the new colour palette
 * config is on and Luxe is off, and the older colour row is used otherwise. With isColor unset, S1
 * rows are used. onBindViewHolder sends the variant to the matching setter by the holder's runtime
 * class. Every holder gets the same OnColorClickListener. setColorOptionList swaps the list
 * reference and refreshes all rows.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdprefresh.holders.NewColorViewHolder
import com.vallelia.ajio.pdprefresh.holders.PDPS1ViewHolder
import com.vallelia.ajio.pdprefresh.holders.SquareColorViewHolder
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil

class NewProductDetailColorAdapter(
        val mOnColorClickListener: OnColorClickListener,
        var mProductOptionVariantList: ArrayList<ProductOptionVariant>?, val isColor: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType is not overridden, so every row in one adapter shares one view type and one
     * holder class.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val productOptionVariant = mProductOptionVariantList!![position]
        when (viewHolder) {
            is NewColorViewHolder ->  viewHolder.setColorData(productOptionVariant)
            is PDPS1ViewHolder ->  viewHolder.setS1Data(productOptionVariant)
            is SquareColorViewHolder -> viewHolder.setColorData(productOptionVariant)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            isColor -> {
                // Both flags are read again each time a holder is created, not once for the whole
                // adapter.
                if (ConfigUtils.isNewColorPaletteOn() && !LuxeUtil.isLuxeEnabled()) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.color_rectangle_item, parent, false)
                    SquareColorViewHolder(view, mOnColorClickListener)
                } else {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.new_row_pdp_color, parent, false)
                    NewColorViewHolder(view, mOnColorClickListener)
                }
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_pdp_s1, parent, false)
                PDPS1ViewHolder(view, mOnColorClickListener)
            }
        }
    }

    fun setColorOptionList(mProductOptionVariantList: ArrayList<ProductOptionVariant>?) {
        this.mProductOptionVariantList = mProductOptionVariantList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return if (mProductOptionVariantList != null) mProductOptionVariantList!!.size else 0
    }

    /**
     * Ids are just positions, so an id follows the slot and not the variant.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}

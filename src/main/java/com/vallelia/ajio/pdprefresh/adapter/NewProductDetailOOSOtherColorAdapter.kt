/*
 * Lists a product's other colour variants in the out-of-stock layout. Every row is a
 * NewOOSOtherColorViewHolder that shares the click listener and the PDPInfoProvider passed in.
 * Binding hands the holder both the variant and its position. setColorOptionList swaps in a new
 * list, which may be null, and refreshes every row. A null list gives an empty view.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.NewOOSOtherColorViewHolder
import com.vallelia.ajio.services.data.Product.ProductOptionVariant

class NewProductDetailOOSOtherColorAdapter(
        val mOnColorClickListener: OnColorClickListener,
        var mProductOptionVariantList: ArrayList<ProductOptionVariant>?,
        var pdpInfoProvider: PDPInfoProvider
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // When the list is null the holder is left unbound and keeps whatever it showed before.
        mProductOptionVariantList?.also {
            val productOptionVariant = it[position]
            // onCreateViewHolder only builds this holder type, so this check passes for every
            // holder this adapter creates.
            if (viewHolder is NewOOSOtherColorViewHolder) {
                viewHolder.setColorData(productOptionVariant, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflateView = LayoutInflater.from(parent.context)
                .inflate(R.layout.product_details_oos_other_colours, parent, false)
        return NewOOSOtherColorViewHolder(inflateView, mOnColorClickListener, pdpInfoProvider)
    }

    fun setColorOptionList(mProductOptionVariantList: ArrayList<ProductOptionVariant>?) {
        this.mProductOptionVariantList = mProductOptionVariantList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return   mProductOptionVariantList?.size ?: 0
    }

    /**
     * Ids equal positions, so they track slots rather than variants.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}

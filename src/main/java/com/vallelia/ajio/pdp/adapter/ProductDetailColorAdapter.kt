/*
 * Lists a product's colour variants in a RecyclerView, with one NewColorViewHolder per
 * ProductOptionVariant. Every holder shares the same OnColorClickListener, which handles
 * selection. A null variant list gives zero rows.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdprefresh.holders.NewColorViewHolder
import com.vallelia.ajio.services.data.Product.ProductOptionVariant

class ProductDetailColorAdapter(private val mOnColorClickListener: OnColorClickListener,
                                private val mProductOptionVariantList: List<ProductOptionVariant>?) : RecyclerView.Adapter<NewColorViewHolder>() {

    override fun getItemCount(): Int {
        return mProductOptionVariantList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewColorViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_pdp_color, parent, false)
        return NewColorViewHolder(itemView,  mOnColorClickListener)
    }

    override fun onBindViewHolder(viewHolder: NewColorViewHolder, position: Int) {
        // The !! is reached only after getItemCount returned a positive size, which needs a
        // non-null list.
        viewHolder.setColorData(mProductOptionVariantList!![position])
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they are not tied to a particular variant.
        return position.toLong()
    }
}

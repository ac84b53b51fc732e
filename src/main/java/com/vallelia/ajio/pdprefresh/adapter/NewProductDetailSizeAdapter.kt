/*
 * Builds the size chips for a product. Each variant becomes a fixed-width or variable-width row,
 * depending on the trimmed length of its value. Both holder kinds extend NewSizeViewHolder and
 * receive the same click listener, RowWidthCallBack, PDPInfoProvider and isFromPopup flag. Because
 * of this, binding is one call whatever the type. onBindViewHolder first sets the chip's left
 * padding, then passes the variant and its position to the holder. The variant list is fixed at
 * construction, and no method here replaces it.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.RowWidthCallBack
import com.vallelia.ajio.pdprefresh.holders.NewFixedSizeViewHolder
import com.vallelia.ajio.pdprefresh.holders.NewSizeViewHolder
import com.vallelia.ajio.pdprefresh.holders.NewVariableSizeViewHolder
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.Utility

class NewProductDetailSizeAdapter(
    private val sizeClickListener: OnSizeClickListener,
    private val productOptionVariants: List<ProductOptionVariant>?,
    val rowWidthCallBack: RowWidthCallBack,
    val pdpInfoProvider: PDPInfoProvider,
    val isFromPopup: Boolean = false
) : RecyclerView.Adapter<NewSizeViewHolder>() {

    // Sizes longer than three characters use the variable-width row
    override fun getItemViewType(position: Int): Int {
        // With a null list every position counts as type 1.
        if (productOptionVariants != null) {
            val value = productOptionVariants[position].value
            // The trim drops characters up to and including space. So " XXL " has length 3 and
            // stays type 1, while "28/30" has length 5 and becomes type 2.
            val size = value?.trim { it <= ' ' }?.length
            // A null value falls back to the fixed-width row.
            return if (size == null) {
                1
            } else {
                if (size > 3) {
                    2
                } else {
                    1
                }
            }
        }
        return 1
    }

    override fun onBindViewHolder(viewHolder: NewSizeViewHolder, position: Int) {

        // The first chip gets no padding and every later chip gets a 6dp left gap, so space
        // appears only between chips.
        if (position == 0) {
            viewHolder.sizeLayout!!.setPadding(0, 0, 0, 0)
        } else {
            viewHolder.sizeLayout!!.setPadding(Utility.dpToPx(6), 0, 0, 0)
        }
        val productOptionVariant = productOptionVariants!![position]

        // Both branches make the same call. The holder subclass chosen in onCreateViewHolder
        // decides how the data is drawn.
        when {
            getItemViewType(position) == 2 -> {
                viewHolder.setSizeData(productOptionVariant, position)
            }
            else -> {
                viewHolder.setSizeData(productOptionVariant, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSizeViewHolder {
        // Type 2 comes from getItemViewType, and any other value builds the fixed-width row.
        return if (viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_pdp_variable_size, parent, false)
            NewVariableSizeViewHolder(view, sizeClickListener, rowWidthCallBack, pdpInfoProvider, isFromPopup)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_pdp_fixed_size, parent, false)
            NewFixedSizeViewHolder(view, sizeClickListener, rowWidthCallBack, pdpInfoProvider, isFromPopup)
        }
    }

    override fun getItemCount(): Int {
        return productOptionVariants?.size ?: 0
    }


    /**
     * Ids are positions, so they track slots and not variants.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object
}

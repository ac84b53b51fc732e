package com.vallelia.ajio.cart.cartlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewholder.CartFixedSizeVHRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartVariableSizeVHRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.refresh.CartSizeViewHolderRefresh
import com.vallelia.ajio.services.data.Product.ProductOptionVariant

/**
 * The size chips of a bag item's size-change dialog (CartListSizeUpdateDialog): one chip per variant,
 * the wide chip for sizes longer than three characters. A tap on an in-stock size hands its code to
 * the listener, which marks the selection and redraws the list.
 */
class CartProductDetailSizeAdapter(
    private val sizeClickListener: OnSizeClickListener,
    private val productOptionVariants: List<ProductOptionVariant>
) : RecyclerView.Adapter<CartSizeViewHolderRefresh>(), View.OnClickListener {

    interface OnSizeClickListener {
        fun onSizeClick(sizeCode: String?)
    }

    override fun getItemCount() = productOptionVariants.size

    override fun getItemViewType(position: Int): Int =
        if ((productOptionVariants[position].value?.trim()?.length ?: 0) > 3) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartSizeViewHolderRefresh {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            CartVariableSizeVHRefresh(inflater.inflate(R.layout.row_cart_variable_size_refresh, parent, false), this)
        } else {
            CartFixedSizeVHRefresh(inflater.inflate(R.layout.row_cart_fixed_size_refresh, parent, false), this)
        }
    }

    override fun onBindViewHolder(holder: CartSizeViewHolderRefresh, position: Int) {
        val variant = productOptionVariants[position]
        holder.sizeTv?.text = variant.value?.trim()
        // Out-of-stock sizes carry no code, so a tap on them selects nothing.
        holder.sizeTv?.tag = if (variant.isStockAvailable) variant.code else null
        holder.sizeTv?.isEnabled = variant.isStockAvailable
        holder.sizeTv?.isSelected = variant.isSelected
    }

    override fun onClick(view: View) {
        val sizeCode = view.tag as? String ?: return
        sizeClickListener.onSizeClick(sizeCode)
    }
}

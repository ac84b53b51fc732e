/*
 * Binds an optional list of wallet-excluded products as one row per product, using a single view
 * holder type for every position.
 */
package com.vallelia.ajio.payment.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.viewholder.WalletExcludedProductsViewHolder
import com.vallelia.ajio.services.data.Cart.ExcludedProduct

class WalletExcludedProductAdapter(
    val excludedProducts: List<ExcludedProduct>? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is WalletExcludedProductsViewHolder -> {
                // Each position maps to the product at the same index; view holders of any other
                // type are left unbound.
                viewHolder.setExcludedProductList(excludedProducts?.get(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WalletExcludedProductsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_wallet_exc_product, parent, false
            ))
    }

    /**
     * A null list counts as empty, so no rows are shown; three products give 3 rows.
     */
    override fun getItemCount() = excludedProducts?.size ?: 0
}

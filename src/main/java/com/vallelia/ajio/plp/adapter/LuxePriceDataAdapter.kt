/*
 * Supplies the price rows for one product. There is a single current-price row, or three rows
 * (price, struck-out was-price, discount) when the was-price is above the current price. Each row
 * is a LuxePriceDataViewHolder that picks its content from its position.
 */
package com.vallelia.ajio.plp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.Product

class LuxePriceDataAdapter(val product: Product) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        val wasPriceData = product.wasPriceData ?: return 1
        // Missing values count as 0, so a was-price of 1999 with no price gives 1999 > 0 and three
        // rows.
        val wasPrice = wasPriceData.value?.toFloat() ?: 0.0f
        val price = product.price?.value?.toFloat() ?: 0.0f
        return if (wasPrice > price) 3 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is LuxePriceDataViewHolder) {
            holder.setPriceData(product, i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.luxe_plp_prd_row_price_view, parent, false)
        return LuxePriceDataViewHolder(view)
    }
}

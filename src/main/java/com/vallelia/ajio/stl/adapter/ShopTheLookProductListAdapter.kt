/*
 * Shows one product card per product, and every card gets the same banner passed at construction.
 * The card layout is chosen at holder creation from LuxeUtil.isLuxeEnabled(). Because there is one
 * view type, holders already inflated keep their layout if that flag changes.
 */
package com.vallelia.ajio.stl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.stl.listeners.ProductClickListener
import com.vallelia.ajio.stl.viewHolder.ShopTheLookProductListViewHolder
import com.vallelia.ajio.utility.LuxeUtil

class ShopTheLookProductListAdapter(
    private val bannerData: BannerData,
    private var productList: List<Product>,
    private val productClickListener: ProductClickListener
) : RecyclerView.Adapter<ShopTheLookProductListViewHolder>() {
    /**
     * Replaces the list without notifying; item count and binds read the new list from then on.
     */
    fun updateProducts(productList: List<Product>) {
        this.productList = productList
    }

    override fun onBindViewHolder(
        holder: ShopTheLookProductListViewHolder,
        position: Int
    ) {
        // Index comes straight from the adapter position, so the list must not shrink below the
        // count the RecyclerView last saw.
        val product = productList[position]
        holder.setData(position, bannerData, product, productClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopTheLookProductListViewHolder = if (LuxeUtil.isLuxeEnabled()) ShopTheLookProductListViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.shop_the_look_product_card_layout_luxe,
            parent,
            false
        )
    ) else ShopTheLookProductListViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.shop_the_look_product_card_layout,
            parent,
            false
        )
    )

    override fun getItemCount(): Int = productList.size
}

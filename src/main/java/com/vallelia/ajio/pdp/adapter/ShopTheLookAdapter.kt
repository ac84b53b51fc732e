/*
 * Turns an Encapsule into a capped list of products for a RecyclerView, shown through
 * STLProductViewHolder rows. The constructor filters the capsule's products once and copies its
 * bundle-offer flag. Each created holder gets the click listener, the capsule and that flag, and
 * binding passes it the product at its position.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnShopTheLookClickListener
import com.vallelia.ajio.pdp.viewholders.STLProductViewHolder
import com.vallelia.ajio.services.data.Capsule.Encapsule
import com.vallelia.ajio.services.data.Product.Product

import java.util.ArrayList

import unnamed.StringHelper

class ShopTheLookAdapter(@JvmField val shopTheLookClickListener: OnShopTheLookClickListener,
    @JvmField val encapsule: Encapsule?, limit: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val mProductList = ArrayList<Product>()

    @JvmField var isBundleOfferEnabled = false

    init {
        if (encapsule != null) {
            if (encapsule.products != null) {
                // Keep at most `limit` products, skipping those without colour variant data
                var i = 0
                // The loop stops once limit is reached, so later entries are never checked. With
                // limit 3 and [A, null, B without colour data, C, D, E], the list becomes A, C, D
                // and E is not examined.
                while ((mProductList.size < limit) && (i < encapsule.products.size)) {
                    if (encapsule.products[i] != null && encapsule.products[i].fnlColorVariantData != null) {
                        mProductList.add(encapsule.products[i])
                    }
                    i++
                }
            }
            isBundleOfferEnabled = encapsule.isBundleOfferEnabled
        }
    }

    override fun getItemCount(): Int {
        return mProductList.size
    }

    /**
     * Ids are positions, so an id follows the slot rather than the product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = mProductList[position]
        val productViewHolder = viewHolder as STLProductViewHolder
        productViewHolder.setShopTheLookData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = StringHelper.inflateLayout(parent, R.layout.row_shop_the_look, parent, false)
        // encapsule is non-null here because a null capsule leaves the list empty, so no rows are
        // ever created.
        return STLProductViewHolder(view, shopTheLookClickListener, encapsule!!, isBundleOfferEnabled)
    }
}

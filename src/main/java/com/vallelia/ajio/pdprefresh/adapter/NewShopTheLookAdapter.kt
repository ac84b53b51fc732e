/*
 * Builds a shop-the-look row from an Encapsule. The product list is filled once at construction:
 * it keeps, in order, up to limit products that are non-null and carry color-variant data. Each
 * holder gets the capsule and its bundle-offer flag along with one product.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnShopTheLookClickListener
import com.vallelia.ajio.pdprefresh.holders.NewSTLProductViewHolder
import com.vallelia.ajio.services.data.Capsule.Encapsule
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.LuxeUtil

class NewShopTheLookAdapter(val shopTheLookClickListener: OnShopTheLookClickListener,
                            val encapsule: Encapsule?,
                            limit: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Filled only in init and never changed afterwards, so getItemCount stays fixed for the
	 * adapter's lifetime.
	 */
	val mProductList: ArrayList<Product> = ArrayList()
	var isBundleOfferEnabled: Boolean = false

	init {
		if (encapsule != null) {
			if (encapsule.products != null) {
				var i: Int = 0
				// Stops at limit kept products or at the end of the source list. Example: with
				// limit 3 and products a, null, b, c, the loop keeps a, b and c.
				while (mProductList.size < limit && i < encapsule.products.size) {
					if (encapsule.products[i] != null && encapsule.products[i].fnlColorVariantData != null)
						mProductList.add(encapsule.products[i])
					i++
				}
			}
			// Read once, so holders created later get the value the capsule had at construction.
			isBundleOfferEnabled = encapsule.isBundleOfferEnabled
		}
	}

	override fun getItemCount(): Int = mProductList.size

	override fun getItemId(position: Int): Long = position.toLong()

	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
		val product = mProductList[position]
		(viewHolder as NewSTLProductViewHolder).setShopTheLookData(product)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = if (LuxeUtil.isLuxeEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.luxe_bottom_shop_the_look, parent, false)
		else LayoutInflater.from(parent.context).inflate(R.layout.new_row_shop_the_look, parent, false)
		// The !! holds here because the list can only be non-empty when encapsule was non-null,
		// and a holder is only created when there is at least one item.
		return NewSTLProductViewHolder(view, shopTheLookClickListener, encapsule!!, isBundleOfferEnabled)
	}
}

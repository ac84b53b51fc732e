/*
 * Shows a capsule's products in a RecyclerView, followed by a single load-more footer cell.
 * getItemViewType treats the position just past the last product as the footer. onCreateViewHolder
 * picks a luxe or standard layout for each view type and hands the click and navigation callbacks,
 * plus the capsule id, title and list type, to the new holder. onBindViewHolder then fills each
 * holder with its product, or sets up the footer. A null product list gives no cells at all, not
 * even the footer.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.adapter.ProductCapsuleLoadMoreViewHolder
import com.vallelia.ajio.pdp.callbacks.CapsuleNavigationCallback
import com.vallelia.ajio.pdp.callbacks.OnProductClickListenerCapsulePDP
import com.vallelia.ajio.pdp.viewholders.ProductViewHolder
import com.vallelia.ajio.pdprefresh.holders.NewCapsuleProductViewHolder
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.LuxeUtil

class NewCapsuleProductsAdapter(val onProductClickListenerCapsulePDP: OnProductClickListenerCapsulePDP,
                                val capsuleNavigationCallback: CapsuleNavigationCallback,
                                val productList: List<Product>?,
                                val listType: String,
                                val capsuleId: String,
                                val capsuleTitle: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {
		const val PRODUCT_VIEW: Int = 0
		const val LOAD_MORE_VIEW: Int = 1
	}

	// One extra slot for the load-more footer
	override fun getItemCount(): Int {
		// Example: 4 products give 5 cells, with positions 0 to 3 for products and position 4 for
		// the footer; a null list gives 0 cells.
		return if (productList != null) productList.size + 1
		else 0
	}

	override fun getItemViewType(position: Int): Int {
		// The footer always sits at index productList.size, which is one past the last product
		// index.
		if (productList != null && position == productList.size) {
			return LOAD_MORE_VIEW
		}
		return PRODUCT_VIEW
	}

	/**
	 * The id is just the position, so it follows the slot rather than the product shown in it.
	 */
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			PRODUCT_VIEW -> {
				// The !! only runs when the list is non-null, because a null list makes
				// getItemCount return 0 and nothing gets bound.
				val product = productList!![position]
				(viewHolder as NewCapsuleProductViewHolder).setProductData(product)
			}
			LOAD_MORE_VIEW -> (viewHolder as ProductCapsuleLoadMoreViewHolder).setLoadMoreData()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
		LOAD_MORE_VIEW -> {
			// The luxe flag is read each time a holder is created, so holders made before and
			// after a change in the flag can use different layouts.
			val view = if (LuxeUtil.isLuxeEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.luxe_pdp_load_more_capsule_button, parent, false)
			else LayoutInflater.from(parent.context).inflate(R.layout.new_pdp_load_more_capsule_button, parent, false)
			ProductCapsuleLoadMoreViewHolder(view, capsuleId, capsuleNavigationCallback)
		}
		else -> {
			val view = if (LuxeUtil.isLuxeEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.luxe_new_row_shop_the_look, parent, false)
			else LayoutInflater.from(parent.context).inflate(R.layout.new_row_shop_the_look, parent, false)
			NewCapsuleProductViewHolder(view, onProductClickListenerCapsulePDP, capsuleTitle, capsuleId, listType)
		}
	}

	/**
	 * Only holders of type ProductViewHolder get recycle() called; any other holder is left as it
	 * is.
	 */
	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		if (holder is ProductViewHolder) {
			holder.recycle()
		}
	}
}

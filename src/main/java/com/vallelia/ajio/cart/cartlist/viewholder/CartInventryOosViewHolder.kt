/*
 * Hosts a horizontal list of out-of-stock cart entries inside one cart row. initLayout attaches a
 * WrapperLinearLayoutManager once, at construction. Each setData then builds a new
 * CartInventoryOOSAdapter from the given entries and the shared click listener.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.adapter.CartInventoryOOSAdapter
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartEntry

class CartInventryOosViewHolder(itemView : View, onCartClickListener: OnCartClickListener, context: Context) : RecyclerView.ViewHolder(itemView) {

	private var inventoryRv: RecyclerView? = null
	private var oosNoOfItemsTv: AjioTextView? = null
	private var context: Context = context
	private var mOnCartClickListener: OnCartClickListener = onCartClickListener

	init {
		initLayout(itemView)
	}

	fun initLayout(itemView: View) {
		inventoryRv = itemView.findViewById(R.id.inventory_oos_rv)
		oosNoOfItemsTv = itemView.findViewById(R.id.no_of_items_oos_tv)
		val layoutManager = WrapperLinearLayoutManager(context)
		layoutManager.orientation = LinearLayoutManager.HORIZONTAL
		inventoryRv?.layoutManager = layoutManager
	}

	fun setData(data : Any?) {
		// The cast is unchecked: data must be a non-null List of CartEntry, and a null throws
		// here.
		var list = data as List<CartEntry>
		// Replacing the adapter on each bind rebuilds the inner list instead of updating it.
		var oosAdapter = CartInventoryOOSAdapter(mOnCartClickListener,list)
		inventoryRv?.adapter = oosAdapter
	}
}

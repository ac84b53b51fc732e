package com.vallelia.ajio.cart.cartlist.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.adapter.CartInventoryOOSNewProductAdapterRefresh
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.UiUtils

import unnamed.ActionClickListener3

import java.util.ArrayList

/**
 * The newer out-of-stock block: the header with the count, the entries in a horizontal list, and
 * "remove all", which logs the removal (with the skus and the cart's age) and opens the sheet for
 * the out-of-stock items.
 */
class CartInventoryOOSNewViewHolderRefresh(
    view: View,
    val onCartClickListener: OnCartClickListener,
    val context: Context,
    val clickListener: ClosetItemClickListener?
) : RecyclerView.ViewHolder(view) {

    val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    private val oosHeaderTv: TextView? = view.findViewById(R.id.oosHeaderTv)
    private val oosCountTv: TextView? = view.findViewById(R.id.oosCountTv)
    private val removeAllTv: TextView? = view.findViewById(R.id.oosInfoRefresh)
    private val oosList: RecyclerView? = view.findViewById(R.id.oosList)

    init {
        oosList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun setData(oosEntries: ArrayList<CartEntry>?, cartEntryCount: Int, cartAge: String) {
        val count = oosEntries?.size ?: 0
        oosHeaderTv?.text = UiUtils.getString(R.string.cart_out_of_stock_alert)
        oosCountTv?.text = UiUtils.getString(R.string.oos_cart_label, count)
        oosList?.adapter = CartInventoryOOSNewProductAdapterRefresh(onCartClickListener, oosEntries, clickListener, false)
        // "Remove all" is offered only while the bag holds other items besides the out-of-stock ones.
        removeAllTv?.visibility = if (count > 0 && cartEntryCount > count) View.VISIBLE else View.GONE
        removeAllTv?.setOnClickListener(ActionClickListener3(this, oosEntries ?: ArrayList<CartEntry>(), 0, cartAge))
    }
}

/*
 * Binds one of the restored-entry rows by type. setData stores the type, picks the matching entry
 * list from the cart, sets the label and the message, and gives the horizontal list a new adapter
 * over a copy of those entries. The close icon's listener is set once in init and reads the stored
 * type when tapped, so it reports the type of the latest bind.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.adapter.MergeOOSProductsAdapter
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.UiUtils

import java.util.ArrayList

/**
 * One row for three kinds of entries restored into the cart: type 3 the out-of-stock ones, 4 the
 * low-stock ones, 5 the merged ones. Its close icon hands the row's removal to the listener.
 */
class MergedOOSProductsViewHolderRefresh(view: View, val onCartClickListener: OnCartClickListener, val context: Context) :
    RecyclerView.ViewHolder(view) {

    private val productsList: RecyclerView = view.findViewById(R.id.merge_oos_product_list)
    private val labelTv: TextView = view.findViewById(R.id.tv_merge_oos_label)
    private val messageTv: TextView = view.findViewById(R.id.tv_merge_oos_message)
    private var type = 0

    init {
        productsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { onCartClickListener.onCloseClick(type) }
    }

    fun setData(cart: Cart?, type: Int) {
        this.type = type
        // Any type other than 3 or 4 falls through to the merged entries; the value is not
        // checked.
        val entries: List<CartEntry>? = when (type) {
            3 -> cart?.oosCartEntries
            4 -> cart?.lowStockCartEntries
            else -> cart?.mergedCartEntries
        }
        // Only type 3 uses the fixed out-of-stock label; the other types take the header of the
        // cart's service error, which may be null.
        labelTv.text = if (type == 3) UiUtils.getString(R.string.out_of_stock) else cart?.serviceError?.messageHeader
        messageTv.text = cart?.serviceError?.messageDescription
        // A null entry list gives the adapter null rather than an empty copy.
        productsList.adapter = MergeOOSProductsAdapter(entries?.let { ArrayList(it) })
    }
}

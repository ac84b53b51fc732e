/*
 * The holder owns the product list in item, and the inner adapter reads that list directly, so
 * each change to item needs a notify call before the strip redraws. Replacing, appending and
 * clearing all work on that one list. setData hides the whole row while the list is empty. The
 * scroll listener given at construction is attached to the strip and handles its scrolling.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.adapter.ClosetViewHolder
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.preferences.AppPreferences

import unnamed.ActionClickListener2
import unnamed.ViewActionRunnable

/**
 * The wishlist strip under the cart: the wishlisted products side by side, more loaded as the
 * strip scrolls, and "view all", which opens the wishlist.
 */
class CartWishListHolder(
    view: View,
    private val closetItemClickListener: ClosetItemClickListener?,
    products: List<Product>?,
    recyclerViewScrollListener: RecyclerViewScrollListener?,
    val cartItemsCallback: CartItemsCallback?
) : RecyclerView.ViewHolder(view) {

    /** The products the strip shows. */
    var item: ArrayList<Product> = ArrayList(products ?: emptyList())
    private val closetList: RecyclerView = view.findViewById(R.id.closet_list)
    /**
     * There is one adapter per holder; it keeps no copy of its own and reads the outer item list
     * on every count and bind.
     */
    private val adapter = WishListAdapter()

    init {
        closetList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        closetList.adapter = adapter
        recyclerViewScrollListener?.let { closetList.addOnScrollListener(it) }
        view.findViewById<View>(R.id.viewAll)?.setOnClickListener(ActionClickListener2(this, 22))
    }

    fun setData() {
        itemView.visibility = if (item.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows the given products (posted back after a list change). */
    fun bind(products: List<Product>) {
        // This is an identity check: the same list object as item is kept as it is, while any
        // other list is copied, so later changes to the caller's list do not reach the strip.
        if (products !== item) {
            item = ArrayList(products)
        }
        adapter.notifyDataSetChanged()
        setData()
    }

    fun addItemInList(products: MutableList<Product>) {
        item.addAll(products)
        // The adapter is not notified here; this method only posts a runnable to the list, and the
        // runnable runs later on the UI thread.
        closetList.post(ViewActionRunnable(this, 11))
    }

    fun clear() {
        // Unlike bind, clear does not call setData, so the row keeps its current visibility while
        // the strip is empty.
        item.clear()
        adapter.notifyDataSetChanged()
    }

    fun getWishList(): ArrayList<Product> = item

    fun onNotifyPrevItemChange(position: Int) {
        // Positions outside the current list are ignored; for example, position 5 with 3 items
        // notifies nothing.
        if (position >= 0 && position < item.size) {
            adapter.notifyItemChanged(position)
        }
    }

    fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    private inner class WishListAdapter : RecyclerView.Adapter<ClosetViewHolder>() {

        override fun getItemCount(): Int = item.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClosetViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.closet_list_from_cart_layout, parent, false)
            return ClosetViewHolder(row, AppPreferences(parent.context), closetItemClickListener)
        }

        override fun onBindViewHolder(holder: ClosetViewHolder, position: Int) {
            // Each card also receives the total list size.
            holder.setClosetData(item[position], item.size)
        }
    }
}

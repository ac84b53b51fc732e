/*
 * Turns one product list into grid rows. Position 0 is the price-drop header while priceDropped is
 * set and the list is not empty. The last position is the load-more footer while the list is not
 * empty and the scroll listener still reports more pages. Every position between them is a product
 * cell. The header and footer tests are worked out again on each call, so item count, view type
 * and the position-to-index shift stay in step with the current list and flag. Both setters
 * replace their state whole and redraw every row.
 */
package com.vallelia.ajio.closet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.refresh.ClosetLoadMoreViewHolder
import com.vallelia.ajio.closet.adapter.refresh.ClosetPriceDropViewHolder
import com.vallelia.ajio.closet.adapter.refresh.ClosetViewHolderRefresh
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.services.data.Product.Product

/**
 * The wish list grid: an optional price-drop header row (type 8, full width), the products in
 * alternating even (7) and odd (6) cells, and a load-more footer (type 3, full width) while more
 * pages remain.
 */
open class NewClosetAdapter(
    private var productList: ImmutableList<Product>,
    val onClosetListProductClickListener: OnClosetListProductClickListener,
    val recyclerViewScrollListener: RecyclerViewScrollListener,
    private var priceDropped: Boolean = false,
    private var listImages: ArrayList<String> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on each product bind; setting it does not redraw, so rows already bound keep the old
     * mode until the next notify.
     */
    var isSelectionMode = false

    private fun hasHeader(): Boolean = priceDropped && productList.isNotEmpty()

    /**
     * With an empty list neither header nor footer shows, so the grid has zero rows.
     */
    private fun hasFooter(): Boolean = productList.isNotEmpty() && !recyclerViewScrollListener.isLastPage

    /** The product index of an adapter position: one less while the header row shows. */
    private fun productIndex(position: Int): Int = if (hasHeader()) position - 1 else position

    /**
     * Example: 5 products with header and footer give 7 rows, with the footer at position 6.
     */
    override fun getItemCount(): Int {
        var count = productList.size
        if (hasHeader()) count++
        if (hasFooter()) count++
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the cases in onCreateViewHolder.
        if (position == 0 && hasHeader()) return 8
        if (hasFooter() && position == itemCount - 1) return 3
        // Example with the header showing: position 1 is index 0 and gets type 7 (even layout),
        // position 2 is index 1 and gets type 6; without the header, position 0 is index 0 and
        // gets 7.
        return if (productIndex(position) % 2 == 0) 7 else 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            8 -> ClosetPriceDropViewHolder(inflater.inflate(R.layout.row_merge_oos_products, parent, false), onClosetListProductClickListener)
            3 -> ClosetLoadMoreViewHolder(inflater.inflate(R.layout.closet_load_more_view, parent, false), recyclerViewScrollListener)
            // Both product types use the same holder class and differ only in layout, so binding
            // treats them alike.
            7 -> ClosetViewHolderRefresh(inflater.inflate(R.layout.plp_product_row_even, parent, false), onClosetListProductClickListener)
            6 -> ClosetViewHolderRefresh(inflater.inflate(R.layout.plp_product_row_odd, parent, false), onClosetListProductClickListener)
            else -> ClosetViewHolderRefresh(inflater.inflate(R.layout.plp_product_row_view, parent, false), onClosetListProductClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ClosetPriceDropViewHolder -> holder.setPriceDropView(listImages)
            is ClosetLoadMoreViewHolder -> holder.setLoaderView()
            is ClosetViewHolderRefresh -> {
                val index = productIndex(position)
                // The range check skips any position that does not map onto a product.
                if (index >= 0 && index < productList.size) {
                    // Passes the adapter position, which still counts the header, not the product
                    // index; the selected flag is always false here.
                    holder.setProductData(productList[index], isSelectionMode, false, position)
                }
            }
        }
    }

    /**
     * Keeps the caller's image list itself and redraws every row.
     */
    fun setPriceDropped(priceDropped: Boolean, listImages: ArrayList<String>) {
        this.priceDropped = priceDropped
        this.listImages = listImages
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list and redraws; the caller hands in an immutable snapshot, so later
     * changes to its own list show only after the next call.
     */
    fun setProductList(productList: ImmutableList<Product>) {
        this.productList = productList
        notifyDataSetChanged()
    }
}

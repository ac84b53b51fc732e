/*
 * Shows products in a RecyclerView, with an optional caller-supplied header row before them and an
 * optional load-more footer row after them. The useHeader and useFooter flags are fixed at
 * construction and decide whether those rows exist. getItemCount adds one row for each flag that
 * is set. When the list is not a grid, each product card gets a fixed width of 150dp.
 */
package com.vallelia.ajio.ondemand.collections.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.HeaderRecyclerViewAdapter
import com.vallelia.ajio.ondemand.collections.OnProductClickListener
import com.vallelia.ajio.services.data.Product.Product

class CapsuleProductListAdapter(private val onProductClickListener: OnProductClickListener,
                                private val productList: MutableList<Product>?,
                                private val isGridLayout: Boolean,
                                private val useHeader: Boolean,
                                private val useFooter: Boolean
) : HeaderRecyclerViewAdapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set through setHeaderView before the header row is created when useHeader is true,
     * because onCreateHeaderViewHolder asserts it is non-null.
     */
    private var headerView: View? = null

    fun setHeaderView(view: View) {
        headerView = view
    }

    override fun getBasicItemCount(): Int = productList?.size ?: 0

    /**
     * Example: 5 products with both header and footer on gives 7 rows, and a null product list
     * with neither gives 0.
     */
    override fun getItemCount(): Int {
        var count = basicItemCount
        if (useHeader()) ++count
        if (useFooter()) ++count
        return count
    }

    override fun onBindBasicItemView(baseholder: RecyclerView.ViewHolder, position: Int) {
        (baseholder as CapusleProductListViewHolder).bindData(productList!![position])
    }

    override fun getBasicItemType(position: Int): Int {
        // Returning the position itself means no two product rows report the same basic type.
        return position
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeaderViewHolder(headerView!!)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.load_more_layout, parent, false))
    }

    override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listItemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_product_list_new, parent, false)
        if (!this.isGridLayout) {
            // Converts 150dp to pixels, rounding to the nearest pixel: density 1.5 gives 225.5,
            // which truncates to 225, and density 2.0 gives 300.5, which truncates to 300.
            val scale = parent.context.resources.displayMetrics.density
            val width = (150 * scale + 0.5f).toInt()
            val layoutParams = listItemView.layoutParams
            layoutParams.width = width
            listItemView.layoutParams = layoutParams
        }
        return CapusleProductListViewHolder(listItemView, onProductClickListener)
    }

    /**
     * The footer has no data to bind, so the inflated load-more layout is shown as it is.
     */
    override fun onBindFooterView(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun onBindHeaderView(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun useFooter(): Boolean {
        return useFooter
    }

    override fun useHeader(): Boolean {
        return useHeader
    }
}

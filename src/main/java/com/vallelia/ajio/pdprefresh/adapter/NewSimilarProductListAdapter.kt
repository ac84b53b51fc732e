/*
 * Supplies the rows of a RecyclerView that lists products similar to the one on a product page. It
 * can add one trailing links row. The remote config integer "pdpSimilarProductListType", together
 * with isLuxe and isSTLPopup, decides which holder onCreateViewHolder builds. getItemCount and
 * getItemViewType both call hasLinksRow to decide whether that final links position exists.
 * Product-grid and luxe holders get the adapter itself as their click callback. The adapter
 * forwards clicks and closet changes to productClickListener, tagged with listType or a fixed
 * label.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.viewholders.UsefulLinksHolder
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.holders.NewSimilarProductHorizontalViewHolder
import com.vallelia.ajio.plp.adapter.LuxeProductViewHolder
import com.vallelia.ajio.plp.adapter.NewProductViewHolder
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.SaleGAData
import com.vallelia.ajio.utility.SaleUtil
import unnamed.ConfigNumberHelper

class NewSimilarProductListAdapter(
    private val productClickListener: OnProductClickListener?,
    private val productList: List<Product?>?,
    private val listType: String,
    private val isLuxe: Boolean,
    private val isSTLPopup: Boolean,
    private val isShowRating: Boolean? = null,
    screenName: String? = null,
    screenListName: String? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnPLPProductClickListener {

    /**
     * Set similarListener and product before the list lays out rows. hasLinksRow reads both, and
     * UsefulLinksHolder receives them only when it is created.
     */
    var similarListener: SimilarPopListener? = null
    var product: Product? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A config value of 0 gives every row the horizontal layout, whatever isLuxe, isSTLPopup
        // or viewType are. For that reason hasLinksRow never adds a links row in this case.
        return if (ConfigNumberHelper.getConfigInt(
                AJIOApplication.Companion,
                ConfigManager.Companion,
                "pdpSimilarProductListType"
            ) == 0
        ) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.new_similar_product_list_layout_horizontal_row, parent, false)
            NewSimilarProductHorizontalViewHolder(view, productClickListener, listType)
        } else if (!isLuxe) {
            val view: View = if (isSTLPopup) {
                // View type 18 comes only from getItemViewType's last position when hasLinksRow is
                // true. The early return skips the NewProductViewHolder built below.
                if (viewType == 18) {
                    val view1 = LayoutInflater.from(parent.context)
                        .inflate(R.layout.useful_links_item, parent, false)
                    return UsefulLinksHolder(view1, product, similarListener)
                }
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.stl_popup_product_row, parent, false)
            } else {
                // getItemViewType gives odd positions type 7, so position 1 inflates
                // plp_product_row_even and position 0 inflates plp_product_row_odd.
                if (viewType == 7) {
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.plp_product_row_even, parent, false)
                } else {
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.plp_product_row_odd, parent, false)
                }
            }
            NewProductViewHolder(
                view,
                this,
                null,
                SaleUtil.isSalePDP(isLuxe),
                listType,
                isSTLPopup,
                isShowRating
            )
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.luxe_pdp_similar_to_layout, parent, false)
            LuxeProductViewHolder(
                view,
                parent.context,
                this,
                null,
                SaleUtil.isSalePDP(true)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The links row sits one past the last product, so it must return before productList is
        // indexed by position.
        if (holder is UsefulLinksHolder) {
            holder.setData()
            return
        }
        val product = productList!![position]
        if (holder is LuxeProductViewHolder) {
            holder.setProductData(product)
        } else if (holder is NewProductViewHolder) {
            holder.setProductData(position, product)
        } else if (holder is NewSimilarProductHorizontalViewHolder) {
            // A null entry leaves the horizontal holder unbound. The holder receives itemCount,
            // which here never includes a links row.
            product?.let { holder.setProductData(it, itemCount) }
        }
    }

    override fun getItemCount(): Int {
        var productCount = productList?.size ?: Integer.valueOf(0)
        // For example, 5 products with the links row give 6 rows, and position 5 is the links row.
        if (!hasLinksRow()) {
            return productCount
        }
        // Extra trailing row for the useful links item
        return productCount + 1
    }

    /**
     * The trailing links row appears only when both product and similarListener are set, in the
     * non-luxe STL popup, and the remote config value is not 0 (where onCreateViewHolder builds it).
     */
    private fun hasLinksRow(): Boolean {
        return product != null && similarListener != null && !isLuxe && isSTLPopup &&
            ConfigNumberHelper.getConfigInt(
                AJIOApplication.Companion,
                ConfigManager.Companion,
                "pdpSimilarProductListType"
            ) != 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Without a links row, the type alternates by position: position 0 gives 6 and position 3
        // gives 7. With 4 products and a links row, itemCount is 5, so position 4 gives 18.
        return if (!hasLinksRow() || position != itemCount - 1) {
            if (position % 2 == 0) 6 else 7
        } else 18
    }

    override fun onItemClicked(
        productCode: String?,
        clickedPosition: Int,
        clickedProduct: Product?,
        price: String?,
        discount: Float,
        saleGAData: SaleGAData?,
    ) {
        // Only the clicked product, its position and listType are passed on. productCode, price,
        // discount and saleGAData are dropped.
        if (productClickListener != null) {
            productClickListener?.onItemClicked(clickedProduct, clickedPosition, listType)
        }
    }

    override fun showSimilarProducts(product: Product?, gaLabel: String?) {}

    override fun addToCloset(product: Product?, itemCode: String?) {
        // Closet changes are passed on with the fixed label "similar products widget" plus
        // isSTLPopup.
        productClickListener?.addToCloset(product, itemCode, "similar products widget", isSTLPopup)
    }

    override fun removeFromCloset(product: Product?, itemCode: String?) {
        productClickListener?.removeFromCloset(product, itemCode, "similar products widget", isSTLPopup)
    }

    override fun onDodTimerFinished() {}
}

/*
 * Feeds a RecyclerView with a capsule's products followed by one load-more row. Item count, view
 * type and binding all derive from productList. Positions 0 to size-1 are products bound through
 * CapsuleProductViewHolder. Position size is the load-more row, whose click navigates to the
 * capsule through capsuleNavigationCallback. A null list shows no rows at all, not even load-more.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.CapsuleNavigationCallback
import com.vallelia.ajio.pdp.callbacks.OnProductClickListenerCapsulePDP
import com.vallelia.ajio.pdp.viewholders.CapsuleProductViewHolder
import com.vallelia.ajio.pdp.viewholders.ProductViewHolder
import com.vallelia.ajio.services.data.Product.Product

class CapsuleProductsAdapter(private val onProductClickListenerCapsulePDP: OnProductClickListenerCapsulePDP,
                             private val capsuleNavigationCallback: CapsuleNavigationCallback,
                             private val productList: List<Product>?,
                             private val listType: String,
                             private val capsuleId: String,
                             private val capsuleTitle:String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val PRODUCT_VIEW = 0
        const val LOAD_MORE_VIEW = 1
    }

    // One extra row at the end for the load-more button
    override fun getItemCount(): Int = productList?.let { productList.size+1 } ?:0

    /**
     * For a list of 3, positions 0 to 2 give PRODUCT_VIEW and position 3 gives LOAD_MORE_VIEW.
     * With a null list the count is 0, so this is never asked.
     */
    override fun getItemViewType(position:Int): Int = if(position == productList?.size) LOAD_MORE_VIEW else PRODUCT_VIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOAD_MORE_VIEW) {
             val view = LayoutInflater.from(parent.context).inflate(R.layout.pdp_load_more_capsule_button, parent, false)
             ProductCapsuleLoadMoreViewHolder(view,capsuleId,capsuleNavigationCallback)
       }else{
             val view = LayoutInflater.from(parent.context).inflate(R.layout.row_shop_the_look, parent, false)
             CapsuleProductViewHolder(view, onProductClickListenerCapsulePDP, capsuleTitle,capsuleId, listType)
       }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)){
            PRODUCT_VIEW -> {
                (viewHolder as CapsuleProductViewHolder).setProductData(productList!![position])
            }
            LOAD_MORE_VIEW ->{
                (viewHolder as ProductCapsuleLoadMoreViewHolder).setLoadMoreData()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only holders that are ProductViewHolder instances get recycle(), and the others are left
        // as they are.
        if (holder is ProductViewHolder) holder.recycle()
    }

    /**
     * Ids equal positions, so an item's id shifts whenever the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}

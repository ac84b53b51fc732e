/*
 * Renders the horizontal item row of one home product widget from a product list owned by the
 * callback and looked up by parent row position. Nothing is cached here, so the count, type and
 * bind steps all re-read that shared list. getItemCount may append an explore-all placeholder
 * product to the list. getItemViewType turns each product's productType into a view type.
 * onCreateViewHolder then picks a luxe or regular layout for a shimmer, explore-all or product
 * holder, and onBindViewHolder fills it.
 */
package com.vallelia.ajio.home.landingpage.adapter.cms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomePageWidgetComponentCallback
import com.vallelia.ajio.home.landingpage.viewholder.cms.ExploreAllViewHolderProductWidget
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeWidgetShimmerSubViewHolder
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.pdp.callbacks.OnRecentlyViewedClickListener
import com.vallelia.ajio.pdprefresh.holders.NewRecentlyViewedHolder
import com.vallelia.ajio.services.data.Product.HomeWidgetTypes.HOME_WIDGET_TYPE_EXPLORE_ALL
import com.vallelia.ajio.services.data.Product.HomeWidgetTypes.HOME_WIDGET_TYPE_SHIMMER
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.LuxeUtil

/**
 * parentAdapterPosition is the key passed to getProductWidgetProducts. homeRowData is handed to
 * every holder, and its first banner's ctaSettings decide whether the explore-all tile is added.
 */
class HomeWidgetSubAdapter(
    private val homePageWidgetComponentCallback: HomePageWidgetComponentCallback? = null,
    val homeRowData: HomeRowData?,
    val parentAdapterPosition: Int,
    private val recentlyViewedClickListener: OnRecentlyViewedClickListener?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null callback, result or products list counts as 0, so the row is empty and no explore
        // tile is added.
        var dataSize =
            homePageWidgetComponentCallback?.getProductWidgetProducts(parentAdapterPosition)?.products?.size ?: 0
        val isExploreEnabled =
            homeRowData?.banners?.getOrNull(0)?.ctaSettings?.enable ?: false
        if (isExploreEnabled) {
            // With 4 products the last index is 3; with 0 it is -1, but the dataSize > 0 check
            // stops the lookup first.
            val lastPosition = dataSize - 1
            // An explore-all item is appended once, after loaded (non-shimmer) products
            val shouldAddExplore =
                dataSize > 0 && (homePageWidgetComponentCallback?.getProductWidgetProducts(parentAdapterPosition)?.products?.getOrNull(
                    lastPosition
                )?.productType != HOME_WIDGET_TYPE_EXPLORE_ALL.type && homePageWidgetComponentCallback?.getProductWidgetProducts(
                    parentAdapterPosition
                )?.products?.getOrNull(
                    lastPosition
                )?.productType != HOME_WIDGET_TYPE_SHIMMER.type
            )
            // The add changes the callback-owned list, so later type and bind calls see the
            // placeholder at the end. Because the last item is then explore-all, repeated count
            // calls don't append it again. With 4 loaded products the count becomes 5 and position
            // 4 is explore-all, while a list ending in shimmer gets no tile.
            if (shouldAddExplore) {
                val product = Product()
                product.productType = HOME_WIDGET_TYPE_EXPLORE_ALL.type
                homePageWidgetComponentCallback?.getProductWidgetProducts(parentAdapterPosition)?.products?.add(product)
                dataSize++
            }
        }
        return dataSize
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeWidgetShimmerSubViewHolder -> {
                holder.setData()
            }
            is NewRecentlyViewedHolder -> {
                // getOrNull passes null to setRecentlyViewed for a position past the end of the
                // list.
                val data = homePageWidgetComponentCallback?.getProductWidgetProducts(parentAdapterPosition)?.products?.getOrNull(position)
                holder.setRecentlyViewed(data)
            }

            is ExploreAllViewHolderProductWidget -> {
                holder.setData()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            HOME_WIDGET_TYPE_SHIMMER.type -> {
                // Luxe mode switches only the layout here and in the other branches; the holder
                // class stays the same.
                if (LuxeUtil.isLuxeEnabled()) {
                    val view =
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.luxe_product_shimmer, parent, false
                        )
                    return HomeWidgetShimmerSubViewHolder(itemView = view, homeRowData = homeRowData)
                } else {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.product_shimmer, parent, false)
                    return HomeWidgetShimmerSubViewHolder(itemView = view, homeRowData = homeRowData)
                }}
            HOME_WIDGET_TYPE_EXPLORE_ALL.type -> {
                if (LuxeUtil.isLuxeEnabled()) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_dynamic_widget_explore_luxe,
                            parent,
                            false
                        )
                    return ExploreAllViewHolderProductWidget(
                        itemView = view,
                        homeRowData = homeRowData,
                        recentlyViewedClickListener = recentlyViewedClickListener
                    )
                } else {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_dynamic_widget_explore_all,
                            parent,
                            false
                        )
                    return ExploreAllViewHolderProductWidget(
                        itemView = view,
                        homeRowData = homeRowData,
                        recentlyViewedClickListener = recentlyViewedClickListener
                    )
                }
            }
            else -> {
                // Every productType other than shimmer or explore-all, including unknown values,
                // gets a product row holder marked as coming from a home product widget.
                if (LuxeUtil.isLuxeEnabled()) {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.new_luxe_product_widget_row, parent, false
                    )
                    return NewRecentlyViewedHolder(
                        view = view, onRecentlyViewedClickListener = recentlyViewedClickListener, isFromHomeProductWidget = true, homeRowData = homeRowData,)
                }else{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.new_ajio_product_widget_row, parent, false
                )
                return NewRecentlyViewedHolder(
                    view = view, onRecentlyViewedClickListener = recentlyViewedClickListener, isFromHomeProductWidget = true, homeRowData = homeRowData,)}
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun getItemViewType(position: Int): Int {
        // A missing callback, list or item, or any null in the chain, reports the shimmer type, so
        // such positions show a shimmer placeholder.
        return (homePageWidgetComponentCallback?.getProductWidgetProducts(parentAdapterPosition)?.products?.getOrNull(
            position
        )?.productType ?: HOME_WIDGET_TYPE_SHIMMER.type)
    }
}

/*
 * Drives the search screen list from rows of HomeRowData. Each row's type becomes a view type,
 * which selects a carousel, recent-search, image-search or empty space holder. getItemViewType
 * applies store and feature checks, so a carousel or image-search row that is switched off is
 * shown as a space row instead of being dropped, and onCreateViewHolder maps that type back to a
 * layout. Recent search suggestions are held apart from the rows and replaced through
 * updateRecentlyViewedSearchCount, which redraws everything. A carousel attached to the window
 * starts its animation and timer and reports impressions.
 */
package com.vallelia.ajio.search.adapter

import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCarouselVH
import com.vallelia.ajio.home.landingpage.viewholder.cms.SpaceViewHolder
import com.vallelia.ajio.kmm.shared.model.home.HomeViewTypes
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.search.SearchImageDelegate
import com.vallelia.ajio.search.data.SearchConfigInitializer
import com.vallelia.ajio.search.listener.SearchHistoryClickListener
import com.vallelia.ajio.search.viewholder.ImageSearchViewHolder
import com.vallelia.ajio.search.viewholder.RecentSearchViewHolder
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import org.json.JSONObject
import unnamed.InteropUtils

/**
 * searchDataList alone decides row count and types; searchSuggestions is read only by the
 * recent-search row and may be null, in which case that row stays unbound.
 */
@StabilityInferred(parameters = 0)
class SearchListAdapter(
    private val searchDataList: ArrayList<HomeRowData>,
    private var searchSuggestions: ArrayList<SuggestionSearchModel>? = null,
    private val homeComponentClickListener: HomeComponentClickListener,
    private val searchHistoryClickListener: SearchHistoryClickListener? = null,
    private val searchImageDelegate: SearchImageDelegate,
    var isEditEnable: Boolean = false,
    private val onGAEventHandlerListener: OnGAEventHandlerListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return searchDataList.size
    }

    /**
     * Example: a carousel row with Luxe off and Ajio trending categories disabled returns
     * ROW_TYPE_SPACE.type, so it still occupies a position as a space row and the item count is
     * unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        return when (searchDataList[position]?.type) {
            HomeViewTypes.ROW_TYPE_CAROUSEL -> {
                if (LuxeUtil.isLuxeEnabled()) {
                    if (SearchConfigInitializer.isLuxeTrendingCategoriesEnabled()) {
                        return HomeViewTypes.ROW_TYPE_CAROUSEL.type
                    }
                } else {
                    if (SearchConfigInitializer.isAjioTrendingCategoriesEnabled()) {
                        return HomeViewTypes.ROW_TYPE_CAROUSEL.type
                    }
                }
                return HomeViewTypes.ROW_TYPE_SPACE.type
            }
            HomeViewTypes.ROW_TYPE_IMAGE_SEARCH_WIDGET -> {
                // Store checks run in order: street store first, then Fleek, then the default
                // store, where image search is also refused whenever Luxe is enabled.
                return if (StoreUtils.getStoreType() == StoreType.STORE_STREET.storeId) {
                    if (ConfigUtils.isImageSearchEnabledForStreet())
                        HomeViewTypes.ROW_TYPE_IMAGE_SEARCH_WIDGET.type
                    else
                        HomeViewTypes.ROW_TYPE_SPACE.type
                } else if (StoreUtils.isFleekEnabled()) {
                    if (ConfigUtils.isImageSearchEnabledForFleek())
                        HomeViewTypes.ROW_TYPE_IMAGE_SEARCH_WIDGET.type
                    else
                        HomeViewTypes.ROW_TYPE_SPACE.type
                } else {
                    if (ConfigUtils.isImageSearchEnabled() && !LuxeUtil.isLuxeEnabled())
                        HomeViewTypes.ROW_TYPE_IMAGE_SEARCH_WIDGET.type
                    else
                        HomeViewTypes.ROW_TYPE_SPACE.type
                }
            }
            else -> {
                // Other row types pass their own type value through, and a null row or null type
                // becomes a space row; any value with no branch in onCreateViewHolder also ends up
                // with a space holder.
                searchDataList[position]?.type?.type ?: HomeViewTypes.ROW_TYPE_SPACE.type
            }
        }
    }

    /**
     * Any view type other than carousel, recent search or image search, ROW_TYPE_SPACE included,
     * inflates the space layout, and onBindViewHolder leaves those holders unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == HomeViewTypes.ROW_TYPE_CAROUSEL.type) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.home_rotating_image_layout, parent, false)
            viewHolder = HomeCarouselVH(view, homeComponentClickListener, true, onGAEventHandlerListener = onGAEventHandlerListener)
        } else if (viewType == HomeViewTypes.ROW_TYPE_RECENT_SEARCH_WIDGET.type) {
            searchSuggestions?.size
            val view = LayoutInflater.from(parent.context).inflate(R.layout.search_view_row, parent, false)
            viewHolder = RecentSearchViewHolder(view, searchHistoryClickListener)
        } else if (viewType == HomeViewTypes.ROW_TYPE_IMAGE_SEARCH_WIDGET.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.image_search_layout, parent, false)
            viewHolder = ImageSearchViewHolder(view, searchImageDelegate)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_space_home, parent, false)
            viewHolder = SpaceViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Runs every time a holder is attached, so the animation, the timer and
     * sendImpressionRelatedData repeat on each attach; only the first banner's CMS impression is
     * guarded by the per-banner flag below.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HomeCarouselVH) {
            holder.startProgressAnimation(holder.itemPosition)
            holder.startTimer()
            holder.sendImpressionRelatedData(holder.getLayoutPosition(), "search screen", "search screen")
            val bannerData: List<BannerData>? = holder.bannerData
            if (bannerData != null && !bannerData.isEmpty()) {
                val data = bannerData[0]
                // Banner impression is pushed only once per banner
                if (!data.isAnalyticsEventPushed) {
                    val bannerUrl = data.bannerUrl
                    if (bannerUrl != null && !bannerUrl.isEmpty()) {
                        // The flag lives on the BannerData object and is set before any sending,
                        // so that object is not reported again on a later attach.
                        data.isAnalyticsEventPushed = true
                        AnalyticsManager.getInstance().ga.trackCMSLandingPageCustomDimension(data.bannerUrl)
                        // The payload goes out as a Message carrying a JSON object;
                        // componentPosition and bannerPosition are both read from this same
                        // holder, so both describe the carousel row's place in the list, not an
                        // index inside the carousel.
                        val message = Message()
                        message.what = 1003
                        val jsonObject = JSONObject()
                        jsonObject.put("bannerImpression", data.bannerUrl!!)
                        jsonObject.put("componentPosition", holder.getLayoutPosition())
                        jsonObject.put("bannerPosition", holder.getAbsoluteAdapterPosition())
                        jsonObject.put("screenName", "search screen")
                        jsonObject.put("screenType", "search screen")
                        jsonObject.put("servedFromCms", true)
                        jsonObject.put("pageType", GAHelper.getPageType())
                        message.obj = jsonObject
                        InteropUtils.sendAnalyticsMessage(AnalyticsGAEventHandler.Companion, message)
                            .setOnGAEventHandlerListener(onGAEventHandlerListener)
                    }
                }
            }
        }
    }

    /**
     * Carousel rows bind their own HomeRowData, image search binds with no row data, recent-search
     * rows get the whole suggestion list and are skipped while it is null, and space holders need
     * nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeCarouselVH) {
            holder.setData(searchDataList[position])
        } else if (holder is ImageSearchViewHolder) {
            holder.setData()
        } else if (holder is RecentSearchViewHolder) {
            searchSuggestions?.let { holder.setData(it) }
        }
    }

    /**
     * Stores the given list reference as the new suggestions, then notifyDataSetChanged rebinds
     * every row, including the recent-search row that reads it; the row count does not change
     * because it comes from searchDataList.
     */
    fun updateRecentlyViewedSearchCount(searchList: ArrayList<SuggestionSearchModel>) {
        this.searchSuggestions = searchList
        notifyDataSetChanged()
    }

}

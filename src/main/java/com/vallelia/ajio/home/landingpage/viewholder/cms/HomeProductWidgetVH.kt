/*
 * Binds a home-page product carousel row and tracks how far the user has scrolled through it.
 * setData collapses the row to 0×0 when there is nothing to show or when the callback reports the
 * hide product type. Otherwise it restores the row's original size and fills the title and
 * subtitle. It then asks the callback for product data, builds the horizontal adapter and restores
 * scroll position from ScrollStateHolder under the first banner's uuid. onRecycled saves that
 * position under the same key. After a bind and whenever scrolling stops, scrollPosition is raised
 * to the furthest fully visible item.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandlerMultipleWidget
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.customviews.CustomLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.ScrollStateHolder
import com.vallelia.ajio.home.landingpage.adapter.cms.HomeWidgetSubAdapter
import com.vallelia.ajio.home.landingpage.listener.cms.HomePageWidgetComponentCallback
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.pdp.callbacks.OnRecentlyViewedClickListener
import com.vallelia.ajio.services.data.Product.HomeWidgetTypes
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeProductWidgetVH(
    val itemView: View,
    val homePageWidgetComponentCallback: HomePageWidgetComponentCallback? = null,
    private val onGAEventHandlerListener: OnGAEventHandlerListener,
    private val recentlyViewedClickListener: OnRecentlyViewedClickListener?,
    val isRecentlyViewed: Boolean? = false,
    private val scrollStateHolder: ScrollStateHolder,
) : RecyclerView.ViewHolder(itemView), ScrollStateHolder.ScrollStateKeyProvider {
    val parentLayout: ConstraintLayout = itemView.findViewById(R.id.product_widget_parent)
    /**
     * Captured once at construction because setData overwrites these layout params with 0×0 and
     * later needs the original values to undo that.
     */
    private val parentWidth: Int = parentLayout.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
    private val parentHeight: Int = parentLayout.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
    val titleTv: AjioTextView = itemView.findViewById(R.id.product_widget_title_tv)
    val subtitleTv: AjioTextView = itemView.findViewById(R.id.product_widget_subtitle_tv)
    val productRv: RecyclerView = itemView.findViewById(R.id.home_product_widget_rv)

    val analyticsGAEventHandlerMultipleWidget: AnalyticsGAEventHandlerMultipleWidget

    /**
     * Set only when a heading is present, so a bind without one keeps the previous title.
     */
    var widgetTitle: String? = ""
    var widgetuuid: String? = ""
    var isImpressionSent: Boolean = false
    val componentCallback: HomePageWidgetComponentCallback? get() = homePageWidgetComponentCallback

    private var isVisibleToUser = false
    /**
     * Highest last-fully-visible index seen so far; it only grows and is not reset when the holder
     * is rebound.
     */
    private var scrollPosition = 0

    init {
        analyticsGAEventHandlerMultipleWidget = AnalyticsGAEventHandlerMultipleWidget.getInstance()
    }

    /**
     * Null until setData assigns widgetuuid, so the scroll state holder must only be used after
     * that assignment.
     */
    override fun getScrollStateKey(): String? {
        return widgetuuid
    }

    /**
     * Gives -1 when there is no LinearLayoutManager, no laid-out children, or the lookup throws.
     */
    val lastVisiblePosition: Int
        get() {
            val layoutManager = productRv.layoutManager
            var lastVisibleItemPosition = -1
            if (layoutManager != null && layoutManager is LinearLayoutManager && layoutManager.childCount > 0) {
                try {
                    lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                } catch (ex: Exception) {
                }
            }
            return lastVisibleItemPosition
        }

    fun setData(homeRowData: HomeRowData?) {
        if (homeRowData == null) {
            return
        }
        // Example: banners exist but the first has no productIds and isRecentlyViewed is false, so
        // the row collapses. A null isRecentlyViewed does not match false, so it is treated like a
        // recently viewed row here.
        if (homeRowData.banners.isNullOrEmpty() || (homeRowData.banners?.getOrNull(0)?.productIds.isNullOrEmpty() && isRecentlyViewed == false)) {
            parentLayout.layoutParams.run { height = 0; width = 0 }
            return
        }
        // Undoes any collapse left over from an earlier bind of this recycled holder.
        parentLayout.layoutParams.run { height = parentHeight; width = parentWidth }
        // Set background color and title for the row
        parentLayout.setBackgroundColor(Color.parseColor(homeRowData.bgColor ?: "#ffffff"))
        // Writes back into the row data object itself, so the recently viewed title stays on the
        // model.
        homeRowData.heading = if (isRecentlyViewed == true) UiUtils.getString(R.string.recently_viewed) else homeRowData.heading

        if (homeRowData.heading.isNullOrEmpty().not()) {
            widgetTitle = homeRowData.heading
            titleTv.text = homeRowData.heading
            titleTv.visible()
            homePageWidgetComponentCallback?.setWidgetTitle(homeRowData.heading)
        } else {
            titleTv.gone()
        }

        if (homeRowData.subHeading.isNullOrEmpty().not()) {
            subtitleTv.text = homeRowData.subHeading
            subtitleTv.visible()
        } else {
            subtitleTv.gone()
        }

        if ((homeRowData.banners?.size ?: 0) > 0) {
            // Hide the widget when its products are of the hide type
            val productType = homePageWidgetComponentCallback?.getProductWidgetProducts(bindingAdapterPosition)?.products?.getOrNull(0)?.productType
            // The title may already be set when this collapse happens. The data request and
            // adapter setup below are skipped.
            if (productType == HomeWidgetTypes.HOME_WIDGET_TYPE_HIDE.type) {
                parentLayout.layoutParams.run { height = 0; width = 0 }
                return
            }
            // Example: a recently viewed row requests with "HOME_RV_WIDGET", and any other row
            // requests with "BackGround_ProductWidget"; only the first banner's productIds are
            // passed.
            val pageName =  if(isRecentlyViewed == true) "HOME_RV_WIDGET" else "BackGround_ProductWidget"
            homePageWidgetComponentCallback?.getProductWidgetData(bindingAdapterPosition, homeRowData.banners?.getOrNull(0)?.productIds, pageName)
        }



        val subAdapter = HomeWidgetSubAdapter(homePageWidgetComponentCallback, homeRowData, bindingAdapterPosition, recentlyViewedClickListener )
        productRv.layoutManager = CustomLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false )
        productRv.adapter = subAdapter

        // Removing first keeps this single listener object from being registered twice across
        // rebinds.
        productRv.removeOnScrollListener( scrollListener )
        productRv.addOnScrollListener( scrollListener )
        // Must be assigned before the scroll state holder calls below, which read it through
        // getScrollStateKey.
        widgetuuid = homeRowData.banners?.getOrNull(0)?.uuid

        scrollStateHolder.run {
            setupRecyclerView( productRv, this@HomeProductWidgetVH )
            restoreScrollState( productRv, this@HomeProductWidgetVH )
        }

        // Posted so it runs after the list lays out its children; run right away, childCount is 0
        // and the position would be -1.
        productRv.post { this.sendProductImpressionEvents() }
    }

    /**
     * Saves under the current widgetuuid, so a later row with the same uuid restores this offset.
     */
    fun onRecycled() {
        scrollStateHolder.saveScrollState( productRv, this )
    }

    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            super.onScrollStateChanged(rv, newState)

            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                sendProductImpressionEvents()
            }
        }
    }

    fun sendProductImpressionEvents() {
        // Runs on the main thread, where the layout manager is read. Example: readings 3 then 5
        // leave 5, and scrolling back to 2 keeps 5.
        CoroutineScope( Dispatchers.Main ).launch {
            val lastPosition = lastVisiblePosition
            if (lastPosition > scrollPosition) {
                scrollPosition = lastPosition
            }
        }
    }

}

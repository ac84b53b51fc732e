/*
 * Binds one curated-widget row of the home landing page: it shows a title, subtitle and a
 * horizontal list of options, or collapses the row to zero size when there is nothing to show.
 * setData drives everything. It styles the row, asks widgetCallback to load the products for this
 * adapter position, and then wires the options list to a HomeCuratedWidgetSubAdapter. The row's
 * scroll position is saved and restored through scrollStateHolder, keyed by the first banner's
 * uuid. Scroll analytics are raised both from a posted check after layout and on demand through
 * curatedGaListener.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandlerMultipleWidget
import com.vallelia.ajio.analytics.handler.OnGACuratedWidgetEventHandlerListener
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.customviews.CustomLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.ScrollStateHolder
import com.vallelia.ajio.home.landingpage.adapter.cms.HomeCuratedWidgetSubAdapter
import com.vallelia.ajio.home.landingpage.listener.cms.HomePageWidgetComponentCallback
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.pdp.callbacks.ICuratedWidgetClickListener
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.services.data.options.CuratedLayoutType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeCuratedWidgetVH(val itemView: View,
                          val widgetCallback: HomePageWidgetComponentCallback? = null,
                          private val onGAEventHandlerListener: OnGAEventHandlerListener,
                          private val scrollStateHolder: ScrollStateHolder,
                          private val clickListener: ICuratedWidgetClickListener? = null,
                          private val curatedGaListener: OnGACuratedWidgetEventHandlerListener?
) : RecyclerView.ViewHolder(itemView), ScrollStateHolder.ScrollStateKeyProvider {
    /**
     * Last row passed to setData. It is kept so that analytics calls made later, outside setData,
     * can still report it.
     */
    private var rowData: HomeRowData? = null
    /**
     * Highest last-visible option index seen when scrolling stops. It only ever grows.
     */
    private var lastPosition: Int = 0
    val parentLayout: ConstraintLayout = itemView.findViewById(R.id.product_widget_parent)
    /**
     * Captured once at construction so that a recycled holder collapsed to 0x0 can get its
     * original size back on the next bind. Missing layout params default to MATCH_PARENT wide and
     * WRAP_CONTENT high.
     */
    private val parentWidth: Int = parentLayout.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
    private val parentHeight: Int = parentLayout.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
    val titleTv: AjioTextView = itemView.findViewById(R.id.product_widget_title_tv)
    val subtitleTv: AjioTextView = itemView.findViewById(R.id.product_widget_subtitle_tv)
    val optionsRV: RecyclerView = itemView.findViewById(R.id.home_product_widget_rv)
    private var isAttached: Boolean = false
    val analyticsGAEventHandlerMultipleWidget: AnalyticsGAEventHandlerMultipleWidget = AnalyticsGAEventHandlerMultipleWidget.getInstance()

    /**
     * Scroll-state key for this row. It starts empty and is replaced in setData by the first
     * banner's uuid, which may be null.
     */
    var widgetuuid: String? = ""
    var widgetTitle: String? = ""
    var isImpressionSent: Boolean = false
    /**
     * Read-only alias of widgetCallback.
     */
    val componentCallback: HomePageWidgetComponentCallback? get() = widgetCallback

    // Reports the curated row's scroll to GA with the last completely visible option.
    fun sendCuratedImpressionEvents() {
        // Does nothing until a row has been bound.
        val data = rowData ?: return
        curatedGaListener?.gaHandleCuratedWidgetScroll(bindingAdapterPosition, data, getLastVisiblePosition(), widgetTitle)
    }

    /**
     * ScrollStateHolder calls this to save and restore this row's scroll offset, so it must be set
     * before setupRecyclerView runs.
     */
    override fun getScrollStateKey(): String? {
        return widgetuuid
    }

    // Last completely visible item of the options list, or -1 if none can be determined
    private fun getLastVisiblePosition(): Int {
        val layoutManager = optionsRV.layoutManager
        if (layoutManager is LinearLayoutManager && layoutManager.childCount > 0) {
            try {
                return layoutManager.findLastCompletelyVisibleItemPosition()
            } catch (e: Exception) {
            }
        }
        return -1
    }

    /**
     * Runs on the main dispatcher and only updates the lastPosition high-water mark. For example,
     * if lastPosition is 3, an idle scroll showing index 5 raises it to 5, while one showing index
     * 2 leaves it at 3.
     */
    fun sendProductImpressionEvents() {
        CoroutineScope(Dispatchers.Main).launch {
            val lastVisiblePosition = getLastVisiblePosition()
            if (lastVisiblePosition > lastPosition) {
                lastPosition = lastVisiblePosition
            }
        }
    }

    /**
     * A null row changes nothing, so the holder keeps whatever it showed before.
     */
    fun setData(data: HomeRowData?) {
        rowData = data
        if (data != null) {
            // A null or empty banners list takes the else branch and collapses the row to 0x0.
            if (!data.banners.isNullOrEmpty()) {
                with(parentLayout.layoutParams) {
                    height = parentHeight
                    width = parentWidth
                }
                // A non-empty bgColor that Color.parseColor cannot parse throws
                // IllegalArgumentException out of setData.
                if (data.bgColor?.isNotEmpty() == true)
                    parentLayout.setBackgroundColor(Color.parseColor(data.bgColor))
                else
                    parentLayout.setBackgroundColor(ContextCompat.getColor(parentLayout.context, R.color.white))

                // widgetTitle changes only for a non-empty heading, so a row without one keeps the
                // previous bind's title for analytics.
                if (data.heading.isNullOrEmpty()) {
                    titleTv.gone()
                } else {
                    widgetTitle = data.heading
                    titleTv.text = data.heading
                    titleTv.visible()
                    widgetCallback?.setWidgetTitle(data.heading)
                }

                if (data.subHeading.isNullOrEmpty()) {
                    subtitleTv.gone()
                } else {
                    subtitleTv.text = data.subHeading
                    subtitleTv.visible()
                }

                // Request the curated widget products for this position
                if(data.banners?.size ?:0 > 0) {
                    val curatedWidgetOptions = widgetCallback?.getCuratedWidgetOptions(bindingAdapterPosition)
                    val noOfProducts = data.banners?.get(0)?.noOfproducts ?: 0
                    // If the layout type is HIDE, or the first banner has no product count (null
                    // counts as 0), the row is collapsed. The early return then skips the adapter,
                    // the scroll listener and the uuid setup.
                    if (curatedWidgetOptions?.layoutType == CuratedLayoutType.HOME_WIDGET_TYPE_HIDE || noOfProducts == 0) {
                        with(parentLayout.layoutParams){
                            height = 0
                            width = 0
                        }
                        return
                    }
                    // WidgetRecord takes the product count as a string, together with this adapter
                    // position and the current store id.
                    val noOfProducts2 = noOfProducts.toString()
                    val feedLogics = data.banners?.get(0)?.feedLogic
                    val widgetLevel = data.banners?.get(0)?.widgetLevel
                    val heading = data.heading
                    val storeId = StoreUtils.getStoreId(null);
                    val showDefault = data.banners?.get(0)?.showDefault
                    val widgetRecord = WidgetRecord(feedLogics, widgetLevel,
                        noOfProducts2, heading, false, showDefault,bindingAdapterPosition, storeId)
                    // The request is labelled with componentName, falling back to heading and then
                    // to an empty string.
                    widgetCallback?.getCuratedWidgetData(bindingAdapterPosition,widgetRecord,  data.componentName ?:data.heading ?: "")
                }
                val subAdapter = HomeCuratedWidgetSubAdapter(widgetCallback, data, bindingAdapterPosition, clickListener)

                // Check if the number of items is small enough to display within screen width
                // Set up RecyclerView based on the number of items and screen width
                optionsRV.run {
                    layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val screenWidth = UiUtils.getScreenWidth()
                    val itemWidth = UiUtils.getDimensionPixelSize(R.dimen.dp144)
                    val horizontalMargin = UiUtils.getDimensionPixelSize(R.dimen.dp20)
                    // Width is the item width plus margin, times the number of curated items, and
                    // the count is 0 if no options are loaded yet. Example: at 3x density, 144dp
                    // plus 20dp gives 492px per item, so 2 items need 984px.
                    val totalItemWidthWithMargins = (itemWidth + horizontalMargin) * (widgetCallback?.getCuratedWidgetOptions(bindingAdapterPosition)?.curatedWidgetItemList?.size ?: 0)
                    // With 0 items the total is 0, so this branch is taken and each side gets half
                    // the screen width as padding.
                    if (totalItemWidthWithMargins < screenWidth) {
                        // Case 1: items fit within the screen width, center the RecyclerView
                        val spaceTop = UiUtils.getResources().getDimensionPixelSize(R.dimen.dp24)
                        val spaceBottom = UiUtils.getResources().getDimensionPixelSize(R.dimen.dp1)
                        val remainingSpace = screenWidth - totalItemWidthWithMargins
                        // Continuing the example on a 1080px screen: (1080 - 984) / 2 = 48px of
                        // padding on each side.
                        val centeredPadding = remainingSpace / 2
                        setPadding(centeredPadding, spaceTop, centeredPadding, 0)
                        isNestedScrollingEnabled = false
                        // Both scroll directions are disabled, so a row that fits is fixed in
                        // place rather than draggable.
                        layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                            override fun canScrollHorizontally(): Boolean = false
                            override fun canScrollVertically(): Boolean = false
                        }
                    } else {
                        // Case 2: items do not fit within the screen width, allow horizontal scrolling
                        layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    }
                    adapter = subAdapter
                    // Removing the listener first stops a rebound holder from registering it
                    // twice, which would trigger duplicate callbacks per scroll.
                    removeOnScrollListener(scrollListener)
                    addOnScrollListener(scrollListener)
                }

                // This must be set before the scrollStateHolder calls below, because they read it
                // through getScrollStateKey.
                widgetuuid = data.banners?.get(0)?.uuid
                optionsRV.let { recyclerView ->
                    scrollStateHolder.run {
                        setupRecyclerView(recyclerView, this@HomeCuratedWidgetVH)
                        restoreScrollState(recyclerView, this@HomeCuratedWidgetVH)
                    }
                }

                // Posted so the check runs after layout, when visible positions are real.
                optionsRV.post {
                    val cuurentItem = (optionsRV.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val lastItem = (optionsRV.adapter?.itemCount ?: 0) - 1
                    // This fires when the last visible option is at, or one short of, the final
                    // item. For example, with 5 items (lastItem 4), a last visible index of 3
                    // qualifies. An empty list gives lastItem -1, so it always qualifies.
                    if(cuurentItem.plus(1) >= lastItem) {
                        data.let {
                            rowData?.let { nonNullItem ->
                                curatedGaListener?.gaHandleCuratedWidgetScroll(bindingAdapterPosition,
                                    nonNullItem, adapterPosition, rowData?.componentName)
                            }
                        }
                    }
                }

            } else {
                with(parentLayout.layoutParams) {
                    height = 0
                    width = 0
                }
            }
        }
    }

    /**
     * Initialised with the holder, so it exists before any setData call attaches it. It reports
     * only when scrolling settles to idle.
     */
    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendProductImpressionEvents()
            }
        }
    }

}

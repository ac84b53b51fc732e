/*
 * Binds one home-page row that shows a horizontal product carousel, collapsing the row to zero
 * size when it has no banners, is marked hidden, or asks for fewer than four products. On a normal
 * bind it styles the header and asks the component callback to fetch the widget's feed through a
 * WidgetRecord. It then attaches a fresh sub-adapter with a horizontal layout manager and restores
 * the carousel's scroll offset from ScrollStateHolder, keyed by the first banner's uuid.
 * onRecycled saves the scroll state again, and each time the carousel settles to idle a
 * product-impression task is launched on the main thread.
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
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.customviews.CustomLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.ScrollStateHolder
import com.vallelia.ajio.home.landingpage.adapter.cms.HomeWidgetSubAdapter
import com.vallelia.ajio.home.landingpage.listener.cms.HomePageWidgetComponentCallback
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.pdp.callbacks.OnRecentlyViewedClickListener
import com.vallelia.ajio.services.data.Product.HomeWidgetTypes
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ProductImpressionTask
import unnamed.ViewActionRunnable

class HomeDynamicWidgetVH(
    val itemView: View,
    val componentCallback: HomePageWidgetComponentCallback? = null,
    private val gaEventListener: OnGAEventHandlerListener,
    private val scrollStateHolder: ScrollStateHolder,
    val recentlyViewedClickListener: OnRecentlyViewedClickListener?
) : RecyclerView.ViewHolder(itemView), ScrollStateHolder.ScrollStateKeyProvider {
    val parentLayout: ConstraintLayout = itemView.findViewById(R.id.product_widget_parent)
    val titleTv: AjioTextView = itemView.findViewById(R.id.product_widget_title_tv)
    val subtitleTv: AjioTextView = itemView.findViewById(R.id.product_widget_subtitle_tv)
    val productRv: RecyclerView = itemView.findViewById(R.id.home_product_widget_rv)
    private var rowData: HomeRowData? = null
    /**
     * The layout size is captured once at construction so that a row collapsed to 0×0 on one bind
     * can get back its inflated size when the holder is reused for a row with banners.
     */
    private val parentWidth: Int = parentLayout.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
    private val parentHeight: Int = parentLayout.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    var isBoundOnce: Boolean = false
    var isImpressionSent: Boolean = false
    var lastBoundPosition: Int = 0

    val analyticsGAEventHandlerMultipleWidget =
        AnalyticsGAEventHandlerMultipleWidget.getInstance()
    var widgetTitle: String? = ""
    var widgetuuid: String? = ""

    /**
     * Returns the adapter index of the last fully visible product, or -1 when the layout manager
     * is not a LinearLayoutManager, has no attached children yet, or throws during the lookup.
     */
    fun getLastVisiblePosition(): Int {
        val layoutManager = productRv.layoutManager
        return if (layoutManager is LinearLayoutManager && layoutManager.childCount > 0) {
            try {
                layoutManager.findLastCompletelyVisibleItemPosition()
            } catch (e: Exception) {
                -1
            }
        } else {
            -1
        }
    }

    /**
     * Each bind with a non-null row either collapses the parent or restores its saved size, since
     * the same holder may have been collapsed for an earlier row; a null row only stores null in
     * rowData.
     */
    fun setData(data: HomeRowData?) {
        rowData = data
        data?.let { rowData ->
            if (rowData.banners.isNullOrEmpty()) {
                // Zero width and height make the row take no space while it stays in the list.
                parentLayout.let {
                    val params = it.layoutParams
                    params.height = 0
                    params.width = 0
                }

            } else {
                parentLayout.layoutParams.let {
                    it.width = parentWidth
                    it.height = parentHeight
                }
                // An empty or missing color falls back to the white resource, so a recycled holder
                // does not keep the previous row's background.
                val bgColor = rowData.bgColor
                if (!bgColor.isNullOrEmpty()) {
                    parentLayout.setBackgroundColor(Color.parseColor(bgColor))
                } else {
                    parentLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            parentLayout.context,
                            R.color.white
                        )
                    )
                }
                val heading = rowData.heading
                if (!heading.isNullOrEmpty()) {
                    widgetTitle = rowData.heading
                    titleTv.let {
                        it.text = rowData.heading
                        it.visible()
                    }
                    // The heading is passed to the component callback only when it is non-empty.
                    componentCallback?.setWidgetTitle(rowData.heading)
                } else {
                    titleTv.gone()
                }
                val subHeading = rowData.subHeading
                if (!subHeading.isNullOrEmpty()) {
                    subtitleTv.let {
                        it.text = rowData.subHeading
                        it.visible()
                    }
                } else {
                    subtitleTv.gone()
                }

                val size = rowData.banners?.size ?: 0
                if (size > 0) {
                    // The product type comes from products the callback already holds for this
                    // adapter position, not from rowData, so before that data exists productType
                    // is null and only the count check can collapse the row.
                    val productType = componentCallback?.getProductWidgetProducts(
                        bindingAdapterPosition
                    )?.products?.getOrNull(0)?.productType

                    // A missing first banner or count becomes 0, so a count of 3 or null collapses
                    // the row while 4 or more lets it load.
                    val noOfproducts = rowData.banners?.getOrNull(0)?.noOfproducts ?: 0
                    // Hidden widgets and widgets with fewer than four products are collapsed
                    if (productType == HomeWidgetTypes.HOME_WIDGET_TYPE_HIDE.type || noOfproducts < 4) {
                        parentLayout.let {
                            val params = it.layoutParams
                            params.height = 0
                            params.width = 0
                        }
                        // Returning here skips the adapter, scroll listener and scroll-state
                        // setup, so the carousel keeps whatever an earlier bind left on it.
                        return
                    } else {
                        val productCount =
                            rowData.banners?.getOrNull(0)?.noOfproducts?.toString() ?: "10"
                        val feedName = rowData.banners?.getOrNull(0)?.feedLogic
                        val freedType = rowData.banners?.getOrNull(0)?.widgetLevel
                        val title = rowData.heading
                        val storeId = StoreUtils.getStoreId(null)
                        val isVerticalContainer = false
                        val showDefault = rowData.banners?.getOrNull(0)?.showDefault
                        val position = bindingAdapterPosition
                        // The record bundles the first banner's feed settings, the heading, the
                        // current store id and this adapter position, so the callback can request
                        // this widget's products; isVerticalContainer is always false here.
                        val widgetRecord =
                            WidgetRecord(
                                feedName,
                                freedType,
                                productCount,
                                title,
                                isVerticalContainer,
                                showDefault,
                                position,
                                storeId
                            )

                        // The fetch is only requested here; this method neither waits for nor
                        // reads its result.
                        componentCallback?.getDynamicWidgetData(
                            bindingAdapterPosition,
                            widgetRecord,
                            "BackGround_ProductWidget"
                        )
                    }
                }
                productRv.let {
                    // A new adapter and layout manager are created on every bind, so the carousel
                    // never shows products from the row this holder displayed before.
                    val subAdapter = HomeWidgetSubAdapter(
                        componentCallback,
                        rowData,
                        bindingAdapterPosition,
                        recentlyViewedClickListener
                    )
                    it.layoutManager =
                        CustomLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    it.adapter = subAdapter
                    // Removing before adding keeps exactly one copy of the listener across
                    // repeated binds of the same holder; without it, each rebind would add another
                    // copy and each idle event would send impressions once per copy.
                    it.removeOnScrollListener(scrollListener)
                    it.addOnScrollListener(scrollListener)
                }

                // The key must be set before restoring, because getScrollStateKey returns
                // widgetuuid and ScrollStateHolder finds the saved offset under that key.
                widgetuuid = rowData.banners?.getOrNull(0)?.uuid
                scrollStateHolder.apply {
                    setupRecyclerView(productRv, this@HomeDynamicWidgetVH)
                    restoreScrollState(productRv, this@HomeDynamicWidgetVH)
                }
                // Posting runs the runnable in a later main-thread message, after this bind has
                // returned.
                productRv.post(ViewActionRunnable(this, 27))
            }
        }
    }

    /**
     * Starts as an empty string before any full bind and becomes null when the first banner has no
     * uuid.
     */
    override fun getScrollStateKey(): String? = widgetuuid

    /**
     * Must run before the holder is rebound, because the state is saved under the current
     * widgetuuid and the next full bind replaces that key.
     */
    fun onRecycled() {
        scrollStateHolder.saveScrollState(productRv, this)
    }

    /**
     * Only the change to SCROLL_STATE_IDLE triggers impressions, so a drag or fling sends one
     * impression pass when it settles rather than one for each scroll frame.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendProductImpressionEvents()
            }
        }
    }

    /**
     * Each call creates a separate scope, so launches from successive idle events do not depend on
     * one another.
     */
    fun sendProductImpressionEvents() {
        // Runs on the main thread, where the layout manager may be read.
        CoroutineScope(Dispatchers.Main).launch(block = ProductImpressionTask(this, null))
    }

}

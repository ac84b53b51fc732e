/*
 * Binds a home-page "explore all" row in a RecyclerView and reports its taps to analytics. setData
 * wires a click on the shop-the-look view to the listener and pushes an event, and shows the first
 * banner's CTA text. Both analytics objects come from the shared AnalyticsManager instance.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.pdp.callbacks.OnRecentlyViewedClickListener
import unnamed.AnalyticsHelper

class ExploreAllViewHolderProductWidget(val itemView: View, val homeRowData: HomeRowData?, val recentlyViewedClickListener: OnRecentlyViewedClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * The previous-screen values are read once, when the holder is constructed, so every event
     * sent by this holder carries them as they were at that moment, not at click time.
     */
    private val naavigationEvents: NewEEcommerceEventsRevamp =
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    private val customEvents: NewCustomEventsRevamp =
        AnalyticsManager.getInstance().newCustomEventsRevamp
    private val prevScreen: String? = naavigationEvents.prevScreen
    private val prevScreenType: String? = naavigationEvents.prevScreenType

    /**
     * The inflated layout must contain both ids.
     */
    private val shopTheLookView: View = itemView.findViewById(R.id.row_shop_the_look)
    private val ctaTextView: AjioTextView = itemView.findViewById(R.id.widgetCta)


    fun setData() {
        // The click always passes false for both flags, so it falls into the product-explore
        // branch of sendExploreAllEvent.
        shopTheLookView.setOnClickListener {
            recentlyViewedClickListener?.exploreAllClicked(false)
            sendExploreAllEvent(false, false)
        }
        // CTA text of the first banner, if any
        ctaTextView.text = homeRowData?.banners?.getOrNull(0)?.ctaSettings?.ctaText
    }

    fun sendExploreAllEvent(isUserLevelWidget: Boolean, isDynamicWidget: Boolean) {
        val exploreCategory: String
        val exploreAction: String

        // Branch order sets precedence: with both flags true, the user-level category and name
        // win.
        when {
            isUserLevelWidget -> {
                exploreCategory =
                    customEvents.EVENT_CATEGORY_USER_LEVEL_EXPLORE
                exploreAction = customEvents.EVENT_NAME_USER_LEVEL_EXPLORE
            }
            isDynamicWidget -> {
                exploreCategory =
                    customEvents.EVENT_CATEGORY_DYNAMIC_EXPLORE
                exploreAction = customEvents.EVENT_NAME_EXPLORE_ALL
            }
            else -> {
                exploreCategory =
                    customEvents.EVENT_CATEGORY_PRODUCT_EXPLORE
                exploreAction = customEvents.EVENT_NAME_EXPLORE_ALL
            }
        }

        // Only the category and event name vary by branch; the action, the fixed screen label and
        // the previous-screen values are the same for every case.
        customEvents.newPushCustomEvent(
            exploreCategory,
            customEvents.EVENT_ACTION_EXPLORE_ALL,
            "",
            exploreAction,
            AnalyticsHelper.screenName(AnalyticsManager.Companion),
            "home landing screen",
            prevScreen,
            null,
            prevScreenType
        )
    }
}

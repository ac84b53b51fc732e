/*
 * Binds the wishlist row. When the data has items and is marked complete, it shows the title, an
 * item count, a horizontal item list and an optional sale header; otherwise it collapses the row
 * to zero height. A null argument leaves the row untouched. An impression analytics event is
 * pushed at most once per holder instance.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.adapter.ClosetComponentAdapter
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.SaleWishlistWidgetUtil

import timber.log.Timber

import unnamed.ClickDispatcher2

@StabilityInferred(parameters = 0)
class HomeCmsClosetVH(private val parentView: View, val homeComponentClickListener: HomeComponentClickListener, val currentPageId: String?) : RecyclerView.ViewHolder(parentView){

    private val closetTv: AjioTextView = parentView.findViewById(R.id.lhc_tv_closet)
    private val titleTv: AjioTextView = parentView.findViewById(R.id.lhc_tv_title)
    private val countTv: AjioTextView = parentView.findViewById(R.id.lhc_tv_count)
    private val closetRv: androidx.recyclerview.widget.RecyclerView = parentView.findViewById(R.id.lhrv_crv_closet)
    private val saleContainer: View = parentView.findViewById(R.id.sale_container)
    private val closetWidgetContainer = parentView
    /**
     * Per holder instance, so a recycled holder bound to new data sends no further impression.
     */
    private var impressionSent = false
    /**
     * Created once and reused as the closet text click handler on every bind.
     */
    private val closetClickListener = ClickDispatcher2(this, 11)

    fun setData(closetCmsData: ClosetCmsData?){
        closetCmsData?.let {
            // Collapses when the item list is null or empty, or when isClosetDataComplete is
            // false.
            if (it.closetCardItems.isNullOrEmpty() || !it.isClosetDataComplete) {
                Timber.d("CLOSET Component gone")

                val layoutParams = closetWidgetContainer.layoutParams
                layoutParams.height = 0
                closetWidgetContainer.layoutParams = layoutParams
            } else {
                val layoutParams = closetWidgetContainer.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                closetWidgetContainer.layoutParams = layoutParams

                Timber.d("CLOSET Component visible")
                // TextUtils.isEmpty is true for null as well as "", so both fall back to the fixed
                // title.
                titleTv.text = if(TextUtils.isEmpty(it.title)) "Your Wishlist" else it.title
                // A count of 7 shows "(7)"; zero or negative shows blank text.
                if (it.closetCount > 0) {
                    countTv.text = "(" + it.closetCount + ")"
                } else {
                    countTv.text = ""
                }

                closetTv.setOnClickListener(closetClickListener)
                // A new adapter and layout manager are built on every bind, replacing the list's
                // previous ones.
                val closetComponentAdapter = ClosetComponentAdapter(it.closetCardItems, it.closetItemsPrice, 5, null, homeComponentClickListener, true)
                var linearLayoutManager = WrapperLinearLayoutManager(parentView.context, RecyclerView.HORIZONTAL, false)
                closetRv.layoutManager = linearLayoutManager
                closetRv.adapter = closetComponentAdapter

                // Sale header shows when either sale flag is on, and is hidden otherwise so a
                // recycled row does not keep it.
                if (SaleUtil.isDuringSaleWishlist() || SaleUtil.isEarlyAccessSaleClosetEnabled()) {
                    saleContainer.visibility = View.VISIBLE
                    SaleWishlistWidgetUtil.setHeaderData(saleContainer)
                } else {
                    saleContainer.visibility = View.GONE
                }

                // Pushed only on the first visible bind, not on collapsed binds.
                if (!impressionSent) {
                    AnalyticsManager.getInstance().gtmEvents.pushWidgetInteractionEvent("closet widget", "widget impression", "landing screen")
                    impressionSent = true
                }

            }
        }
    }

}

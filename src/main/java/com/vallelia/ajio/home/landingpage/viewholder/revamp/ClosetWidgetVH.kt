/*
 * Holds the home wishlist widget. bindView looks up the views, and setData then either collapses
 * the widget or fills the title, count, a horizontal item list and the sale header. The widget
 * expands only when pageDetails has closet items and reports complete data. A per-holder flag
 * limits the impression event to one per holder instance.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.adapter.ClosetComponentAdapter
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.SaleWishlistWidgetUtil
import timber.log.Timber

class ClosetWidgetVH(
    private val context: Context,
    val componentClickListener: OnComponentClickListener?
) : EpoxyHolder() {

    /**
     * lateinit fields assigned in bindView; calling setData or setContainerExpanded first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var closetWidgetContainer: View
    private lateinit var tvTitle: AjioTextView
    private lateinit var tvTitleCount: AjioTextView
    private lateinit var tvGoToCloset: AjioTextView
    private lateinit var rvClosetItems: RecyclerView
    private lateinit var saleContainer: View

    private var impressionTracked = false

    /**
     * Collapses the widget by setting its height to 0 instead of changing visibility; WRAP_CONTENT
     * restores the natural height.
     */
    fun setContainerExpanded(expanded: Boolean) {
        val params = closetWidgetContainer.layoutParams
        if (expanded) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.height = 0
        }
        closetWidgetContainer.layoutParams = params
    }

    override fun bindView(itemView: View) {
        closetWidgetContainer = itemView
        tvGoToCloset = itemView.findViewById(R.id.lhc_tv_closet)
        tvTitle = itemView.findViewById(R.id.lhc_tv_title)
        tvTitleCount = itemView.findViewById(R.id.lhc_tv_count)
        rvClosetItems = itemView.findViewById(R.id.lhrv_crv_closet)
        saleContainer = itemView.findViewById(R.id.sale_container)
    }

    @SuppressLint("SetTextI18n")
    fun setData(pageDetails: NewPageDetails) {
        // Both a non-empty item list and the completeness flag are needed; either one failing
        // collapses the widget.
        if (!pageDetails.closetCardItems.isNullOrEmpty() && pageDetails.isClosetDataComplete) {
            setContainerExpanded(true)
            Timber.d("CLOSET Component visible")
            tvTitle.text = if (TextUtils.isEmpty(pageDetails.getTitle())) {
                "Your Wishlist"
            } else {
                pageDetails.getTitle()
            }


            // For example, a count of 12 shows "(12)", while 0 or a negative count clears the
            // text.
            if (pageDetails.getClosetCount() > 0) {
                tvTitleCount.text = "(" + pageDetails.getClosetCount() + ")"
            } else {
                tvTitleCount.text = ""
            }
            tvGoToCloset.setOnClickListener(closetClickListener)

            //add list of closet items adapter

            val adapter = ClosetComponentAdapter(
                pageDetails.getClosetCardItems(),
                pageDetails.getClosetItemsPrice(),
                5,
                componentClickListener,
                null,
                true
            )
            // Each bind installs a new horizontal layout manager and a new adapter built from the
            // current pageDetails.
            rvClosetItems.layoutManager = WrapperLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvClosetItems.adapter = adapter

            // Either sale flag shows the sale header and fills it; otherwise the header is removed
            // from layout.
            if (SaleUtil.isDuringSaleWishlist() || SaleUtil.isEarlyAccessSaleClosetEnabled()) {
                saleContainer.visibility = View.VISIBLE
                SaleWishlistWidgetUtil.setHeaderData(saleContainer)
            } else {
                saleContainer.visibility = View.GONE
            }
            //hit impression event
            if (!impressionTracked) {
                // The flag is set after the push, so rebinding the same holder skips the event,
                // while a newly created holder sends it again.
                AnalyticsManager.getInstance().gtmEvents.pushWidgetInteractionEvent(
                    "closet widget",
                    "widget impression",
                    "landing screen"
                )
                impressionTracked = true
            }

        } else {
            Timber.d("CLOSET Component gone")
            setContainerExpanded(false)
        }
    }


    private val closetClickListener: View.OnClickListener = View.OnClickListener {
    }


}

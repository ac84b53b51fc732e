/*
 * Builds the home-page closet block: a header with a title, an item count and a View All link,
 * above a ComponentRecyclerView list. initLayout inflates the layout and caches its views. setData
 * then either hides the whole block or fills it from a NewPageDetails. The listener the host
 * registers is passed to the list and also used for View All taps.
 */
package com.vallelia.ajio.home.landingpage.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.BaseComponentView
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentRecyclerView
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.AppLogger
import androidx.core.content.ContextCompat
import unnamed.StringHelper

/**
 * Only the one-argument constructor calls initLayout, so setData needs the component to be built
 * that way: the lateinit views and mContext are set only there.
 */
class ClosetComponent(private val ccontext: Context, private val attrs: AttributeSet?) : FrameLayout(ccontext, attrs), BaseComponentView {

    private var mContext: Context? = null
    private lateinit var layout: View   //lhcLayoutComplete
    private lateinit var headerLayout: View   //lfcClosetHeaderLayout

    private lateinit var tvTitle: AjioTextView
    private lateinit var tvGoToCloset: AjioTextView
    private lateinit var tvClosetCount: AjioTextView
    private lateinit var componentRecyclerView: ComponentRecyclerView

    /**
     * setData keeps this in step with the shown title; it stays CLOSET until data arrives.
     */
    var componentTitle: String = "CLOSET"
    /**
     * Stays -1 unless the host assigns it; it is sent as the position in the View All click
     * payload.
     */
    var componentPosition: Int = -1
    private var mOnComponentClickListener: OnComponentClickListener? = null

    constructor(context: Context) : this(context, null) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        mContext = context
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_closet, this, true)
        layout = rootView.run { findViewById(R.id.lhcLayoutComplete) }
        headerLayout = rootView.run { findViewById(R.id.lfcClosetHeaderLayout) }

        tvTitle = rootView.run { findViewById(R.id.lhc_tv_title) }
        tvGoToCloset = rootView.run { findViewById(R.id.lhc_tv_closet) }
        tvClosetCount = rootView.run { findViewById(R.id.lhc_tv_count) }
        componentRecyclerView = rootView.run { findViewById(R.id.lhrv_crv_closet) }
        componentRecyclerView.setViewType("nativeCarouselCloset")
        componentRecyclerView.setTransparentBackground()
    }

    override fun setData(pageDetails: NewPageDetails) {
        // Empty or incomplete data hides the whole block and returns early, so texts from an
        // earlier call are left as they were.
        if (pageDetails.closetCardItems.isNullOrEmpty() || !pageDetails.isClosetDataComplete()) {
            AppLogger.logger.d("CLOSET Component gone")
            layout.gone()
            return
        }

        AppLogger.logger.d("CLOSET Component visible")

        // mContext is set only by initLayout, so this throws if initLayout never ran.
        headerLayout.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.color_f5f5f5))

        // A null or empty title falls back to the default, so the !! in the else branch only ever
        // sees a non-empty string.
        val title = when (TextUtils.isEmpty(pageDetails.title)) {
            true -> "In Your Closet"
            else -> pageDetails.title!!
        }

        componentTitle = title
        tvTitle.text = title

        // For a closetCount of 3 this shows (3 items); zero or a negative count clears the label
        // so no stale count remains.
        if(pageDetails.closetCount > 0) {
            tvClosetCount.text = StringHelper.builderOf('(').append(pageDetails.closetCount).append(" items)").toString()
        } else {
            tvClosetCount.text = ""
        }

        tvGoToCloset.text = "View All"
        tvGoToCloset.setOnClickListener(clickListener)

        // The list receives the listener held at this moment, so setOnComponentClickListener must
        // run before setData for item taps to reach the host.
        componentRecyclerView.setOnComponentClickListener(mOnComponentClickListener)
        componentRecyclerView.setViewType("nativeCarouselCloset")
        componentRecyclerView.setData(pageDetails)

        // Needed because an earlier call may have hidden the block.
        layout.visible()
    }

    override fun setOnComponentClickListener(onComponentClickListener: OnComponentClickListener) {
        mOnComponentClickListener = onComponentClickListener
    }

    private val clickListener = View.OnClickListener {
        // Taps are ignored until a listener is registered; the payload carries componentPosition
        // so the host knows which block was tapped.
        if (it.id == R.id.lhc_tv_closet && mOnComponentClickListener != null) {
            val landingItemInfo = LandingItemInfo("closet", null, -1, null, "CLOSET", false, componentPosition, null, "closet")
            mOnComponentClickListener?.onComponentClick(landingItemInfo)
        }
    }

}

/*
 * Binds one order line into a card in a horizontal row of orders and forwards taps on it. The
 * constructor looks up the row's views once and registers itself as the click handler. bind then
 * fills the image, status chip and description, stores a LandingItemInfo for the row in the click
 * area's tag, and may slide the row in. onClick reads that tag back, logs the status to analytics
 * and hands the info to the listener, so a tap carries data only after bind has run.
 */
package com.vallelia.ajio.home.landingpage.adapter

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentOrderRecyclerView
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.getDisplayStatusBasedOnFlag
import com.vallelia.ajio.utility.getStatusBasedOnFlag
import com.vallelia.ajio.utility.getStatusDescriptionBasedOnFlag
import com.vallelia.ajio.utility.glide.AjioImageLoader

class OrderViewHolder(
    itemView: View,
    private val clickListener: OnComponentClickListener?,
    private val title: String?,
    private val typeCode: String?
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var rowContainer: LinearLayout? = null
    private var productImage: ImageView? = null
    private var clickArea: View? = null
    private var statusView: TextView? = null
    private var infoView: TextView? = null
    /**
     * Position of the last row this holder animated. It starts at -1, so the first animated bind
     * at any position of 0 or more counts as moving forward. It is kept per holder, so it is
     * compared with this holder's own earlier binds, not with the whole list.
     */
    private var lastAnimatedPosition = -1

    init {
        rowContainer =
            itemView.findViewById<View>(R.id.row_component_order) as LinearLayout
        productImage =
            itemView.findViewById<View>(R.id.row_component_order_imv_product) as ImageView
        clickArea = itemView.findViewById(R.id.row_component_order_click)
        statusView =
            itemView.findViewById<View>(R.id.row_component_order_tv_status) as TextView
        infoView =
            itemView.findViewById<View>(R.id.row_component_order_tv_info) as TextView
        // Only the click area reacts to taps, and onClick depends on the tag that bind puts on
        // this same view.
        clickArea!!.setOnClickListener(this)
    }

    internal fun bind(orderItemLine: OrderItemLine?) {
        if (orderItemLine == null) {
            return
        }
        // The first card gets 10dp of left padding and every later card gets 4dp, which gives the
        // row a wider leading edge.
        val position = adapterPosition
        if (position == 0) {
            rowContainer!!.setPadding(Utility.dpToPx(10), 0, 0, 0)
        } else {
            rowContainer!!.setPadding(Utility.dpToPx(4), 0, 0, 0)
        }
        // The image load is skipped when the URL is null or empty.
        if (!TextUtils.isEmpty(orderItemLine.imageUrl)) {
            AjioImageLoader.getInstance()
                .loadSrcImage(orderItemLine.imageUrl, productImage!!)
        }
        // The chip is shown only when both the raw status and its display text are non-empty. The
        // raw status, compared in upper case, decides whether the chip is enabled, and the display
        // text becomes its label. For example, a raw "Cancelled" becomes CANCELLED and disables
        // the chip.
        if (!TextUtils.isEmpty(orderItemLine.getStatusBasedOnFlag())) {
            // Status chip is shown disabled for cancelled or failed orders
            when (orderItemLine.getStatusBasedOnFlag()?.toUpperCase()) {
                "CANCELLATION REQUESTED", "CANCELLED", "DELIVERY UNSUCCESSFUL", "DELIVERY REFUSED" -> statusView!!.isEnabled =
                    false
                else -> statusView!!.isEnabled = true
            }
            if (!TextUtils.isEmpty(orderItemLine.getDisplayStatusBasedOnFlag())) {
                statusView!!.visibility = View.VISIBLE
                statusView!!.text =
                    UiUtils.getFirstCharCamelCase(orderItemLine.getDisplayStatusBasedOnFlag())
            } else {
                statusView!!.visibility = View.GONE
            }
        } else {
            statusView!!.visibility = View.GONE
        }
        // The description's visibility depends only on its own text, not on whether the status
        // chip is shown.
        if (!TextUtils.isEmpty(orderItemLine.getStatusDescriptionBasedOnFlag())) {
            infoView!!.visibility = View.VISIBLE
            infoView!!.text = orderItemLine.getStatusDescriptionBasedOnFlag();
        } else {
            infoView!!.visibility = View.GONE
        }
        clickArea!!.visibility = View.VISIBLE
        // The tag carries the order id and the raw status, so onClick needs nothing beyond the
        // tapped view.
        val itemInfo = LandingItemInfo(
            "OPEN_ORDER_DETAIL",
            "",
            adapterPosition,
            "",
            title,
            false,
            adapterPosition,
            "",
            typeCode
        )
        itemInfo.orderId = orderItemLine.orderId
        itemInfo.orderStatus = orderItemLine.getStatusBasedOnFlag()
        clickArea!!.tag = itemInfo
        // The slide runs only when the listener is the recycler view itself and that view reports
        // it has scrolled. Otherwise any running animation is cleared, so a recycled row does not
        // keep replaying an old slide.
        if (clickListener is ComponentOrderRecyclerView) {
            if (clickListener.isScrolled) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(
                        productImage!!.context,
                        if (adapterPosition > lastAnimatedPosition)
                            R.anim.right_from_left
                        else
                            R.anim.left_from_right
                    )
                itemView.startAnimation(animation)
                lastAnimatedPosition = adapterPosition
            } else {
                itemView.clearAnimation()
            }
        }
    }

    override fun onClick(v: View) {
        // A tap before any bind finds no LandingItemInfo tag and is ignored.
        if (v.tag is LandingItemInfo) {
            val itemInfo = v.tag as LandingItemInfo
            if (clickListener != null) {
                // The analytics event fires only when the status is non-empty, but the listener is
                // called either way.
                if (!TextUtils.isEmpty(itemInfo.orderStatus)) {
                    AnalyticsManager.getInstance().gtmEvents
                        .pushButtonTapEvent(
                            "Card on Home Page",
                            itemInfo.orderStatus,
                            "landing screen"
                        )
                }
                clickListener!!.onComponentClick(itemInfo)
            }
        }
    }

}

package com.vallelia.ajio.customviews.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.drarorel.ril.core.utils.AjioDateUtil

/**
 * The tracking steps of a confirmed (not yet shipped) order line: ordered, to be shipped by the
 * promised ship date (PSD), and delivery by the upper delivery estimate.
 */
class ConfirmOrderShipmentTrack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setShipmentTracking(epochPSD: Long, epochEddUpper: Long, created: String?, eddUpper: String?, deliveryModeValue: String?) {
        removeAllViews()
        if (!created.isNullOrEmpty()) addLine("Ordered on " + AjioDateUtil.getDayDateMonth(created))
        if (epochPSD > 0) addLine("Ships by " + AjioDateUtil.formatDateFromMillisecond(epochPSD, "EEE, dd MMM"))
        // The epoch estimate is preferred; the text estimate is used when no epoch was sent.
        val delivery = if (epochEddUpper > 0) AjioDateUtil.formatDateFromMillisecond(epochEddUpper, "EEE, dd MMM")
        else if (!eddUpper.isNullOrEmpty()) AjioDateUtil.getDayDateMonth(eddUpper) else null
        if (delivery != null) addLine("Delivery by $delivery" + if (deliveryModeValue.isNullOrEmpty()) "" else " ($deliveryModeValue)")
    }

    private fun addLine(text: String) {
        addView(TextView(context).apply { this.text = text })
    }
}

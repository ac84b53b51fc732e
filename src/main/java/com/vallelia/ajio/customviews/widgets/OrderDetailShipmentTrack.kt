package com.vallelia.ajio.customviews.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.drarorel.ril.core.utils.AjioDateUtil

/**
 * The tracking timeline of a shipment on the order detail: the order date, one line per
 * tracking step the server sent (its status and date), then the expected delivery (or, for a
 * return, the pick-up date).
 */
class OrderDetailShipmentTrack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setShipmentTracking(
        trackingShipment: List<*>?,
        expectedDeliveryDate: String?,
        eddUpper: String?,
        created: String?,
        deliveryModeValue: String? = null,
        pickupByDate: String? = null
    ) {
        removeAllViews()
        // a date that is not in the server's form (with its zone) gives no line
        val ordered = AjioDateUtil.getDayDateMonth(created)
        if (ordered.isNotEmpty()) addLine("Ordered on $ordered")
        trackingShipment?.forEach { step ->
            // Steps arrive as JSON objects; one that is not an object is shown as it is.
            val text = if (step is Map<*, *>) {
                listOfNotNull(step["status"] ?: step["statusName"], step["date"] ?: step["timeStamp"]).joinToString("  ")
            } else step?.toString()
            if (!text.isNullOrEmpty()) addLine(text)
        }
        when {
            !pickupByDate.isNullOrEmpty() -> addLine("Pick up by " + AjioDateUtil.getDayDateMonth(pickupByDate))
            !expectedDeliveryDate.isNullOrEmpty() -> {
                val upper = if (eddUpper.isNullOrEmpty()) "" else " - " + AjioDateUtil.getDayDateMonth(eddUpper)
                addLine("Expected delivery " + AjioDateUtil.getDayDateMonth(expectedDeliveryDate) + upper)
            }
        }
        if (!deliveryModeValue.isNullOrEmpty()) addLine(deliveryModeValue)
    }

    private fun addLine(text: String) {
        addView(TextView(context).apply { this.text = text })
    }
}

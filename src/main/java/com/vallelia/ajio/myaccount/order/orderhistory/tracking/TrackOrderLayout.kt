package com.vallelia.ajio.myaccount.order.orderhistory.tracking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.orderhistory.StatusHistory
import com.vallelia.ajio.utility.UiUtils

/**
 * The tracking panel of an order row: one line per step of the status history (its status and
 * date), the steps up to the active one drawn as reached. The steps show once the panel has opened
 * (startProgressAnimation); a collapsed panel hides them (hideAllView).
 */
class TrackOrderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var statusHistoryList: List<StatusHistory> = emptyList()
    private var activePosition = 0

    init {
        orientation = VERTICAL
    }

    fun setActivePosition(activePosition: Int) {
        this.activePosition = activePosition
    }

    fun setStatusHistoryList(statusHistoryList: List<StatusHistory>?) {
        this.statusHistoryList = statusHistoryList ?: emptyList()
        removeAllViews()
        this.statusHistoryList.forEachIndexed { index, step ->
            val line = TextView(context)
            line.text = listOfNotNull(step.status, step.updateDate).joinToString("  ")
            line.setTextColor(
                UiUtils.getColor(if (index <= activePosition) R.color.accent_color_2 else R.color.accent_color_10)
            )
            line.visibility = View.INVISIBLE
            addView(line)
        }
    }

    fun startProgressAnimation() {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = View.VISIBLE
        }
    }

    fun hideAllView() {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = View.INVISIBLE
        }
    }
}

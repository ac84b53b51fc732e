package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.vallelia.ajio.myaccount.order.adapter.OrderListProductViewHolder
import com.vallelia.ajio.services.data.Order.orderhistory.StatusHistory

/**
 * Opens or closes an order row's tracking panel when the row's track area is tapped: the panel is
 * handed the row's steps and active step, and the arrow turns. Taps while the arrow is mid-turn are
 * swallowed.
 */
class TrackTouchListener(
    private val holder: OrderListProductViewHolder,
    private val viewHolder: OrderListProductViewHolder,
    private val statusHistoryList: ArrayList<StatusHistory>,
    private val activePosition: Int,
    private val orderStatus: String?
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            val rotation = viewHolder.productTrackArrow.rotation
            if (rotation != 0f && rotation != 180f) return true
            holder.trackOrderLayout.setActivePosition(activePosition)
            holder.trackOrderLayout.setStatusHistoryList(statusHistoryList)
            holder.startTrackAnimation()
        }
        return true
    }
}

/*
 * Turns GestureDetector callbacks into swipe actions chosen by mode. Mode 0 sends vertical flings
 * to an OnSwipeTouchListener, and mode 1 keeps the default behaviour. Every other mode finishes a
 * SwipeDismissBaseActivity.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import com.vallelia.ajio.fleek.stories.utils.OnSwipeTouchListener
import com.vallelia.ajio.videoPlayer.ui.SwipeDismissBaseActivity
import kotlin.math.abs

class SwipeGestureListener(private val target: Any?, private val mode: Int) : GestureDetector.SimpleOnGestureListener() {

    constructor(activity: SwipeDismissBaseActivity) : this(activity, 2)

    override fun onDown(e: MotionEvent): Boolean {
        return when (mode) {
            // Returning true marks the down as handled, so a caller that returns this from its
            // touch handler keeps getting the events that lead to onFling.
            0 -> true
            else -> super.onDown(e)
        }
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (mode) {
            0 -> {
                var swiped = false
                try {
                    val swipeDistanceY = e2.y - e1.y
                    // Both limits must be passed. A move from y 300 to 500 at velocityY 150 is a
                    // bottom swipe, while a 90 px move is ignored at any speed.
                    if (abs(swipeDistanceY) > 100 && abs(velocityY) > 100) {
                        if (swipeDistanceY > 0) {
                            (target as OnSwipeTouchListener).onSwipeBottom()
                        } else {
                            (target as OnSwipeTouchListener).onSwipeTop()
                        }
                        swiped = true
                    }
                } catch (exception: Exception) {
                    // Failures while handling a swipe are ignored.
                }
                return swiped
            }
            1 -> return super.onFling(e1, e2, velocityX, velocityY)
        }

        // For mode 2, the activity finishes on a downward fling with at most 250 px sideways, more
        // than 120 px down and vertical speed above 200.
        val distanceX = abs(e1.x - e2.x)
        val distanceY = e2.y - e1.y
        // A move 300 px sideways fails however far down it goes. A move 100 px sideways and 150 px
        // down at velocityY 300 finishes the activity.
        val result = !(distanceX > 250)
                && distanceY > 120
                && abs(velocityY) > 200

        if (result) {
            (target as SwipeDismissBaseActivity).finish()
        }

        return result
    }
}

/*
 * A RecyclerView that forwards the raw action of each event it sees in onInterceptTouchEvent to an
 * optional listener. After handled events it also sends the listener a late ACTION_UP from a
 * main-thread timer. A touch-down during a fling lets the parent intercept again, and at either
 * end of the list it stops the fling without intercepting.
 */
package com.vallelia.ajio.customviews.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class AjioTouchInterceptRecyclerView : RecyclerView {

    private var mTouchListener: ((Int) -> Unit)? = null

    /**
     * Main-looper handler that holds only the pending ACTION_UP runnable, which handleTouchEvent
     * clears and re-posts.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { mTouchListener?.invoke(MotionEvent.ACTION_UP) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun handleTouchEvent() {
        // Clearing everything before posting restarts the 2000 ms timer, so the listener gets
        // ACTION_UP only once two seconds pass with no further call.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(runnable, 2000)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        // Captured before the super call, which may change the scroll state while handling this
        // event.
        val isScrolling = scrollState == SCROLL_STATE_SETTLING

        val superDispatch = super.onInterceptTouchEvent(event)

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            if (isScrolling) {
                parent.requestDisallowInterceptTouchEvent(false)
                handleTouchEvent()

                // Stop RecyclerView scrolling when the list is at its top or bottom
                if (!canScrollVertically(-1) || !canScrollVertically(1)) {
                    stopScroll()
                    // Returning false leaves this touch to the child views rather than
                    // intercepting it.
                    return false
                }
            }
        } else {
            handleTouchEvent()
        }

        // Uses action rather than actionMasked, so pointer events also carry their pointer-index
        // bits.
        mTouchListener?.invoke(event.action)
        return superDispatch
    }


    fun setCustomTouchListener(touchListener: ((Int) -> Unit)?) {
        mTouchListener = touchListener
    }
}

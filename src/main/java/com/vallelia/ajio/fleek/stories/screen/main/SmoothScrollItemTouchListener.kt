/*
 * Watches touches on a RecyclerView without consuming them. Once a move is more horizontal than
 * vertical, it asks the parent to stop intercepting, so the horizontal gesture stays with the
 * RecyclerView.
 */
package com.vallelia.ajio.fleek.stories.screen.main

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SmoothScrollItemTouchListener(
    private val recyclerView: RecyclerView,
) : RecyclerView.OnItemTouchListener {
    private var touchStartX = 0f
    private var touchStartY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = e.x
                touchStartY = e.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - touchStartX
                val dy = e.y - touchStartY
                // For example, dx 40 and dy 10 blocks the parent. dx 10 and dy 40 leaves it free
                // to intercept.
                if (abs(dx) > abs(dy)) {
                    recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returning false lets every event continue to the RecyclerView's own handling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // no-op
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}

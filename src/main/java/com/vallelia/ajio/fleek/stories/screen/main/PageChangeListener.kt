/*
 * Detects a swipe that settles back on the page it started from and reports that page through
 * onPageScrollCanceled. Dragging records the current page, and onPageSelected keeps
 * currentPosition up to date. On idle, a check runs 300 ms later on the main thread. Idle events
 * within 500 ms of the last handled one are ignored.
 */
package com.vallelia.ajio.fleek.stories.screen.main

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2

abstract class PageChangeListener : ViewPager2.OnPageChangeCallback() {
    var positionBeforeDrag = 0
    var currentPosition = 0

    private var lastTriggerTime = 501L

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                val currentTimeMillis = System.currentTimeMillis()
                if(currentTimeMillis - lastTriggerTime <500){
                    return
                }
                lastTriggerTime = currentTimeMillis
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    // For example, a drag from page 3 that snaps back to 3 gives 3 == 3 and fires
                    // onPageScrollCanceled(3).
                    if (currentPosition == positionBeforeDrag)
                        onPageScrollCanceled(positionBeforeDrag)
                },300)
            }

            ViewPager2.SCROLL_STATE_DRAGGING -> {
                positionBeforeDrag = currentPosition
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    abstract fun onPageScrollCanceled(position: Int)

    companion object
}

package com.vallelia.ajio.fleek.stories.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import unnamed.SwipeGestureListener

/**
 * A touch listener that tells of vertical swipes: a fling of more than 100 px at more than
 * 100 px/s calls onSwipeTop or onSwipeBottom (SwipeGestureListener's mode 0 measures it).
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, SwipeGestureListener(this, 0))

    override fun onTouch(v: View?, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}
}

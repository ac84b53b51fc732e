package com.vallelia.ajio.customviews.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * The PDP's scroll view: tells its ScrollViewCallbacks of each scroll (the new y, whether it is the
 * first move since the finger went down, and whether a finger drags it), so the screen can move its
 * header and toolbar with it.
 */
class AjioParallaxScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    private var callbacks: ScrollViewCallbacks? = null
    private var dragging = false
    private var firstScroll = false

    fun setScrollViewCallbacks(callbacks: ScrollViewCallbacks?) {
        this.callbacks = callbacks
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { dragging = true; firstScroll = true }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { dragging = true; firstScroll = true }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        callbacks?.onScrollChanged(t, firstScroll, dragging)
        firstScroll = false
    }
}

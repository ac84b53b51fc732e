package com.vallelia.ajio.startup

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import unnamed.AccessibilityFocusRunnable3

/**
 * Runs [onNextDraw] once, on the first draw of [view] after it is registered with
 * view.viewTreeObserver.addOnDrawListener; the listener then takes itself off the observer. A draw
 * listener may not be removed while it runs, so the removal is posted.
 */
class NextDrawListener(val view: View, private val onNextDraw: () -> Unit) : ViewTreeObserver.OnDrawListener {
    private val handler = Handler(Looper.getMainLooper())
    private var invoked = false

    override fun onDraw() {
        if (invoked) return
        invoked = true
        handler.postAtFrontOfQueue { onNextDraw() }
        handler.post(AccessibilityFocusRunnable3(this, 13))
    }
}

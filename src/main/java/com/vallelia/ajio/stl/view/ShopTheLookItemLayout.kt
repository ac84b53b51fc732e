package com.vallelia.ajio.stl.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The root of one shop-the-look page. While the user holds a finger on the video, the page's
 * overlays (the products panel, the controls) are hidden so the video shows alone; they come back
 * when the finger is lifted. [onLongPressChanged] tells the screen, which hides its own controls.
 */
class ShopTheLookItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val overlayViews = ArrayList<View>()

    /** Each overlay's visibility before the hold, given back when it ends. */
    private val visibilityBeforeHold = HashMap<View, Int>()

    var onLongPressChanged: ((Boolean) -> Unit)? = null

    /** The views hidden while the video is held. */
    fun setOverlayViews(vararg views: View) {
        overlayViews.clear()
        overlayViews.addAll(views)
    }

    /** Hides the overlays while [isLongPressed]; after the hold each gets its visibility back. */
    fun handleVideoUIOnLongPress(isLongPressed: Boolean) {
        if (isLongPressed) {
            overlayViews.forEach {
                if (!visibilityBeforeHold.containsKey(it)) visibilityBeforeHold[it] = it.visibility
                it.visibility = View.INVISIBLE
            }
        } else {
            overlayViews.forEach { it.visibility = visibilityBeforeHold.remove(it) ?: it.visibility }
        }
        onLongPressChanged?.invoke(isLongPressed)
    }
}

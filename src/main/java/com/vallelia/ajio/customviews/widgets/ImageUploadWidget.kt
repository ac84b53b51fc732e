package com.vallelia.ajio.customviews.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of photos that a review uploads; [updateLayout] is posted after the row changes so that
 * it is laid out again.
 */
class ImageUploadWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    companion object {
        @JvmStatic
        fun updateLayout(widget: ImageUploadWidget) {
            widget.requestLayout()
        }
    }
}

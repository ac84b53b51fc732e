package com.vallelia.ajio.customviews.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R

/**
 * The row of photos that a review uploads; [updateLayout] is posted after the row changes so that
 * it is laid out again.
 */
class ImageUploadWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The upload (or the image search behind it) failed: the row gives way to a short error
     * message (unnamed/ProductListCallback, image search answered with nothing).
     */
    fun showTechError() {
        removeAllViews()
        val message = TextView(context)
        message.setText(R.string.ajio_something_went_wrong)
        addView(message)
        visibility = VISIBLE
    }

    companion object {
        @JvmStatic
        fun updateLayout(widget: ImageUploadWidget) {
            widget.requestLayout()
        }
    }
}

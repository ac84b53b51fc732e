/*
 * Inflates the tooltip bubble layout into this frame and keeps its body frame, its close button
 * and its top and bottom pointer views, each found once by ID, for the getters to return.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.view.View

import com.facebook.login.R
import com.facebook.login.widget.ToolTipPopup

// The owning popup is only part of the constructor signature.
class ToolTipBubbleView(popup: ToolTipPopup, context: Context) : FrameLayout(context) {
    private val bodyFrame: View
    private val bottomPointer: ImageView
    private val closeButton: ImageView
    private val topPointer: ImageView

    init {
        // Inflation has to come first, because the lookups below search the children that it adds
        // to this frame.
        LayoutInflater.from(context).inflate(R.layout.com_facebook_tooltip_bubble, this)
        // Each cast assumes the layout declares that ID as an ImageView; if it does not,
        // construction fails.
        topPointer = findViewById<View>(R.id.com_facebook_tooltip_bubble_view_top_pointer) as ImageView
        bottomPointer = findViewById<View>(R.id.com_facebook_tooltip_bubble_view_bottom_pointer) as ImageView
        bodyFrame = findViewById(R.id.com_facebook_body_frame)
        closeButton = findViewById<View>(R.id.com_facebook_button_xout) as ImageView
    }

    /**
     * Each getter returns the view held since construction, so no lookup is repeated.
     */
    fun getBodyFrame(): View {
        return bodyFrame
    }

    fun getBottomPointer(): ImageView {
        return bottomPointer
    }

    fun getCloseButton(): ImageView {
        return closeButton
    }

    fun getTopPointer(): ImageView {
        return topPointer
    }
}

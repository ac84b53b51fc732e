/*
 * Shows a short custom-styled toast: each method inflates a toast layout, puts the message into
 * its `toast_text` view, optionally attaches an accessibility delegate, then builds a `Toast` with
 * a position and duration, sets the inflated view and shows it at once. The three methods differ
 * only in layout and gravity. The class holds no state; only the bottom-margin constant is shared.
 */
package com.vallelia.ajio.pdprefresh.customview

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import android.widget.Toast
import com.vallelia.ajio.R

class CustomToast {

    /**
     * Positions the toast at the bottom, offset upward by
     * `DEFAULT_TOAST_NOTIFICATION_BOTTOM_MARGIN`. With default arguments it shows `msg` for
     * `Toast.LENGTH_LONG` at a 200-pixel offset.
     */
    fun showToastMessage(context: Context, msg: String, duration: Int? = Toast.LENGTH_LONG, contentDescription: String? = null) {
        val li = LayoutInflater.from(context)
        val v = li.inflate(R.layout.custom_revamp_toast, null)

        v.findViewById<TextView>(R.id.toast_text).apply {
            text = msg
            // The delegate is added only when a description is given. `super` fills the event
            // first, then its content description is replaced, so accessibility services can
            // announce text that differs from the displayed `msg`.
            contentDescription?.let {
                accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                        super.onPopulateAccessibilityEvent(host, event)
                        event.contentDescription = it
                    }
                }
            }
        }

        Toast(context).apply {
            setGravity(Gravity.BOTTOM, 0, DEFAULT_TOAST_NOTIFICATION_BOTTOM_MARGIN)
            // `duration` is nullable in the signature, but passing an explicit null throws a
            // NullPointerException here.
            setDuration(duration!!)
            view = v
            show()
        }
    }

    /**
     * Same flow as `showToastMessage`, but centred with zero x and y offsets.
     */
    fun showToastMessageCentre(context: Context, msg: String, duration: Int? = Toast.LENGTH_LONG, contentDescription: String? = null) {
        val li = LayoutInflater.from(context)
        val v = li.inflate(R.layout.custom_revamp_toast, null)

        v.findViewById<TextView>(R.id.toast_text).apply {
            text = msg
            contentDescription?.let {
                accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                        super.onPopulateAccessibilityEvent(host, event)
                        event.contentDescription = it
                    }
                }
            }
        }

        Toast(context).apply {
            setGravity(Gravity.CENTER, 0, 0)
            setDuration(duration!!)
            view = v
            show()
        }
    }

    /**
     * Uses the large-padding layout. `contentDescription` has no default here, so callers must
     * pass it, even as null.
     */
    fun showToastMessageLargePadding(context: Context, msg: String, duration: Int? = Toast.LENGTH_LONG, contentDescription: String?) {
        val li = LayoutInflater.from(context)
        val v = li.inflate(R.layout.custome_revamp_toast_large_padding, null)

        v.findViewById<TextView>(R.id.toast_text).apply {
            text = msg
            contentDescription?.let {
                accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                        super.onPopulateAccessibilityEvent(host, event)
                        event.contentDescription = it
                    }
                }
            }
        }

        Toast(context).apply {
            setGravity(Gravity.BOTTOM, 0, DEFAULT_TOAST_NOTIFICATION_BOTTOM_MARGIN)
            setDuration(duration!!)
            view = v
            show()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CustomToast {
            return CustomToast()
        }

        /**
         * The vertical offset in pixels used by both bottom-gravity methods.
         */
        val DEFAULT_TOAST_NOTIFICATION_BOTTOM_MARGIN = 200
    }
}

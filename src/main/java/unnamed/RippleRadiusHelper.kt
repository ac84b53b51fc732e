/*
 * Sets a RippleDrawable's radius inside a method that must stay non-inlined.
 */
package unnamed

import android.graphics.drawable.RippleDrawable

import androidx.annotation.DoNotInline

object RippleRadiusHelper {
    @DoNotInline
    fun setRippleRadius(ripple: RippleDrawable, radius: Int) {
        ripple.radius = radius
    }
}

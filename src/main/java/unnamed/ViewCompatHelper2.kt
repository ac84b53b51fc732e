/*
 * Forwards primary and secondary flag updates for a view to BuilderFlagsHelper, swapping the
 * argument order so that the flags come first.
 */
package unnamed

import android.view.View
import androidx.annotation.DoNotInline

object ViewCompatHelper2 {

    @DoNotInline
    fun applyPrimaryFlags(view: View, flags: Int) {
        BuilderFlagsHelper.applyPrimaryFlags(flags, view)
    }

    @DoNotInline
    fun applySecondaryFlags(view: View, flags: Int) {
        BuilderFlagsHelper.applySecondaryFlags(flags, view)
    }
}

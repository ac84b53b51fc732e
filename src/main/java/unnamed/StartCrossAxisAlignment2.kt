/*
 * Cross-axis alignment that ignores the placeable and the alignment line. It returns an offset
 * based only on the layout direction.
 */
package unnamed

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class StartCrossAxisAlignment2() : CrossAxisAlignment() {
    override fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable, alignmentLinePosition: Int): Int {
        val position: Int
        // With size 200, Ltr returns 0 and Rtl returns 200.
        if (layoutDirection == LayoutDirection.Ltr) {
            position = 0
        } else {
            position = size
        }
        return position
    }

    /**
     * One shared instance, exposed as a static field for Java callers.
     */
    companion object {
        @JvmField
        val INSTANCE = StartCrossAxisAlignment2()
    }
}

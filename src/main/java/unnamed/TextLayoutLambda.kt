// TextController is internal to the compose foundation library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.text.TextController

/**
 * Supplies the layout coordinates (mode 0) or the text layout result of a [TextController]'s state.
 */
class TextLayoutLambda(
    val textControllerLabeled: TextController,
    val switchField: Int
) : () -> Any? {
    /**
     * Any nonzero mode returns the layout result; only 0 returns the coordinates. Both are read
     * from the state on each call.
     */
    override fun invoke(): Any? {
        return if (this.switchField != 0) {
            this.textControllerLabeled.state.layoutResult
        } else {
            this.textControllerLabeled.state.layoutCoordinates
        }
    }
}

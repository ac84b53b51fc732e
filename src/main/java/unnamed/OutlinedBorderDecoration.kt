/*
 * Wraps optional content in a Box tagged with layout id "border", cut out by outlineCutout using
 * the outline size and padding. The size is read from a MutableState during composition, so a
 * change to it recomposes the box. propagateMinConstraints passes the incoming minimum size down
 * to the content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.outlineCutout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.layoutId

class OutlinedBorderDecoration(private val outlineSize: MutableState<Size>, private val paddingValues: PaddingValues, private val content: (@Composable () -> Unit)?) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.layoutId("border").outlineCutout(outlineSize.value, paddingValues),
            propagateMinConstraints = true
        ) {
            content?.invoke()
        }
    }
}

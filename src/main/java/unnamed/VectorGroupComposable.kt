/*
 * Wraps Compose's vector Group, so paths can be grouped under a name with rotation about a pivot,
 * scale, translation and a clip path. Each argument is passed through positionally.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.Group
import androidx.compose.ui.graphics.vector.PathNode

@Composable
fun VectorGroupComposable(
    name: String,
    rotation: Float,
    pivotX: Float,
    pivotY: Float,
    scaleX: Float,
    scaleY: Float,
    translationX: Float,
    translationY: Float,
    clipPathData: List<PathNode>,
    content: @Composable () -> Unit,
) {
    Group(
        name,
        rotation,
        pivotX,
        pivotY,
        scaleX,
        scaleY,
        translationX,
        translationY,
        clipPathData,
        content,
    )
}

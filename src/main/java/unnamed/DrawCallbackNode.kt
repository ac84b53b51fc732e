/*
 * A Compose draw modifier node that hands each draw pass to the mutable onDraw callback with its
 * ContentDrawScope.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

internal class DrawCallbackNode(
    var onDraw: (ContentDrawScope) -> Unit
) : Modifier.Node(), DrawModifierNode {

    override fun ContentDrawScope.draw() {
        onDraw(this)
    }
}

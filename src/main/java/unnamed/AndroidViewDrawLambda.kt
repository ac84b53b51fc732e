/*
 * One callback class with two roles for an Android view hosted in Compose, and the constructor
 * used picks the role. It either draws the view onto the draw scope's canvas or lays the holder
 * out to match its layout node.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.layoutAccordingTo

class AndroidViewDrawLambda private constructor(
    val kind: Int,
    val viewHolder: AndroidViewHolder,
    val layoutNode: LayoutNode,
) : (Any) -> Unit {
    /**
     * The argument order selects the mode: layout node first gives draw mode (kind 0), and holder
     * first gives layout mode.
     */
    constructor(layoutNode: LayoutNode, viewHolder: AndroidViewHolder) : this(0, viewHolder, layoutNode)

    constructor(viewHolder: AndroidViewHolder, layoutNode: LayoutNode) : this(1, viewHolder, layoutNode)

    override operator fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val canvas = (it as DrawScope).drawContext.canvas
                // If the node's owner is not an AndroidComposeView, nothing is drawn.
                val view = layoutNode.owner as? AndroidComposeView
                view?.drawAndroidView(viewHolder, canvas.nativeCanvas)
            }

            else -> viewHolder.layoutAccordingTo(layoutNode)
        }
    }
}

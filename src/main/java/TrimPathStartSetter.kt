/*
 * Sets a vector path node's trimPathStart to the given value when invoked.
 */
import androidx.compose.ui.graphics.vector.PathComponent

internal object TrimPathStartSetter : (PathComponent, Float) -> Unit {
    override fun invoke(node: PathComponent, value: Float) {
        node.trimPathStart = value
    }
}

/*
 * Stateless setter that stores the given float as a vector path's trim end.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathComponent

public object TrimPathEndSetter : Function2<PathComponent, Float, Unit> {
    override fun invoke(component: PathComponent, value: Float) {
        component.trimPathEnd = value
    }
}

/*
 * One shared setter that assigns a Brush as the fill of a vector PathComponent.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathComponent

object SetFillLambda : (PathComponent, Brush) -> Unit {
    override fun invoke(component: PathComponent, value: Brush) {
        component.fill = value
    }
}

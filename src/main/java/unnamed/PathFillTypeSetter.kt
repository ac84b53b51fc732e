/*
 * A stateless function that overwrites a vector PathComponent's fill type with the one given.
 */
package unnamed

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathComponent

object PathFillTypeSetter : Function2<PathComponent, PathFillType, Unit> {
    override fun invoke(component: PathComponent, pathFillType: PathFillType) {
        component.pathFillType = pathFillType
    }
}

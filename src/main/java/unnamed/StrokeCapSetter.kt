/*
 * Sets the stroke cap of a vector path; a null component or cap throws NullPointerException.
 */
package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.PathComponent

object StrokeCapSetter : Function2<PathComponent?, StrokeCap?, Unit> {
    override fun invoke(component: PathComponent?, strokeCap: StrokeCap?) {
        component!!.strokeLineCap = strokeCap!!
    }
}

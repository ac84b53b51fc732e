/*
 * Setter function that assigns a list of path nodes as a vector group's clip path. The
 * suppressions let this file reach members that are otherwise invisible.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathNode

object ClipPathDataSetter : Function2<GroupComponent, List<PathNode>, Unit> {
    override fun invoke(group: GroupComponent, data: List<PathNode>) {
        group.clipPathData = data
    }
}

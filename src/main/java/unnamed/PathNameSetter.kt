/*
 * Sets a PathComponent's name from a string, usable wherever a two-argument function is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.PathComponent

object PathNameSetter : Function2<PathComponent, String, Unit> {
    override fun invoke(component: PathComponent, name: String) {
        component.name = name
    }
}

/*
 * A setter lambda that writes a given Float into a vector GroupComponent's rotation.
 */
@file:Suppress("EXPOSED_PROPERTY_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

val GroupRotationSetter: (GroupComponent, Float) -> Unit = { c, v ->
    c.rotation = v
}

/*
 * Setter lambda that assigns the given string as the name of a vector GroupComponent.
 */
@file:Suppress("EXPOSED_PROPERTY_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

public val GroupNameSetter: Function2<GroupComponent, String, Unit> =
    { root, value -> root.name = value }

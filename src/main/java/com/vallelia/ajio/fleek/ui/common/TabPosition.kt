/*
 * Holds a tab's horizontal placement as a left edge and a width in Dp, derives the right edge from
 * them, and compares instances by value on left and width.
 */
package com.vallelia.ajio.fleek.ui.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class TabPosition internal constructor(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        // Hashes only left and width, the same fields equals compares, so equal positions always
        // hash alike.
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}

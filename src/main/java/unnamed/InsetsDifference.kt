/*
 * Represents the part of one set of window insets that another does not cover. Each side is the
 * included inset minus the excluded one, and it is never below zero. Both insets are queried again
 * on every call, so the result tracks their current values. Two instances are equal when both
 * parts are equal, and the hash combines the same two parts.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class InsetsDifference(private val included: WindowInsets, private val excluded: WindowInsets) : WindowInsets {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InsetsDifference) return false

        val otherIncluded = other.included == included
        return otherIncluded && other.excluded == excluded
    }

    override fun getBottom(density: Density): Int {
        val includedBottom = included.getBottom(density)
        val excludedBottom = excluded.getBottom(density)
        val bottomDiff = includedBottom - excludedBottom
        // For example, 48 px included and 20 px excluded give 28; with 60 px excluded, the raw -12
        // becomes 0.
        return bottomDiff.coerceAtLeast(0)
    }

    override fun getLeft(density: Density, direction: LayoutDirection): Int {
        val includedLeft = included.getLeft(density, direction)
        val excludedLeft = excluded.getLeft(density, direction)
        val leftDiff = includedLeft - excludedLeft
        return leftDiff.coerceAtLeast(0)
    }

    override fun getRight(density: Density, direction: LayoutDirection): Int {
        val includedRight = included.getRight(density, direction)
        val excludedRight = excluded.getRight(density, direction)
        val rightDiff = includedRight - excludedRight
        return rightDiff.coerceAtLeast(0)
    }

    override fun getTop(density: Density): Int {
        val includedTop = included.getTop(density)
        val excludedTop = excluded.getTop(density)
        val topDiff = includedTop - excludedTop
        return topDiff.coerceAtLeast(0)
    }

    override fun hashCode(): Int {
        val includedHash = included.hashCode()
        val excludedHash = excluded.hashCode()
        // Hashes both parts with the factor 31, so equal instances hash alike and swapping the
        // parts usually changes the hash.
        return 31 * includedHash + excludedHash
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("(")
        stringBuilder.append(included)
        stringBuilder.append(" - ")
        stringBuilder.append(excluded)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }
}

/*
 * Static helpers that build Insets edge by edge. add and subtract combine two values, and copy
 * replaces chosen edges, all through insets.copy. createImmutable builds an ImmutableInsets
 * straight from the four given edges.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.accompanist.insets.ImmutableInsets
import com.google.accompanist.insets.Insets

object InsetsUtils {

    @JvmStatic
    fun subtract(insets: Insets, other: Insets): Insets {
        // Each edge is a plain difference with no clamping, so results can go negative: a left of
        // 10 minus 16 gives -6.
        return insets.copy(
            insets.left - other.left,
            insets.top - other.top,
            insets.right - other.right,
            insets.bottom - other.bottom
        )
    }

    @JvmStatic
    fun add(insets: Insets, other: Insets): Insets {
        return insets.copy(
            insets.left + other.left,
            insets.top + other.top,
            insets.right + other.right,
            insets.bottom + other.bottom
        )
    }

@JvmStatic
fun copy(insets: Insets, left: Int = insets.left, top: Int = insets.top, right: Int = insets.right, bottom: Int = insets.bottom): Insets {
    return insets.copy(left, top, right, bottom)

}
    @JvmStatic
    fun createImmutable(insets: Insets, left: Int, top: Int, right: Int, bottom: Int): Insets {
        return ImmutableInsets(left, top, right, bottom)
    }

}

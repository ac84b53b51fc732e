/*
 * Places every non-null placeable inside a targetWidth by targetHeight area, at the offset given
 * by the contentAlignment reached through animation; null slots are skipped. Alignment is computed
 * with LayoutDirection.Ltr, so start and end resolve as left and right in every locale. For
 * example, a 40×20 placeable with centre alignment in 100×50 is placed at (30, 15).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.b_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class PlacementLambda2(
    internal val placeables: Array<Placeable?>,
    internal val animation: b_2,
    internal val targetWidth: Int,
    internal val targetHeight: Int,
) : Lambda<Unit>(1),
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placement: Placeable.PlacementScope) {
        val placeables = placeables
        val animation = animation
        val targetWidth = targetWidth
        val targetHeight = targetHeight
        for (p in placeables) {
            p?.let { placeable ->
                with(animation.a.contentAlignment) {
                    val position = align(
                        IntSize(placeable.width, placeable.height),
                        IntSize(targetWidth, targetHeight),
                        LayoutDirection.Ltr
                    )
                    with(placement) {
                        // Every placeable gets zIndex 0, so where they overlap, later entries in
                        // the array draw over earlier ones.
                        placeable.place(position.x, position.y, 0f)
                    }
                }
            }
        }
    }
}

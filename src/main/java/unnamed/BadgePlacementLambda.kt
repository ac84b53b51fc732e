@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.material.BadgeHorizontalOffset
import androidx.compose.material.BadgeRadius
import androidx.compose.material.BadgeWithContentHorizontalOffset
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * Layout body of a badged box: places the anchor at the origin and the badge to the right of it,
 * raised by half of its height. A badge wider than twice the badge radius uses
 * [BadgeWithContentHorizontalOffset], otherwise [BadgeHorizontalOffset].
 */
class BadgePlacementLambda(
    private val badge: Placeable,
    private val measureScope: MeasureScope,
    private val anchor: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Strictly greater: with a 4 px radius, a 9 px-wide badge takes the content offset, an 8
        // px one does not.
        val offset =
            if (badge.width > r * 2) BadgeWithContentHorizontalOffset
            else BadgeHorizontalOffset

        with(placementScope) {
            anchor.placeRelative(0, 0)
            // x is the anchor width plus the offset; -height/2 lifts a 10 px badge 5 px above the
            // anchor's top.
            badge.placeRelative(
                anchor.width + with(measureScope) { offset.roundToPx() },
                -badge.height / 2,
            )
        }
    }

    // Badge radius in pixels.
    private val r get() = with(measureScope) { BadgeRadius.roundToPx() }
}

package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AppBarKt
import androidx.compose.material.FabPlacement
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.sqrt

/**
 * Shape of a bottom app bar with a cutout around the floating action button.
 *
 * @param cutoutShape The shape of the cutout
 * @param fabPlacement The placement of the FAB, used to position the cutout.
 */
class BottomAppBarCutoutShape(
    val cutoutShape: Shape,
    val fabPlacement: FabPlacement
) : Shape {
    /**
     * Builds the bar outline as the full rectangle minus a cutout sized to the FAB plus a margin
     * on every side.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val basePath = Path().apply { addRect(Rect(0f, 0f, size.width, size.height)) }

        val circleCutoutPath = Path().apply {
            // Margin in pixels, added on both sides. Example: a 56×56 px FAB with an 8 px margin
            // gives a 72×72 cutout, fabRadius 36, and start = fabPlacement.left - 8.
            val cutoutCircleMargin = with(density) { AppBarKt.e.toPx() }
            val proposedCutoutSize = Size(
                width = fabPlacement.width + cutoutCircleMargin * 2,
                height = fabPlacement.height + cutoutCircleMargin * 2
            )
            // Radius comes from the height only, so a FAB wider than it is tall still gets a
            // height-based radius.
            val fabRadius = proposedCutoutSize.height / 2
            // The start of the cutout region.
            val start = fabPlacement.left - cutoutCircleMargin
            // The end of the cutout region.
            val end = start + proposedCutoutSize.width
            // The vertical position where the FAB is placed.
            val fabVerticalPosition = -fabRadius

            // The cutout outline is added at the origin and only moved into place by the next
            // line.
            addOutline(cutoutShape.createOutline(proposedCutoutSize, layoutDirection, density))

            // Offsetting by -fabRadius centres the cutout on the bar's top edge, y = 0, so half of
            // it lies above the bar.
            translate(Offset(start, fabVerticalPosition))

            // If we have a rounded edge, we find the intercept point of the circle of radius((FAB's
            // radius + the cutout margin), and the center we calculated. This way we can find the
            // intercept point (y axis), and with it we can find the offsets of the lines that join
            // the cutout with the bottom app bar shape

            if (cutoutShape == CircleShape) {
                // Second margin, used to start and end the flared edges beyond the curve
                // endpoints.
                val fabCutoutMargin = with(density) { AppBarKt.f.toPx() }

                // With the second term 0, this is always -fabRadius (-36 in the example).
                val yIntercept = -sqrt(
                    (fabRadius * fabRadius) - (0f * 0f)
                )

                // This evaluates to 0, so the endpoints below equal start and end.
                val xOffsetFromCenter = fabRadius - (-yIntercept)
                val leftCutoutCurveEndpoint = start + xOffsetFromCenter
                val rightCutoutCurveEndpoint = end - xOffsetFromCenter

                val (cutoutEdgeControlX1, cutoutEdgeControlY1) =
                    AppBarKt.calculateRoundedEdgeIntercept(
                        yIntercept - 1f,
                        0f,
                        fabRadius
                    )

                val cutoutEdgeEndX = cutoutEdgeControlX1 + fabRadius
                // Subtracting 0 leaves the Y value unchanged.
                val cutoutEdgeEndY = cutoutEdgeControlY1 - 0f

                // The first half of the rounded cutout.
                moveTo(
                    leftCutoutCurveEndpoint - fabCutoutMargin,
                    0f
                ) // Start at left endpoint.
                // These points are in bar coordinates; the earlier translate moved only the
                // outline already in the path.
                quadraticBezierTo(
                    leftCutoutCurveEndpoint - 1f,
                    0f,
                    start + cutoutEdgeEndX,
                    cutoutEdgeEndY
                )

                // The second half of the rounded cutout.
                lineTo(
                    end - cutoutEdgeEndX,
                    cutoutEdgeEndY
                )
                // Mirrors the left curve about the cutout's centre.
                quadraticBezierTo(
                    rightCutoutCurveEndpoint + 1f,
                    0f,
                    rightCutoutCurveEndpoint + fabCutoutMargin,
                    0f
                )
                // Closing the contour lets the Difference below remove it as a filled area.
                close()
            }
        }

        // The receiver receives the result, so afterwards circleCutoutPath holds the rectangle
        // minus the cutout and its edges.
        circleCutoutPath.op(
            basePath,
            circleCutoutPath,
            operation = PathOperation.Difference
        )

        // Generic is needed because the result is neither a rectangle nor a rounded rectangle.
        return Outline.Generic(circleCutoutPath)
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is BottomAppBarCutoutShape -> false
        cutoutShape != other.cutoutShape -> false
        fabPlacement != other.fabPlacement -> false
        else -> true
    }

    /**
     * Uses the same two fields as equals, so equal shapes hash alike.
     */
    override fun hashCode(): Int {
        var result = cutoutShape.hashCode()
        result = 31 * result + fabPlacement.hashCode()
        return result
    }

    override fun toString(): String {
        return "BottomAppBarCutoutShape(cutoutShape=$cutoutShape, fabPlacement=$fabPlacement)"
    }
}

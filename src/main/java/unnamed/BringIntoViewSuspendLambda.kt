/*
 * Suspends while the holder's responder brings a child into view, with the rect supplied by a
 * LocalRectLambda built from these coordinates and block.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

class BringIntoViewSuspendLambda(
	private val owner: BringIntoViewResponderHolder,
	private val coordinates: LayoutCoordinates,
	private val block: () -> Any?
) {
	suspend operator fun invoke() = owner.responder.bringChildIntoView(
		LocalRectLambda(owner, coordinates, block)
	)
}

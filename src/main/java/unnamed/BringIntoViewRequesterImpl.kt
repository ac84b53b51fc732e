@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect

class BringIntoViewRequesterImpl : BringIntoViewRequester {

    /**
     * Starts empty, with room for 16 children before growing. Filled from outside: the requester
     * modifier's effect (LambdaDispatcher kind 2) adds its child here and removes it on dispose.
     */
    internal val children: MutableVector<DefaultBringIntoViewChildModifier> = MutableVector(arrayOfNulls(16), 0)

    override suspend fun bringIntoView(rect: Rect?) {
        // Every placed child forwards the same rect to its own parent, in registration order.
        children.forEach { modifier ->
            val parent = modifier.parent
            // Children not yet placed are skipped
            val layoutCoordinates = modifier.layoutCoordinates ?: return@forEach
            parent.bringChildIntoView(layoutCoordinates, BrandClickHandler(rect, modifier, 4))
        }
    }

}

/*
 * Places every placeable in the stored list at its paired offset, in list order, whenever this
 * block runs during placement.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

/**
 * Places each placeable at its paired offset.
 */
class PlacementsLambda(placements: ArrayList<Pair<Placeable, IntOffset>>) :
    Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    /**
     * Holds the list that was passed in, not a copy, so later changes to it show on the next
     * placement; an empty list places nothing.
     */
    @JvmField
    val placements: List<Pair<Placeable, IntOffset>> = placements

    override fun invoke(scope: Placeable.PlacementScope) {
        val placements = this.placements
        val size = placements.size
        for (index in 0 until size) {
            val (placeable, position) = placements[index]
            with(scope) {
                placeable.place(position)
            }
        }
    }
}

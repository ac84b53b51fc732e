/*
 * Adapts one generic action to several two-argument callback shapes, chosen by layout type. Type 0
 * treats the first argument as a grid span scope and returns the action's GridItemSpan. Type 1
 * derives the swipe direction from two dismiss states and returns the action's ThresholdConfig.
 * Every other type runs the action on the first argument alone and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.getDismissDirection

@OptIn(ExperimentalMaterialApi::class)
class SwipeDismissHandler(
    private val layoutType: Int,
    private val action: (Any?) -> Any?
) : Function2<Any?, Any?, Any?> {

    fun dispatch(p1: Any?, p2: Unit) {
        when (this.layoutType) {
            2 -> this.action.invoke(p1)
            else -> this.action.invoke(p1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.layoutType) {
            0 -> {
                val result = this.action.invoke(p1 as LazyGridItemSpanScope)
                // The action must return a GridItemSpan for this layout type, or this cast throws.
                return result as GridItemSpan
            }
            1 -> {
                // The threshold is looked up for the direction between the two dismiss states
                val direction: DismissDirection = getDismissDirection(p1 as DismissValue, p2 as DismissValue)!!
                val result = this.action.invoke(direction)
                return result as ThresholdConfig
            }
            2 -> {
                // For this type the second argument must be Unit, or the cast fails.
                dispatch(p1, p2 as Unit)
                return Unit
            }
            else -> {
                dispatch(p1, p2 as Unit)
                return Unit
            }
        }
    }
}

/*
 * Applies a single ConstraintLayout constraint to a State, chosen by variant 0 to 3, or, for
 * variant 4, emits one lazy-list item per resource of a Subcomponent. invoke is the entry point:
 * for variants 0 to 3 it casts its argument to State and hands it to applyTo, otherwise it treats
 * the argument as a LazyListScope. subject and target hold the constrained item and its anchor, or
 * the Subcomponent and the item content for variant 4. The two floats are margin and gone margin
 * in dp, angle and distance for the circular case, or are passed on to each list item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.AnchorFunctions
import androidx.constraintlayout.compose.BaseHorizontalAnchorable
import androidx.constraintlayout.compose.BaseVerticalAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.State
import com.vallelia.ajio.services.data.fleek.explore_brands.Resource
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import kotlin.jvm.internal.Lambda

/**
 * Shared lambda body: variants 0-3 apply a constraint (horizontal, vertical, circular, baseline)
 * to a ConstraintLayout [State], variant 4 fills a lazy row with the resources of a [Subcomponent].
 */
class ConstraintLambda(
    @JvmField val firstValue: Float,
    @JvmField val secondValue: Float,
    @JvmField val subject: Any?,
    @JvmField val variant: Int,
    @JvmField val target: Any?,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Fixes variant 4, storing the subcomponent as subject and itemContent as target, which is the
     * pairing the casts in invoke expect.
     */
    constructor(
        subcomponent: Subcomponent?,
        firstValue: Float,
        secondValue: Float,
        itemContent: Function3<*, *, *, *>,
    ) : this(firstValue, secondValue, subcomponent, 4, itemContent)

    /**
     * Each branch casts subject and target to the types its constraint needs, so an instance built
     * with mismatched values throws ClassCastException here; every variant above 2 reaches the
     * baseline branch.
     */
    fun applyTo(state: State) {
        when (variant) {
            0 -> {
                val anchorable = subject as BaseHorizontalAnchorable
                val constraintReference = anchorable.getConstraintReference(state)
                val anchor = target as ConstraintLayoutBaseScope.HorizontalAnchor
                // The function table is indexed first by anchorable.b and then by the target
                // anchor's index; the chosen function links the reference to anchor.id before both
                // margins are set.
                AnchorFunctions.horizontalAnchorFunctions[anchorable.b][anchor.index]
                    .invoke(constraintReference, anchor.id)
                    .margin(Dp(firstValue))
                    .marginGone(Dp(secondValue))
            }
            1 -> {
                val layoutDirection = state.layoutDirection
                val functions = AnchorFunctions
                val anchorable = subject as BaseVerticalAnchorable
                // Both indices are converted with the state's layout direction, so the same pair
                // of anchors can select a different function in a right-to-left layout.
                val fromIndex = functions.verticalAnchorIndexToFunctionIndex(anchorable.b, layoutDirection)
                val anchor = target as ConstraintLayoutBaseScope.VerticalAnchor
                val toIndex = functions.verticalAnchorIndexToFunctionIndex(anchor.index, layoutDirection)
                val constraintReference = anchorable.getConstraintReference(state)
                functions.verticalAnchorFunctions[fromIndex][toIndex]
                    .invoke(constraintReference, anchor.id, state.layoutDirection)
                    .margin(Dp(firstValue))
                    .marginGone(Dp(secondValue))
            }
            // Circular constraint: angle and distance
            2 -> {
                // The angle firstValue is passed unchanged, while the distance is converted from
                // dp through the state, so 16 dp at density 2 would become 32.
                state.constraints((subject as ConstrainScope).id)
                    .circularConstraint(
                        (target as ConstrainedLayoutReference).id,
                        firstValue,
                        state.convertDimension(Dp(secondValue)).toFloat(),
                    )
            }
            else -> {
                if (state != null) {
                    val anchorable = subject as BaselineAnchorable
                    val anchor = target as ConstraintLayoutBaseScope.BaselineAnchor
                    // Both widgets are registered as needing a baseline before the baseline
                    // constraint between them is built.
                    state.baselineNeededFor(anchorable.id)
                    state.baselineNeededFor(anchor.id)
                }
                val reference = state.constraints((subject as BaselineAnchorable).id)
                val anchor = target as ConstraintLayoutBaseScope.BaselineAnchor
                val baselineAnchorFunction = AnchorFunctions.baselineAnchorFunction
                baselineAnchorFunction.invoke(reference, anchor.id)
                    .margin(Dp(firstValue))
                    .marginGone(Dp(secondValue))
            }
        }
    }

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> applyTo(value as State)
            1 -> applyTo(value as State)
            2 -> applyTo(value as State)
            3 -> applyTo(value as State)
            else -> {
                val scope = value as LazyListScope
                val subcomponent = subject as Subcomponent?
                val resources: SnapshotStateList<Resource>? = subcomponent?.resources
                // A null subcomponent or null resource list yields 0, so the lazy scope receives
                // no items instead of failing.
                val size = resources?.size ?: 0
                val itemContent = target as Function3<*, *, *, *>
                // Emits size items, each drawn by a ResourceItemContent that gets the
                // subcomponent, both floats and the original item content.
                LazyListScopeDefaults.items(
                    scope, size, null, null,
                    composableLambdaInstance(
                        740959226, true,
                        ResourceItemContent(subcomponent, firstValue, secondValue, itemContent),
                    ),
                    6, null,
                )
            }
        }
    }
}

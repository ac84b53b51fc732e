/*
 * Places one ConstraintLayout guideline on a State, with index choosing the axis and anchor.
 * Indices 0, 2, 3, 4, 5 and 7 treat offset as a dp distance; 1, 6 and every other value treat it
 * as a fraction.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.State

class GuidelineOffsetLambda(
    private val 
offset: Float,
    private val ref: Int,
    private val 
index: Int,
) : Function1<Any?, Any?> {
    /**
     * Cases 4, 5 and 6 depend on layout direction. Case 4 uses end in LTR and start in RTL, and
     * case 5 does the reverse. Case 6 mirrors the fraction in RTL, so an offset of 0.25 becomes
     * percent 0.75. Any index outside 0 to 7, negative ones included, falls through to the
     * horizontal percent branch.
     */
    private fun applyGuideline(state: State) {
        when (index) {
            0 -> state.verticalGuideline(ref).start(offset.dp)
            1 -> state.verticalGuideline(ref).percent(offset)
            2 -> state.verticalGuideline(ref).end(offset.dp)
            3 -> state.horizontalGuideline(ref).end(offset.dp)
            4 -> {
                val guide = state.verticalGuideline(ref)
                if (state.layoutDirection == LayoutDirection.Ltr) {
                    guide.end(offset.dp)
                } else {
                    guide.start(offset.dp)
                }
            }

            5 -> {
                val guide = state.verticalGuideline(ref)
                if (state.layoutDirection == LayoutDirection.Ltr) {
                    guide.start(offset.dp)
                } else {
                    guide.end(offset.dp)
                }
            }

            6 -> {
                val guide = state.verticalGuideline(ref)
                if (state.layoutDirection == LayoutDirection.Ltr) {
                    guide.percent(offset)
                } else {
                    guide.percent(1f - offset)
                }
            }

            7 -> state.horizontalGuideline(ref).start(offset.dp)
            else -> state.horizontalGuideline(ref).percent(offset)
        }
    }

    /**
     * The argument must be a State or the cast throws; the value returned is the Unit from
     * applyGuideline.
     */
    override fun invoke(p1: Any?): Any? = run {
        val state = p1 as State
        applyGuideline(state)
    }
}

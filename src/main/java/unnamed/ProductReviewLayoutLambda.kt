/*
 * Composable body that builds a ConstraintLayout for one product review by hand. It remembers a
 * Measurer, a ConstraintLayoutScope and a remeasure flag across recompositions and builds a
 * measure policy from them. It then passes the review data and both MutableStates unchanged to
 * ConstraintLayoutInlined2 as the layout content. Trace markers wrap the work only while a trace
 * is running.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.vallelia.ajio.myaccount.order.compose.composable.main.ConstraintLayoutInlined1
import com.vallelia.ajio.myaccount.order.compose.composable.main.ConstraintLayoutInlined2
import com.vallelia.ajio.services.data.ratings.PopUpImageModel
import com.vallelia.ajio.services.data.ratings.UserReviewModel
import kotlinx.coroutines.CoroutineScope

class ProductReviewLayoutLambda(
    val popUpImage: PopUpImageModel?,
    val position: Int,
    val userReview: UserReviewModel?,
    val scope: CoroutineScope,
    val popUpVisible: MutableState<Boolean>,
    val heightState: MutableState<Float>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the masked bits equal 2 and the composer allows skipping. For example,
        // changed 2 or 6 skips (6 and 0xb is 2), while changed 3 recomposes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -208664991,
                    changed,
                    -1,
                    "com.vallelia.ajio.myaccount.order.compose.composable.main.ProductReviewWidget.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductReviewWidget.kt:146)",
                )
            }
            // Each startReplaceableGroup must be matched by an endReplaceableGroup before
            // returning. This outer group is closed after MultiMeasureLayout.
            composer.startReplaceableGroup(-270267587)
            val modifier = Modifier

            // Remembered measurer
            composer.startReplaceableGroup(-3687241)
            var measurerValue = composer.rememberedValue()
            // Composer.Empty appears only on the first composition. After that, the stored
            // Measurer is reused rather than recreated.
            if (measurerValue == Composer.Empty) {
                measurerValue = Measurer()
                composer.updateRememberedValue(measurerValue)
            }
            composer.endReplaceableGroup()
            val measurer = measurerValue as Measurer

            // Remembered constraint layout scope
            composer.startReplaceableGroup(-3687241)
            var scopeValue = composer.rememberedValue()
            if (scopeValue == Composer.Empty) {
                scopeValue = ConstraintLayoutScope()
                composer.updateRememberedValue(scopeValue)
            }
            composer.endReplaceableGroup()
            val constraintLayoutScope = scopeValue as ConstraintLayoutScope

            // Remembered remeasure flag
            composer.startReplaceableGroup(-3687241)
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue == Composer.Empty) {
                // The remeasure flag starts false and is handed to the measure policy below.
                remeasureValue = mutableStateOf(false)
                composer.updateRememberedValue(remeasureValue)
            }
            composer.endReplaceableGroup()

            // Returns a pair: the measure policy used by MultiMeasureLayout, and onHelpersChanged,
            // which is forwarded to the content.
            val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                257,
                constraintLayoutScope,
                remeasureValue as MutableState<Boolean>,
                measurer,
                composer,
                4544,
            )
            // The content lambda receives the layout scope, 0 and onHelpersChanged, followed by
            // all six captured values in constructor order.
            MultiMeasureLayout(
                modifier.semantics(properties = ConstraintLayoutInlined1(measurer)),
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    ConstraintLayoutInlined2(
                        constraintLayoutScope,
                        0,
                        onHelpersChanged,
                        popUpImage,
                        position,
                        userReview,
                        scope,
                        popUpVisible,
                        heightState,
                    ),
                ) as Function2<Composer, Int, Unit>,
                measurePolicy,
                composer,
                48,
                0,
            )
            composer.endReplaceableGroup()
            // Ends the trace only when one is running, matching the conditional start above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/*
 * Adapts composable bodies to a three-argument function. invoke casts the arguments to a receiver
 * (PaddingValues for switchField 1 and 2, AnimatedVisibilityScope otherwise), a Composer and an
 * Int, and switchField then picks the body. Bodies for switchField 0, 1 and 2 first test the Int's
 * bits and may skip the group. Every body wraps a call to ComposeNodeHelper.invokeContent in trace
 * events, passing it a three-bit slice of flags, the stored content and the composer, and the
 * trace is ended only when that call returns true.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class ComposeSwitchLambda2(private val content: @Composable (() -> Unit), private val flags: Int, private val switchField: Int) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (switchField) {
            // The third argument is read as a Number and then narrowed, so a non-numeric value
            // throws ClassCastException. Any switchField other than 1 or 2, negatives included,
            // takes the AnimatedVisibilityScope path.
            1, 2 -> this.paddingContent(p1 as PaddingValues, p2 as Composer?, (p3 as Number).toInt())
            else -> this.animatedVisibilityContent(p1 as AnimatedVisibilityScope, p2 as Composer?, (p3 as Number).toInt())
        }
    }

    private fun animatedVisibilityContent(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer?, i: Int) {
        when (switchField) {
            0 -> {
                // The mask 81 keeps bits 0, 4 and 6, and the test passes only with bit 4 set and
                // the other two clear: i=16 gives 16 and may skip, while i=17 gives 17 and runs
                // the body. The composer is dereferenced only when the mask matches, and a null
                // one then throws.
                if ((i and 81) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1996320812, i, -1, "androidx.compose.animation.AnimatedVisibility.<anonymous> (AnimatedVisibility.kt:714)")
                    }
                    // Shifting by 15 and masking with 14 moves bits 16 to 18 of flags into
                    // positions 1 to 3, so flags=0x20000 passes 4.
                    if (ComposeNodeHelper.invokeContent((flags shr 15) and 14, content, composer)) {
                        traceEventEnd()
                    }
                }
            }
            3 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1019101752, i, -1, "com.vallelia.ajio.myaccount.order.compose.composable.utils.CustomExpandableView.<anonymous>.<anonymous>.<anonymous> (OrderDetailsComposeUtils.kt:226)")
                }
                // Cases 3 and above run the content with no skip test. They differ only in trace
                // key and in which flags bits reach invokeContent: shift 6 here, shift 3 in the
                // default case.
                if (ComposeNodeHelper.invokeContent((flags shr 6) and 14, content, composer)) {
                    traceEventEnd()
                }
            }
            else -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1105989354, i, -1, "com.vallelia.ajio.myaccount.order.compose.composable.utils.CustomExpandableView.<anonymous>.<anonymous>.<anonymous> (OrderDetailsComposeUtils.kt:249)")
                }
                if (ComposeNodeHelper.invokeContent((flags shr 3) and 14, content, composer)) {
                    traceEventEnd()
                }
            }
        }
    }

    private fun paddingContent(paddingValues: PaddingValues, composer: Composer?, i: Int) {
        when (switchField) {
            1 -> {
                if ((i and 81) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1803423046, i, -1, "com.vallelia.ajio.bonanza.composable.common.ToolBarView.<anonymous> (ToolbarView.kt:73)")
                    }
                    if (ComposeNodeHelper.invokeContent((flags shr 18) and 14, content, composer)) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((i and 81) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-2032672999, i, -1, "com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsToolbar.<anonymous> (OrderDetailsToolbar.kt:97)")
                    }
                    if (ComposeNodeHelper.invokeContent((flags shr 15) and 14, content, composer)) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}

/*
 * Sends one stored callback to one of several composables chosen by kind, so a single class can
 * serve as the (Composer, Int) content lambda for each of them. Most kinds re-run a composable
 * with the captured changed flags, setting the lowest bit and passing them through
 * updateChangedFlags. Kinds 3 and 15 instead act as content bodies: they may skip, they record
 * trace events, and they pass bits taken from the captured flags. Only kinds 3 and 15 read the
 * second invoke argument.
 */
package unnamed

import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.ComposeFlags.updateChangedFlags

import com.vallelia.ajio.bonanza.composable.benefits.BenefitsBackButton
import com.vallelia.ajio.bonanza.composable.common.TopAppBarNavIcon
import com.vallelia.ajio.bonanza.composable.main.CouponBonanzaAvailableCoupons
import com.vallelia.ajio.bonanza.composable.main.CouponBonanzaLoginSignupMainBottomView
import com.vallelia.ajio.fleek.ui.common.ApiFailureView
import com.vallelia.ajio.fleek.ui.common.NoInternetView
import com.vallelia.ajio.fleek.ui.common.PageUnavailableView
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FleekCartIcon
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FleekSearchIcon
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FleekWishlistIcon
import com.vallelia.ajio.fleek.ui.composable.home.feed.stories.RetryPaginationErrorScreen
import com.vallelia.ajio.myaccount.order.compose.composable.main.invoiceDemoImage
import com.vallelia.ajio.myaccount.order.compose.composable.main.TopAppBarNavIcon as OrderDetailsTopAppBarNavIcon

class ComposeContentLambda3(
    private val callback: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            // Kinds 0 and 1 cast the callback to () -> Boolean for ReportDrawnWhen and pass the
            // flags without updateChangedFlags.
            0, 1 -> ReportDrawnWhen(callback as () -> Boolean, composer, changedFlags or 1)
            2 -> BenefitsBackButton(callback, composer, updateChangedFlags(changedFlags or 1))
            // Masking with 0xb tests bits 0, 1 and 3. For example, i = 2 gives 2 and skips when
            // the composer is skipping, while i = 3 gives 3 and runs the body.
            3 -> if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The trace start and the trace end are each guarded by isTraceInProgress, so
                // nothing is recorded when no trace is running.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -427829765,
                        i,
                        -1,
                        "com.vallelia.ajio.bonanza.composable.common.ToolBarView.<anonymous>.<anonymous> (ToolbarView.kt:67)"
                    )
                }
                // Bits 16 to 18 of the captured flags become bits 1 to 3 here. For example,
                // changedFlags = 0x10000 shifts down to 2, and 2 and 0xe keeps 2.
                TopAppBarNavIcon(callback, composer, changedFlags shr 15 and 0xe)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> TopAppBarNavIcon(callback, composer, updateChangedFlags(changedFlags or 1))
            5 -> CouponBonanzaAvailableCoupons(callback, composer, updateChangedFlags(changedFlags or 1))
            6 -> CouponBonanzaLoginSignupMainBottomView(callback, composer, updateChangedFlags(changedFlags or 1))
            7 -> ApiFailureView(callback, composer, updateChangedFlags(changedFlags or 1))
            8 -> NoInternetView(callback, composer, updateChangedFlags(changedFlags or 1))
            9 -> PageUnavailableView(callback, composer, updateChangedFlags(changedFlags or 1))
            10 -> FleekCartIcon(callback, composer, updateChangedFlags(changedFlags or 1))
            11 -> FleekSearchIcon(callback, composer, updateChangedFlags(changedFlags or 1))
            12 -> FleekWishlistIcon(callback, composer, updateChangedFlags(changedFlags or 1))
            13 -> RetryPaginationErrorScreen(callback, composer, updateChangedFlags(changedFlags or 1))
            14 -> invoiceDemoImage(callback, composer, updateChangedFlags(changedFlags or 1))
            // Uses the same skip test and trace guard as kind 3, with its own trace key and source
            // label.
            15 -> if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1195287910,
                        i,
                        -1,
                        "com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsToolbar.<anonymous>.<anonymous> (OrderDetailsToolbar.kt:91)"
                    )
                }
                // Here the shift is 6, so bits 7 to 9 move to bits 1 to 3; for example,
                // changedFlags = 0x80 gives 2.
                OrderDetailsTopAppBarNavIcon(callback, composer, changedFlags shr 6 and 0xe)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> OrderDetailsTopAppBarNavIcon(callback, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}

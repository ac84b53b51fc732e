/*
 * Packs a set of three-argument composable lambdas into one class, where the integer kind picks
 * the body that invoke runs; the companion holds one shared instance for each kind from 0 to 29.
 * Invoke casts the untyped arguments to the scope, Composer and changed-flags types that the kind
 * expects. It then either handles the body itself or forwards to rowContent or itemContent, which
 * branch on kind again. Each rendering body first checks the changed flags and skips when the
 * composer allows it, and otherwise wraps its work in a traceEventStart/traceEventEnd pair guarded
 * by isTraceInProgress. Bodies that emit UI hand a composable block to the file-level composed
 * helper, which calls it on the same composer.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry


import com.vallelia.ajio.bonanza.ui.theme.Color_nero
import com.vallelia.ajio.home.category.revamp.compose.composable.ShimmerAnimation
import com.vallelia.ajio.home.category.revamp.compose.composable.ShimmerAnimationLuxe
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerAdsMetaData
import com.vallelia.ajio.pdprefresh.compose.HeaderViewReviews
import com.vallelia.ajio.pdprefresh.compose.shimmer.ShimmerView

import kotlin.jvm.internal.Lambda

// Several small three-argument lambdas in one class; [kind] selects which body runs.
class ComposeLambda(val kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped, so each branch casts them, and a wrong type throws
     * ClassCastException at the cast. p3 is read through Number so any boxed numeric flag value
     * converts with toInt, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // kinds 0..13: Compose material (SnackbarHost/Scaffold), Compose runtime slot-table and ConstraintLayout anchor internals; the libraries run their own copies
            in 14..15 -> {
                // Kinds 14 and 15 only cast their arguments and draw nothing; p2 may be null here
                // because the cast is to Composer?.
                p1 as NavBackStackEntry
                p2 as Composer?
                (p3 as Number).toInt()
                return Unit
            }
            // kind 16: Coil internals (SubcomposeAsyncImage); the library runs its own copy
            17 -> {
                p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip test: masking with 0x51 keeps bits 0, 4 and 6, and equality with 16 needs
                // bit 4 set and the other two clear. For changed = 16 the masked value is 16, so
                // the group is skipped when composer.skipping is true; changed = 17 masks to 17
                // and the body runs.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The trace start and end are guarded separately; for this kind nothing is
                    // emitted between them, so only the skip check and the trace pair run.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -276951541, changed, -1,
                            "com.vallelia.ajio.bonanza.composable.main.ComposableSingletons\$CouponBonanzaUnlockedCouponsKt.lambda-1.<anonymous> (CouponBonanzaUnlockedCoupons.kt:124)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            18 -> {
                // The casts happen before the call, so a wrong scope or Composer type fails here
                // rather than inside rowContent.
                rowContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            19 -> {
                (p1 as LazyGridItemScope)
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1136973340, changed, -1,
                            "com.vallelia.ajio.home.category.revamp.compose.composable.ComposableSingletons\$AjioCategoryUiKt.lambda-1.<anonymous> (AjioCategoryUi.kt:151)"
                        )
                    }
                    // The shimmer is emitted on the same composer that invoke received, inside the
                    // trace section opened just above.
                    composed(composer) { ShimmerAnimation() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            20 -> {
                itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            in 21..24 -> {
                // Kinds 21 to 24 accept a nullable BannerAdsMetaData and two nullable Ints, cast
                // them and return without further work.
                p1 as BannerAdsMetaData?
                p2 as Int?
                p3 as Int?
                return Unit
            }
            25 -> {
                rowContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                // Every kind not matched above reaches this branch, including 26 to 29; p1 must
                // then be a LazyItemScope or the cast throws.
                itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Shared body for kinds 18 and 25, which receive a RowScope; the scope parameter is not read.
     * The skip check runs before the kind switch, so a skipped call opens no trace section.
     */
    fun rowContent(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kind 18 has its own branch, while 25 and any other kind routed here take the else
        // branch.
        when (kind) {
            18 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -203280906, changed, -1,
                        "com.vallelia.ajio.fleek.ui.composable.home.base.home.ComposableSingletons\$FleekTopBarKt.lambda-1.<anonymous> (FleekTopBar.kt:117)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1979609813, changed, -1,
                        "com.vallelia.ajio.myaccount.order.compose.composable.main.ComposableSingletons\$TrackViewReturnDetailsButtonKt.lambda-1.<anonymous> (trackViewReturnDetailsButton.kt:28)"
                    )
                }
                // Renders the fixed label in Color_nero; composed invokes the Text block directly
                // on this composer, between this branch's own trace start and end.
                composed(composer) {
                Text(
                    "View Return Details", color = Color_nero
                )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Shared body for kind 20 and for every kind that reaches the else branch of invoke. Unlike
     * rowContent, the branches here only open their trace sections, and the single traceEventEnd
     * after the switch closes whichever one was opened.
     */
    fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            20 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -668851632, changed, -1,
                        "com.vallelia.ajio.home.category.revamp.compose.composable.ComposableSingletons\$LuxeCategoryScreenL1Kt.lambda-1.<anonymous> (LuxeCategoryScreenL1.kt:187)"
                    )
                }
                composed(composer) { ShimmerAnimationLuxe() }
            }
            26 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        31744354, changed, -1,
                        "com.vallelia.ajio.pdprefresh.compose.ComposableSingletons\$CustomerAllReviewsKt.lambda-10.<anonymous> (CustomerAllReviews.kt:198)"
                    )
                }
                composed(composer) { ShimmerView() }
            }
            27 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1630750739, changed, -1,
                        "com.vallelia.ajio.pdprefresh.compose.ComposableSingletons\$CustomerAllReviewsKt.lambda-5.<anonymous> (CustomerAllReviews.kt:130)"
                    )
                }
                // Calls HeaderViewReviews with an empty callback and false, the same fixed
                // arguments on every call.
                composed(composer) { HeaderViewReviews({ }, false) }
            }
            28 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1032800225, changed, -1,
                        "com.vallelia.ajio.pdprefresh.compose.ComposableSingletons\$CustomerAllReviewsKt.lambda-8.<anonymous> (CustomerAllReviews.kt:180)"
                    )
                }
                composed(composer) { ShimmerView() }
            }
            else -> {
                // Kind 29 and any other kind that reaches itemContent without a dedicated branch
                // emit ShimmerView under this trace key.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1071190360, changed, -1,
                        "com.vallelia.ajio.pdprefresh.compose.ComposableSingletons\$CustomerAllReviewsKt.lambda-9.<anonymous> (CustomerAllReviews.kt:183)"
                    )
                }
                composed(composer) { ShimmerView() }
            }
        }
        // This one closing call serves all five branches, so each branch above must open exactly
        // one trace section whenever tracing is on, or the start and end calls stop pairing up.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * One preallocated instance per kind from 0 to 29; callers share these instead of building new
     * lambdas, and each instance's behaviour is fixed entirely by its kind.
     */
    companion object {
        val LAMBDA_0 = ComposeLambda(0)

        val LAMBDA_1 = ComposeLambda(1)

        val LAMBDA_2 = ComposeLambda(2)

        val LAMBDA_3 = ComposeLambda(3)

        val LAMBDA_4 = ComposeLambda(4)

        val LAMBDA_5 = ComposeLambda(5)

        val LAMBDA_6 = ComposeLambda(6)

        val LAMBDA_7 = ComposeLambda(7)

        val LAMBDA_8 = ComposeLambda(8)

        val LAMBDA_9 = ComposeLambda(9)

        val LAMBDA_10 = ComposeLambda(10)

        val LAMBDA_11 = ComposeLambda(11)

        val LAMBDA_12 = ComposeLambda(12)

        val LAMBDA_13 = ComposeLambda(13)

        val LAMBDA_14 = ComposeLambda(14)

        val LAMBDA_15 = ComposeLambda(15)

        val LAMBDA_16 = ComposeLambda(16)

        val LAMBDA_17 = ComposeLambda(17)

        val LAMBDA_18 = ComposeLambda(18)

        val LAMBDA_19 = ComposeLambda(19)

        val LAMBDA_20 = ComposeLambda(20)

        val LAMBDA_21 = ComposeLambda(21)

        val LAMBDA_22 = ComposeLambda(22)

        val LAMBDA_23 = ComposeLambda(23)

        val LAMBDA_24 = ComposeLambda(24)

        val LAMBDA_25 = ComposeLambda(25)

        val LAMBDA_26 = ComposeLambda(26)

        val LAMBDA_27 = ComposeLambda(27)

        val LAMBDA_28 = ComposeLambda(28)

        val LAMBDA_29 = ComposeLambda(29)
    }
}

// Runs a composable body on the composer this compiled-form lambda was handed.
@Suppress("UNCHECKED_CAST")
private fun composed(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit).invoke(composer, 1)

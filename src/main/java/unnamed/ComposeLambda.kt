package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.removeCurrentGroup
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.AnchorFunctions
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.navigation.NavBackStackEntry

import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

import com.vallelia.ajio.bonanza.ui.theme.Color_nero
import com.vallelia.ajio.home.category.revamp.compose.composable.ShimmerAnimation
import com.vallelia.ajio.home.category.revamp.compose.composable.ShimmerAnimationLuxe
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerAdsMetaData
import com.vallelia.ajio.pdprefresh.compose.HeaderViewReviews
import com.vallelia.ajio.pdprefresh.compose.shimmer.ShimmerView

import kotlin.jvm.internal.Lambda

// Several small three-argument lambdas in one class; [kind] selects which body runs.
class ComposeLambda(val kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    fun applyChanges(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) {
        when (kind) {
            3 -> {
                // The writer is moved to the parent of index 0 before endGroup, so the group
                // closed is that parent's.
                slots.positionToParentOf(applier, 0)
                slots.endGroup()
            }
            4 -> {
                // The current node must implement ComposeNodeLifecycleCallback. Otherwise the cast
                // throws ClassCastException and onReuse is not called.
                applier.current.apply {
                    (this as ComposeNodeLifecycleCallback).onReuse()
                }
            }
            5 -> slots.endGroup()
            6 -> slots.removeCurrentGroup(rememberManager)
            7 -> slots.reset()
            8 -> slots.skipToGroupEnd()
            else -> slots.ensureStarted(0)
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 make the same call. The trace label is chosen inside
                // snackbarHostContent from kind.
                snackbarHostContent(p1 as SnackbarHostState, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            1 -> {
                snackbarHostContent(p1 as SnackbarHostState, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            2 -> {
                val data = p1 as SnackbarData
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Bits under mask 0xe carry the change state of the first argument. Zero means
                // unknown, so it is filled in here: 4 if the composer reports a change, 2 if not.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(data)) 4 else 2
                }
                // Skip only when the masked flags equal exactly 18. Caller passes 16 and data is
                // unchanged: 16 or 2 = 18, so it skips if the composer allows. Data changed: 16 or
                // 4 = 20, and 20 and 0x5b = 16, so it always recomposes.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            996639038, changed, -1,
                            "androidx.compose.material.ComposableSingletons\$SnackbarHostKt.lambda-1.<anonymous> (SnackbarHost.kt:153)"
                        )
                    }
                    // Only the first argument's change bits (and 0xe) are forwarded, so Snackbar
                    // sees whether data changed and nothing else from the caller's flags.
                    Snackbar(data, null, false, null, 0L, 0L, 0L, 0.0f, composer, changed and 0xe, 254)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            in 3..9 -> {
                // Kinds 3..9 run a slot-table edit. The casts throw ClassCastException if the
                // arguments are not an Applier, SlotWriter and RememberManager in that order.
                applyChanges(
                    applier = (p1 as Applier<*>),
                    slots = (p2 as SlotWriter),
                    rememberManager = (p3 as RememberManager)
                )
                return Unit
            }
            // other must be non-null. The !! throws NullPointerException before any anchor is
            // cleared.
            10 -> return applyAnchor(p1 as ConstraintReference, p2!!, p3 as LayoutDirection)
            11 -> return applyAnchor(p1 as ConstraintReference, p2!!, p3 as LayoutDirection)
            12 -> return applyAnchor(p1 as ConstraintReference, p2!!, p3 as LayoutDirection)
            13 -> return applyAnchor(p1 as ConstraintReference, p2!!, p3 as LayoutDirection)
            in 14..15 -> {
                p1 as NavBackStackEntry
                p2 as Composer?
                (p3 as Number).toInt()
                return Unit
            }
            16 -> {
                val scope = p1 as SubcomposeAsyncImageScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1692951203, changed, -1,
                            "coil.compose.ComposableSingletons\$SubcomposeAsyncImageKt.lambda-1.<anonymous> (SubcomposeAsyncImage.kt:238)"
                        )
                    }
                    scope.SubcomposeAsyncImageContent(null, null, null, null, null, 0.0f, null, composer, changed and 0xe, 127)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            17 -> {
                p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Mask 0x51 ignores the scope argument's bits, so scope changes never force a
                // recompose. With 16 it can skip. With 17 (bit 0 set), 17 and 0x51 = 17 and the
                // body always runs.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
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
                    ShimmerAnimation(composer, 0)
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
                itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    fun snackbarHostContent(state: SnackbarHostState, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(state)) 4 else 2
        }
        // The skip check and return come before any traceEventStart, so no trace section is opened
        // that would then need closing.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kinds 0 and 1 render the same SnackbarHost and differ only in the trace key and name.
        // Any kind other than 0 takes the second key.
        when (kind) {
            0 -> if (isTraceInProgress()) {
                traceEventStart(
                    895288908, dirty, -1,
                    "androidx.compose.material.ComposableSingletons\$BottomSheetScaffoldKt.lambda-1.<anonymous> (BottomSheetScaffold.kt:307)"
                )
            }
            else -> if (isTraceInProgress()) {
                traceEventStart(
                    -147687984, dirty, -1,
                    "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda-3.<anonymous> (Scaffold.kt:163)"
                )
            }
        }
        // Forwards only the state argument's change bits (dirty and 0xe) to SnackbarHost.
        SnackbarHost(state, null, null, composer, dirty and 0xe, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    fun rowContent(scope: RowScope, composer: Composer, changed: Int) {
        // Like the other scope-taking bodies, the RowScope bits are not examined, only bits 0, 4
        // and 6 via mask 0x51.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kind 18 takes the first branch. Every other kind, 25 as routed from invoke, shows the
        // return-details text.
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
                Text(
                    "View Return Details", null, Color_nero, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kinds 20, 26, 27 and 28 have their own branches. Every other kind, 29 as routed from
        // invoke, takes the last branch.
        when (kind) {
            20 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -668851632, changed, -1,
                        "com.vallelia.ajio.home.category.revamp.compose.composable.ComposableSingletons\$LuxeCategoryScreenL1Kt.lambda-1.<anonymous> (LuxeCategoryScreenL1.kt:187)"
                    )
                }
                ShimmerAnimationLuxe(composer, 0)
            }
            26 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        31744354, changed, -1,
                        "com.vallelia.ajio.pdprefresh.compose.ComposableSingletons\$CustomerAllReviewsKt.lambda-10.<anonymous> (CustomerAllReviews.kt:198)"
                    )
                }
                ShimmerView(composer, 0)
            }
            27 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1630750739, changed, -1,
                        "com.vallelia.ajio.pdprefresh.compose.ComposableSingletons\$CustomerAllReviewsKt.lambda-5.<anonymous> (CustomerAllReviews.kt:130)"
                    )
                }
                HeaderViewReviews({ }, false, composer, 6, 2)
            }
            28 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1032800225, changed, -1,
                        "com.vallelia.ajio.pdprefresh.compose.ComposableSingletons\$CustomerAllReviewsKt.lambda-8.<anonymous> (CustomerAllReviews.kt:180)"
                    )
                }
                ShimmerView(composer, 0)
            }
            else -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1071190360, changed, -1,
                        "com.vallelia.ajio.pdprefresh.compose.ComposableSingletons\$CustomerAllReviewsKt.lambda-9.<anonymous> (CustomerAllReviews.kt:183)"
                    )
                }
                ShimmerView(composer, 0)
            }
        }
        // One traceEventEnd serves every branch above, which each open their own trace section. A
        // new branch must also start a section, or the trace pairs go out of step.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    fun applyAnchor(reference: ConstraintReference, other: Any, layoutDirection: LayoutDirection): ConstraintReference {
        when (kind) {
            10 -> {
                // The left side is cleared first, resolved for layoutDirection, so after the call
                // the reference holds only the new left link on that side.
                with(AnchorFunctions) { reference.clearLeft(layoutDirection) }
                return reference.leftToLeft(other)
            }
            11 -> {
                with(AnchorFunctions) { reference.clearLeft(layoutDirection) }
                return reference.leftToRight(other)
            }
            12 -> {
                // The right side is cleared for layoutDirection before the new right link is set,
                // for the same reason as the left-side cases.
                with(AnchorFunctions) { reference.clearRight(layoutDirection) }
                return reference.rightToLeft(other)
            }
            else -> {
                with(AnchorFunctions) { reference.clearRight(layoutDirection) }
                return reference.rightToRight(other)
            }
        }
    }

    /**
     * Each instance carries only kind, so one shared instance per kind is enough. The number in
     * each name equals the kind passed.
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

/*
 * Shows the coupon bonanza main screen. On each call, invoke either skips or emits one layout node
 * that fills the available area on an alice-blue background and holds AvailableCouponsView, which
 * gets the view model and nav controller stored in this class. The steps must run in a fixed
 * order: open a group, read the composition locals, create or reuse the node, write the measure
 * policy and locals into it, emit the child, then close the node and groups in reverse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.composable.main.AvailableCouponsView
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

@OptIn(InternalComposeApi::class)
class CouponBonanzaMainContent(
    private val viewModel: CouponBonanzaViewModel,
    private val navController: NavHostController
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, index: Int) {
        // `and` binds tighter than `==`, so the masked flags must equal 2. The composer must also
        // allow skipping. Only then is the body skipped and the node emitted earlier kept
        // unchanged.
        if (index and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2143987797,
                    index,
                    -1,
                    "com.vallelia.ajio.bonanza.composable.main.CouponBonanzaMain.<anonymous> (CouponBonanzaMain.kt:32)"
                )
            }
            // This modifier is applied to the container node below, so the color and full size
            // belong to the container and not to AvailableCouponsView.
            val modifier = Modifier.background(color_alice_blue).fillMaxSize()
            composer.startReplaceableGroup(733328855)
            val measurePolicy =
                BoxPolicyHelper.boxMeasurePolicy(Alignment.Companion, false, composer, 0, -1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            val composable = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new UI node is built with the ComposeUiNode constructor. On
            // recomposition the node already held by the composer is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val nodeComposer = Updater<ComposeUiNode>(composer).composer
            ComposeNodeHelper.materialize(
                0,
                composable,
                ComposeNodeHelper.updateNode(
                    nodeCompanion,
                    nodeComposer,
                    measurePolicy,
                    nodeComposer,
                    density,
                    nodeComposer,
                    layoutDirection,
                    nodeComposer,
                    viewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            // This is emitted after the node's properties are written, so the coupon view becomes
            // the container's child.
            AvailableCouponsView(
                viewModel,
                navController,
                composer,
                72
            )
            // Groups close innermost first. The number and order of these end calls must match
            // what was opened above, or the composer's group structure falls out of step.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

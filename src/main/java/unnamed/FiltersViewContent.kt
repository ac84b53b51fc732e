/*
 * Shows Filters, built from the view model and navigation controller, inside a box node with an
 * alice-blue background that fills the available space. It runs as a composable lambda whose Int
 * argument carries change bits; when they show nothing changed and the composer allows it, the
 * body is skipped. The group and node opened while building the box are closed after Filters,
 * innermost first.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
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
import com.vallelia.ajio.bonanza.composable.filters.Filters
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

final class FiltersViewContent(
    val viewModel: CouponBonanzaViewModel, val navController: NavHostController
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only bits 0, 1 and 3 are compared: changed 2 gives 2 and may skip, while changed 3 gives
        // 3 and recomposes.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(2017534987, changed, -1,
                    "com.vallelia.ajio.bonanza.composable.filters.FiltersView.<anonymous> (FiltersView.kt:64)")
            }

            // The background is applied before the size, and both reach the box node through
            // materializerOf.
            val modifier = Modifier.background(color_alice_blue).fillMaxSize()
            composer.startReplaceableGroup(733328855)
            val policy = ComposeNodeHelper.boxMeasurePolicy(Alignment.Companion, false, composer, 0, -1323940314)
            val density = composer.consume(LocalDensity)
            val direction = composer.consume(LocalLayoutDirection)
            val configuration = composer.consume(LocalViewConfiguration)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            val function = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // Inserting creates a new node; otherwise the existing one is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val composer1 = Updater<ComposeUiNode>(composer)
            NodeSetupHelper.materialize(0, function,
                NodeSetupHelper.updateNode(companion, composer1, policy, composer1, density, composer1, direction,
                    composer1, configuration, composer, composer), composer, 2058660585)

            Filters(viewModel, navController, composer, 72)
            // Ends the node and the replaceable groups still open, innermost first; leaving one
            // open would misalign the composer's group structure.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Content for a BoxWithConstraints scope that places a box at the centre of that scope and shows a
 * retry pagination error screen inside it, wired to a view-model action. It first decides from the
 * change flags whether it may skip. If not, it emits a layout node by hand: a measure policy, the
 * current density, layout direction and view configuration go to the node update, and then the
 * retry screen is composed as its child. The start and end calls for the groups and the node must
 * stay paired, in the order shown.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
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
import com.vallelia.ajio.fleek.ui.composable.home.feed.stories.RetryPaginationErrorScreen
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class StoriesRetryContent(
    private val viewModel: FleekViewModel
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(`this$BoxWithConstraints`: BoxWithConstraintsScope, `$composer`: Composer, `$changed`: Int) {
        var `$dirty` = `$changed`
        // If the caller has not already marked the scope argument's state, the composer is asked
        // whether the scope changed, and the matching flag is added to $dirty.
        if (`$changed` and 0b1110 == 0) `$dirty` = `$dirty` or if (`$composer`.changed(`this$BoxWithConstraints`)) 0b0100 else 0b0010
        if (`$dirty` and 0b1011011 == 0b10010 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -406398310,
                    `$changed`,
                    -1,
                    "com.vallelia.ajio.fleek.ui.composable.home.feed.BrandThumbnailStories.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BrandThumbnail.kt:164)",
                )
            }
            // The alignment is resolved in the outer box's scope, so the inner box sits at its
            // centre.
            val modifier = with(`this$BoxWithConstraints`) { Modifier.align(Alignment.Center) }
            `$composer`.startReplaceableGroup(733328855)
            val measurePolicy = BoxPolicyHelper.measurePolicy(Alignment.Companion, false, `$composer`, 0, -1323940314)
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            val viewConfiguration = LocalViewConfiguration.current
            val factory = ComposeUiNode.Constructor
            val materialized = materializerOf(modifier)
            if (`$composer`.applier !is Applier<*>) invalidApplier()
            `$composer`.startReusableNode()
            // A new node is created while inserting; on recomposition the existing node is reused.
            if (`$composer`.inserting) `$composer`.createNode(factory) else `$composer`.useNode()
            `$composer`.disableReusing()
            // The updater goes to the node-update helper together with the measure policy,
            // density, layout direction and view configuration.
            val updater = Updater<ComposeUiNode>(`$composer`)
            materialized(
                LayoutNodeHelper.updateNode(
                    ComposeUiNode.Companion, updater, measurePolicy, updater, density, updater,
                    layoutDirection, updater, viewConfiguration, `$composer`, `$composer`
                ),
                `$composer`,
                0b0000
            )
            `$composer`.startReplaceableGroup(2058660585)
            RetryPaginationErrorScreen(
                FleekViewModelAction(viewModel, 3),
                `$composer`,
                0,
            )
            `$composer`.endReplaceableGroup()
            `$composer`.endNode()
            `$composer`.endReplaceableGroup()
            `$composer`.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

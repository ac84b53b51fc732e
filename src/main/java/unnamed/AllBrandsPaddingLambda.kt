/*
 * Draws the padded content area of a screen. It takes the PaddingValues from its host and emits a
 * single layout node, whose measure policy comes from AnalyticsHelper.boxMeasurePolicy, that fills
 * the space inside that padding. Inside that node it sets the overscroll configuration to null and
 * composes AllBrandsListContent with the six captured references, unchanged. The composer's groups
 * and node calls must open and close in matching order, so the start and end calls below cannot be
 * reordered or dropped.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfigurationKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlin.jvm.internal.Lambda

/**
 * The six captured values are only forwarded to the list content; this class reads none of them
 * itself.
 */
@OptIn(ExperimentalFoundationApi::class, InternalComposeApi::class)
class AllBrandsPaddingLambda(private val stateValue: State<*>?, private val viewModel: FleekViewModel?, private val brandList: SnapshotStateList<*>?, private val listState: LazyListState?, private val navController: NavHostController?, private val activity: Activity?) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not recorded whether padding changed (bits under 0xe are clear), the
        // composer is asked and 4 (changed) or 2 (unchanged) is merged in. For example, changed =
        // 0 with an unchanged padding gives dirty = 2.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(padding)) 4 else 2) or changed
        }

        // The whole body is skipped only when the dirty bits under 0x5b equal 18 and the composer
        // reports it may skip. Otherwise the node and its children are emitted again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1606575408, changed, -1, "com.vallelia.ajio.fleek.ui.composable.home.explorebrands.AllBrandsView.<anonymous> (AllBrandsView.kt:200)")
            }

            // Padding is applied before fillMaxSize, so the node fills only the space left inside
            // the insets, not the full parent.
            val modifier: Modifier = Modifier.padding(padding).fillMaxSize()
            // This replaceable group is closed by the last endReplaceableGroup, after endNode.
            composer.startReplaceableGroup(733328855)
            val policy: MeasurePolicy = AnalyticsHelper.boxMeasurePolicy(Alignment.Companion, false, composer, 0, -1323940314)
            // Density, layout direction and view configuration are read here so
            // applyNodeProperties can write them onto the node.
            val density: Density = composer.consume(CompositionLocalsKt.getLocalDensity())
            val direction: LayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val configuration: ViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            val materializer = LayoutKt.materializerOf(modifier)
            // The node can only be emitted through an Applier. If there is none, invalidApplier is
            // called before any node work.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            // A node is created only while inserting. On recomposition the existing node is reused
            // with useNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            // The measure policy and the three locals are written onto the node through the
            // updater, then the modifier's materializer is applied with the composer.
            ComposeHelpers.materializeNode(
                0,
                materializer,
                ComposeHelpers.applyNodeProperties(companion, updater, policy, updater, density, updater, direction, updater, configuration, composer, composer),
                composer,
                2058660585
            )
            // Content inside this provider sees a null overscroll configuration. The list content
            // is composed here, so it becomes the node's child.
            CompositionLocalKt.CompositionLocalProvider(
                arrayOf(OverscrollConfigurationKt.getLocalOverscrollConfiguration().provides(null)),
                composableLambda(composer, -487940406, true, AllBrandsListContent(stateValue, viewModel, brandList, listState, navController, activity)),
                composer,
                56
            )
            composer.endReplaceableGroup()
            // endNode closes the node begun by startReusableNode. It must follow the content so
            // the list stays inside the node.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/*
 * Lays out a swipe-to-dismiss item inside a BoxWithConstraints scope. It turns the allowed dismiss
 * directions and the available width into swipe anchors, thresholds and edge resistance, and
 * attaches them to an outer box through swipeable. That box is filled with two rows: a background
 * row sized to the box, and a foreground row moved by an offset function remembered per dismiss
 * state. Each row's content lambda receives RowScopeInstance and flags cut from the flags field.
 * The background is emitted first, so the foreground sits on top of it, and every group and node
 * is closed in reverse order of opening.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

@OptIn(ExperimentalMaterialApi::class, InternalComposeApi::class)
class SwipeToDismissContent(
    private val dismissDirections: Set<DismissDirection>,
    private val confirmValueChange: Function1<DismissValue, Boolean>,
    private val flags: Int,
    private val dismissState: DismissState,
    private val background: Function3<RowScope, Composer?, Int, Unit>,
    private val foreground: Function3<RowScope, Composer?, Int, Unit>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        index: Int,
    ) {
        var dirty = index
        // When the low bits of the incoming flags are clear, the composer compares the scope
        // itself and records 4 if it changed or 2 if not. For example, index 0 with an unchanged
        // scope gives dirty = 2.
        if (index and 14 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when the masked bits equal exactly 18 and the composer allows
        // skipping. With dirty = 2, the masked value is 2, so the body runs.
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    338007641,
                    index,
                    -1,
                    "androidx.compose.material.SwipeToDismiss.<anonymous> (SwipeToDismiss.kt:181)"
                )
            }
            val width = scope.constraints.maxWidth.toFloat()
            val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
            // Offset 0 always maps to Default. With width 1080 and both directions allowed, the
            // map becomes {0 to Default, 1080 to DismissedToEnd, -1080 to DismissedToStart}. A
            // single allowed direction adds only its own anchor.
            val anchors: MutableMap<Float, DismissValue> =
                MapUtils.mutableMapOf(0.0f to DismissValue.Default)
            val directions = dismissDirections
            if (directions.contains(DismissDirection.StartToEnd)) {
                val (key, value) = width to DismissValue.DismissedToEnd
                anchors[key] = value
            }
            if (directions.contains(DismissDirection.EndToStart)) {
                val (key, value) = -width to DismissValue.DismissedToStart
                anchors[key] = value
            }
            // The thresholds function is rebuilt only when confirmValueChange differs from the
            // remembered value, or when nothing is remembered yet. Otherwise swipeable receives
            // the same instance on each recomposition.
            composer.startReplaceableGroup(1157296644)
            val handlerChanged = composer.changed(confirmValueChange)
            var rememberedHandler = composer.rememberedValue()
            if (handlerChanged || rememberedHandler === Composer.Empty) {
                rememberedHandler = SwipeDismissHandler(1, confirmValueChange)
                composer.updateRememberedValue(rememberedHandler)
            }
            composer.endReplaceableGroup()
            val swipeDismissHandler =
                rememberedHandler as Function2<DismissValue, DismissValue, ThresholdConfig>
            // Each edge gets factor 10 when swiping toward it can dismiss, and 20 otherwise. For
            // example, allowing only StartToEnd gives factorAtMin = 20 and factorAtMax = 10. A
            // larger factor shortens how far the row stretches past the outer anchor.
            val factorAtMin: Float
            val factorAtMax: Float
            if (directions.contains(DismissDirection.EndToStart)) {
                factorAtMin = 10.0f
            } else {
                factorAtMin = 20.0f
            }
            if (directions.contains(DismissDirection.StartToEnd)) {
                factorAtMax = 10.0f
            } else {
                factorAtMax = 20.0f
            }
            // Drags are enabled only while the state is Default, so a settled dismissed value
            // stops further swipes. In right-to-left layouts, reverseDirection mirrors the drag so
            // that StartToEnd still reaches the width anchor.
            val swipeableModifier = Modifier.swipeable(
                state = dismissState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                enabled = dismissState.currentValue == DismissValue.Default,
                reverseDirection = isRtl,
                thresholds = swipeDismissHandler,
                resistance = ResistanceConfig(width, factorAtMin, factorAtMax)
            )
            // This outer box carries the swipeable modifier, so the gesture covers both rows
            // emitted inside it.
            composer.startReplaceableGroup(733328855)
            val boxMeasurePolicy =
                BoxPolicyHelper.boxMeasurePolicy(Alignment.Companion, false, composer, 0, -1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeCompanion = ComposeUiNode.Companion
            val boxConstructor = nodeCompanion.Constructor
            val boxMaterializer = materializerOf(swipeableModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val boxNodeComposer = Updater<ComposeUiNode>(composer).composer
            ComposeNodeHelper.materialize(
                0,
                boxMaterializer,
                ComposeNodeHelper.updateNode(
                    nodeCompanion,
                    boxNodeComposer,
                    boxMeasurePolicy,
                    boxNodeComposer,
                    density,
                    boxNodeComposer,
                    layoutDirection,
                    boxNodeComposer,
                    viewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            // matchParentSize gives the background row the box's size after the box is measured,
            // without taking part in that measurement.
            val backgroundModifier = with(BoxScopeInstance) { Modifier.matchParentSize() }
            val flags = this.flags
            // Only the bits of flags shr 3 that lie inside 7168 are kept. For example, flags =
            // 57344 gives 7168 here, and the background lambda then receives (7168 shr 6 and 112)
            // or 6 = 118.
            val backgroundFlags = flags shr 3 and 7168
            composer.startReplaceableGroup(693286680)
            // backgroundFlags has bits only inside 7168, so after shr 3 they lie inside 896, and
            // the 112 and 14 masks then yield 0. The row measure policy therefore always gets 0
            // here.
            val backgroundPolicyFlags = backgroundFlags shr 3
            val rowMeasurePolicy = rowMeasurePolicy(
                Arrangement.Start,
                Alignment.Top,
                composer,
                backgroundPolicyFlags and 112 or (backgroundPolicyFlags and 14)
            )
            val backgroundDensity = ComposeNodeHelper.consumeDensity(composer, -1323940314) as Density
            val backgroundLayoutDirection = composer.consume(LocalLayoutDirection)
            val backgroundViewConfiguration = composer.consume(LocalViewConfiguration)
            val backgroundConstructor = nodeCompanion.Constructor
            val backgroundMaterializer = materializerOf(backgroundModifier)
            // Shifting bits inside 7168 left by 3 moves them above 112, so this value is always 6.
            // The materialize call below therefore receives 6 shr 3 and 112 = 0.
            val backgroundMaterializerFlags = (backgroundFlags shl 3 and 112) shl 9 and 7168 or 6
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(backgroundConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val backgroundNodeComposer = Updater<ComposeUiNode>(composer).composer
            ComposeNodeHelper.materialize(
                backgroundMaterializerFlags shr 3 and 112,
                backgroundMaterializer,
                ComposeNodeHelper.updateNode(
                    nodeCompanion,
                    backgroundNodeComposer,
                    rowMeasurePolicy,
                    backgroundNodeComposer,
                    backgroundDensity,
                    backgroundNodeComposer,
                    backgroundLayoutDirection,
                    backgroundNodeComposer,
                    backgroundViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            this.background.invoke(RowScopeInstance, composer, backgroundFlags shr 6 and 112 or 6)
            // These four calls close the background row, leaving the outer box open for the
            // foreground row.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // foreground 뷰 구성
            composer.startReplaceableGroup(1157296644)
            val stateChanged = composer.changed(dismissState)
            var rememberedOffset = composer.rememberedValue()
            if (stateChanged || rememberedOffset === Composer.Empty) {
                rememberedOffset = CachedItemDisposer(dismissState, 23)
                composer.updateRememberedValue(rememberedOffset)
            }
            composer.endReplaceableGroup()
            // Passing a function to offset means the offset is computed from the current Density
            // when the row is placed, rather than fixed at composition.
            val foregroundModifier =
                Modifier.offset(rememberedOffset as Function1<Density, IntOffset>)
            // This uses flags shr 6 where the background used shr 3, so the foreground reads a
            // different slice of flags. For example, flags = 458752 gives 7168 here and 118 for
            // the foreground lambda. The policy and materializer flags come out as 0 and 6 for the
            // same reasons as in the background row.
            val foregroundFlags = flags shr 6 and 7168
            composer.startReplaceableGroup(693286680)
            val foregroundPolicyFlags = foregroundFlags shr 3
            val rowMeasurePolicy2 = rowMeasurePolicy(
                Arrangement.Start,
                Alignment.Top,
                composer,
                foregroundPolicyFlags and 112 or (foregroundPolicyFlags and 14)
            )
            val foregroundDensity = ComposeNodeHelper.consumeDensity(composer, -1323940314) as Density
            val foregroundLayoutDirection = composer.consume(LocalLayoutDirection)
            val foregroundViewConfiguration = composer.consume(LocalViewConfiguration)
            val foregroundConstructor = nodeCompanion.Constructor
            val foregroundMaterializer = materializerOf(foregroundModifier)
            val foregroundMaterializerFlags = (foregroundFlags shl 3 and 112) shl 9 and 7168 or 6
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(foregroundConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val foregroundNodeComposer = Updater<ComposeUiNode>(composer).composer
            ComposeNodeHelper.materialize(
                foregroundMaterializerFlags shr 3 and 112,
                foregroundMaterializer,
                ComposeNodeHelper.updateNode(
                    nodeCompanion,
                    foregroundNodeComposer,
                    rowMeasurePolicy2,
                    foregroundNodeComposer,
                    foregroundDensity,
                    foregroundNodeComposer,
                    foregroundLayoutDirection,
                    foregroundNodeComposer,
                    foregroundViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            this.foreground.invoke(RowScopeInstance, composer, foregroundFlags shr 6 and 112 or 6)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // After the foreground row's four closing calls, these four close the outer box that
            // carries the swipeable modifier.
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

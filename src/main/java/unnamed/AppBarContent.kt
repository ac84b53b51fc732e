/*
 * Lays out the content of a top app bar inside a row scope as a composable lambda. It first places
 * either a spacer or a vertically centred row that holds the navigation icon at high content
 * alpha. It then places a weighted, full-height row that shows the title in the theme's h6 text
 * style. Last, it shows the actions at medium content alpha. The key field feeds the change flags
 * passed to the slots. The groups and nodes it opens must be closed in reverse order on every
 * path.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.AppBarKt
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ContentAlphaKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import kotlin.jvm.internal.Lambda

class AppBarContent(
  val key: Int,
  val navigationIcon: Function2<Composer, Int, Unit>?,
  val title: Function2<Composer, Int, Unit>,
  val actions: Function3<RowScope, Composer, Int, Unit>,
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    /**
     * The flags argument carries the caller's change state for the row scope in its low bits. The
     * body runs only when that state, or the composer, requires it.
     */
    override fun invoke(it: RowScope,
      composer: Composer,
      flags: Int,
    ) {
        val intValue = flags
        // Mark the scope as changed or unchanged unless the caller already did
        var dirty = intValue
        // When the caller left the scope's bits at zero, the scope is compared here: 4 is OR-ed in
        // if it changed and 2 if it did not. For example, flags 0 with an unchanged scope gives
        // dirty 2.
        if (intValue and 0xE == 0) {
            dirty = (if (composer.changed(it)) 4 else 2) or intValue
        }
        // The mask checks for "unchanged, nothing forced". Flags 0x10 with an unchanged scope
        // gives dirty 0x12, which masks to 18, so the content is skipped when the composer allows
        // it. Flags 0 gives dirty 2, which masks to 2, so the body runs.
        if (dirty and 0x5B == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            // The trace section is opened only while tracing is on, and the matching traceEventEnd
            // is guarded the same way at the end of the body.
            if (isTraceInProgress()) {
                traceEventStart(-1484077694, intValue, -1,
                    "androidx.compose.material.TopAppBar.<anonymous> (AppBar.kt:92)")
            }
            val navigationIcon = this.navigationIcon
            // With no navigation icon, a spacer takes the icon's place, so the title still starts
            // after it.
            if (navigationIcon == null) {
                composer.startReplaceableGroup(-512812651)
                SpacerKt.Spacer(AppBarKt.c,
                    composer,
                    6)
                composer.endReplaceableGroup()
            }
            else {
                // With an icon present, a row node is built by hand, vertically centred, using
                // modifier AppBarKt.d.
                composer.startReplaceableGroup(-512812592)
                val modifier: Modifier = AppBarKt.d
                val centerVertically: Alignment.Vertical = Alignment.Companion.getCenterVertically()
                composer.startReplaceableGroup(693286680)
                val measurePolicy: MeasurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangement.INSTANCE,
                    centerVertically,
                    composer,
                    48,
                    -1323940314)
                // Density, layout direction and view configuration are read from composition
                // locals here and written onto the node through updateNode below.
                val density: Density = composer.consume(CompositionLocalsKt.getLocalDensity())
                val layoutDirection: LayoutDirection =
                    composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
                val viewConfiguration: ViewConfiguration =
                    composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
                val companion: ComposeUiNode.Companion = ComposeUiNode.Companion
                val constructor: Function0<ComposeUiNode> = companion.getConstructor()
                val materializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                    LayoutKt.materializerOf(modifier)
                // Building a node needs an applier of type Applier, so any other applier is
                // reported through invalidApplier.
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new node is created from the ComposeUiNode constructor;
                // on recomposition the node already in place is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                }
                else {
                    composer.useNode()
                }
                composer.disableReusing()
                val updater: Composer = Updater.constructor_impl(composer)
                ComposeHelpers.materializeNode(0,
                    materializer,
                    ComposeHelpers.updateNode(companion, updater, measurePolicy, updater, density, updater,
                        layoutDirection, updater, viewConfiguration, composer, composer),
                    composer,
                    2058660585)
                // The icon runs with LocalContentAlpha set to high alpha. Its flags come from key:
                // key 0x80 gives (0x80 shr 3) and 0x70 = 0x10, OR 8 = 0x18.
                CompositionLocalKt.CompositionLocalProvider(arrayOf<ProvidedValue<*>>(ContentAlphaKt.getLocalContentAlpha()
                    .provides(ContentAlpha.INSTANCE.getHigh(composer, 6))),
                    navigationIcon,
                    composer,
                    key shr 3 and 0x70 or 8)
                // These end calls close the icon row's node and groups in reverse order of
                // opening, so any start added above needs a matching end here.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // The title row gets a row weight of 1.0 in the outer row and fills the available
            // height.
            val modifier2: Modifier = RowScopeWeightKt.weightDefault(it,
                SizeKt.`fillMaxHeight$default`(Modifier.Companion, 0.0f, 1, null),
                1.0f,
                false,
                2,
                null)
            val centerVertically2: Alignment.Vertical = Alignment.Companion.getCenterVertically()
            composer.startReplaceableGroup(693286680)
            val measurePolicy2: MeasurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangement.INSTANCE,
                centerVertically2,
                composer,
                48,
                -1323940314)
            val density2: Density = composer.consume(CompositionLocalsKt.getLocalDensity())
            val layoutDirection2: LayoutDirection =
                composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val viewConfiguration2: ViewConfiguration =
                composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val companion2: ComposeUiNode.Companion = ComposeUiNode.Companion
            val constructor2: Function0<ComposeUiNode> = companion2.getConstructor()
            val materializer2: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                LayoutKt.materializerOf(modifier2)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            }
            else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater2: Composer = Updater.constructor_impl(composer)
            ComposeHelpers.materializeNode(0,
                materializer2,
                ComposeHelpers.updateNode(companion2, updater2, measurePolicy2, updater2, density2, updater2,
                    layoutDirection2, updater2, viewConfiguration2, composer, composer),
                composer,
                2058660585)
            // The title slot is wrapped in ComposableSlotLambda together with key, and it is shown
            // under the typography's h6 style.
            TextKt.ProvideTextStyle(MaterialTheme.INSTANCE.getTypography(composer, 6).getH6(),
                ComposableLambdaKt.composableLambda(composer,
                    -2021518195,
                    true,
                    ComposableSlotLambda(title, key, 5)),
                composer,
                48)
            // These calls close the title row's node and groups, mirroring the opens above.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The actions are composed after the title, with LocalContentAlpha set to medium.
            // AppBarActionsLambda receives key and actions.
            CompositionLocalKt.CompositionLocalProvider(arrayOf<ProvidedValue<*>>(ContentAlphaKt.getLocalContentAlpha()
                .provides(ContentAlpha.INSTANCE.getMedium(composer, 6))),
                ComposableLambdaKt.composableLambda(composer,
                    1157662914,
                    true,
                    AppBarActionsLambda(key, actions)),
                composer,
                56)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

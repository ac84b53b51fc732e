/*
 * Emits one box layout node, drawn with the incoming modifier faded by alpha, and inside it runs
 * content through Decoration_euL9pac with the placeholder colour from colors and the theme's
 * subtitle1 style. It is called as a composable lambda whose Int argument carries change bits that
 * can let the whole body be skipped. Node setup goes in a fixed order: measure policy, composition
 * locals, creating or reusing the node, then update and materialize.
 */
package unnamed

import androidx.compose.material.Decoration_euL9pac
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

class DecorationBoxContent(
    val alpha: Float,
    val colors: TextFieldColors,
    val enabled: Boolean,
    val changedFlags: Int,
    val stateFlags: Int,
    val content: @Composable () -> Unit
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(m: Modifier, iComposer: Composer, iChanged: Int) {
        var changed = iChanged
        // With bits 1 to 3 all clear the modifier's state is unknown, so the composer is asked: 4
        // marks it changed, 2 unchanged.
        if (changed and 0xE == 0) {
            changed = changed or if (iComposer.changed(m)) 4 else 2
        }
        // Runs the body unless the masked bits equal 0x12 and the composer may skip; for example
        // changed 0x12 gives (0x12 and 0x5B) xor 0x12 = 0, so it skips.
        if (changed and 0x5B xor 0x12 != 0 || !iComposer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1120552650, iChanged, -1,
                    "androidx.compose.material.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:135)")
            }

            val modifier = m.alpha(alpha)
            iComposer.startReplaceableGroup(733328855)
            val policy = ComposeNodeHelper.boxMeasurePolicy(Alignment.Companion, false, iComposer, 0, -1323940314)
            val density = iComposer.consume(LocalDensity)
            val direction = iComposer.consume(LocalLayoutDirection)
            val configuration = iComposer.consume(LocalViewConfiguration)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            val function = materializerOf(modifier)
            if (iComposer.applier !is Applier<*>) {
                invalidApplier()
            }
            iComposer.startReusableNode()
            // A first composition creates the node; later ones reuse the node already in place.
            if (iComposer.inserting) {
                iComposer.createNode(constructor)
            } else {
                iComposer.useNode()
            }
            iComposer.disableReusing()
            val composer1 = Updater<ComposeUiNode>(iComposer)
            NodeSetupHelper.materialize(0, function,
                NodeSetupHelper.updateNode(companion, composer1, policy, composer1, density, composer1, direction,
                    composer1, configuration, iComposer, iComposer), iComposer, 2058660585)
            // Moves bits 28 to 30 of changedFlags down to 1 to 3 and bits 10 to 12 of stateFlags
            // down to 4 to 6, and passes the result as change bits to placeholderColor.
            val placeholderFlags = (changedFlags shr 27 and 0xE) or (stateFlags shr 6 and 0x70)
            Decoration_euL9pac(colors.placeholderColor(enabled, iComposer, placeholderFlags).value,
                MaterialTheme.getTypography(iComposer, 6).subtitle1, null, content, iComposer,
                changedFlags shr 6 and 0x1C00, 4)
            if (GroupHelper.endBoxGroups(iComposer)) {
                traceEventEnd()
            }
            return
        }
        // Nothing relevant changed, so the previous output is kept as it is.
        iComposer.skipToGroupEnd()
    }
}

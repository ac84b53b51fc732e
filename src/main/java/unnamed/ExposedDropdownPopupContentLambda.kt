/*
 * Emits the popup's content as a single layout node. The modifier adds popup semantics, reports
 * size changes back to the menu state and sets alpha to 0 or 1 from that state's visibility flag,
 * and the child lambda receives the popup's max-height state. The node is created or reused inside
 * a replaceable group, and its measure policy and ambient values are set through an updater. The
 * child content is then composed inside the node before the groups close.
 */
package unnamed

import androidx.compose.material.internal.`ExposedDropdownMenuPopupKt$SimpleStack$1`
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density

/**
 * Popup content: a single stack layout that stays transparent until the menu state
 * reports its content as visible.
 */
class ExposedDropdownPopupContentLambda(
    val menuState: ExposedMenuState,
    val popupMaxHeight: State<*>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags show no changed parameters and the composer can skip, the previous
        // output is kept and nothing below runs; for example changed = 2 gives 2 and 0xb = 2.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    144472904,
                    changed,
                    -1,
                    "androidx.compose.material.internal.ExposedDropdownMenuPopup.<anonymous>.<anonymous>.<anonymous> (ExposedDropdownMenuPopup.kt:100)",
                )
            }
            // While the visibility flag is false the content is still laid out, so its size
            // reaches the menu state through onSizeChanged, but it draws fully transparent.
            val modifier = Modifier
                .semantics(properties = PopupSemanticsLambda.INSTANCE)
                .onSizeChanged(PopupSizeChangedLambda(menuState, 1))
                .alpha(if (menuState.isContentVisible.value) 1.0f else 0.0f)
            val content = composableLambda(composer, 2080999218, true, PopupStateContentLambda(popupMaxHeight, 0))
            composer.startReplaceableGroup(1769324208)
            val measurePolicy = `ExposedDropdownMenuPopupKt$SimpleStack$1`.INSTANCE
            val density = ComposeOutlines.consumeDensity(composer, -1323940314) as Density
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            val materializer = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is built with the constructor only while inserting; on recomposition the
            // existing node is reused, and only the updater calls below change it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, companion.SetMeasurePolicy)
            updater.set(density, companion.SetDensity)
            updater.set(layoutDirection, companion.SetLayoutDirection)
            updater.set(viewConfiguration, companion.SetViewConfiguration)
            // The materializer applies the modifier chain to the node before the child content is
            // composed.
            materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            content(composer, 6)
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

/*
 * Composes a clickable Material surface. The modifier grows to the minimum interactive size, gets
 * shape, elevation-adjusted color, border and shadow, then a ripple and click handling tied to
 * interactionSource. A Box layout node is emitted with that modifier, and the content is composed
 * inside it. The groups and the node opened along the way are closed in reverse order after the
 * content.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.SurfaceKt
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple.RippleKt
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Dp

/**
 * changedFlags packs the outer call's change bits; slices of it are passed on for the color and
 * the content.
 */
@OptIn(InternalComposeApi::class)
class SurfaceContentLambda2 (
    private val modifier: Modifier,
    private val shape: Shape,
    private val color: Color,
    private val tonalElevation: Dp,
    private val changedFlags: Int,
    private val border: BorderStroke?,
    private val shadowElevation: Dp,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
  private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // As with any two-argument lambda here: changed = 2 can skip, while changed = 3 sets bit 0 and
    // forces the body.
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(2031491085, changed, -1, "androidx.compose.material.Surface.<anonymous> (Surface.kt:226)")
      }
      // Enforces the minimum touch size before shape and color, so they cover the enlarged area.
      val tmpModifier = modifier.minimumInteractiveComponentSize()
      val overlay = composer.consume(LocalElevationOverlay)
      // The color's change bits come from the flags: changedFlags = 0x6000 shifted by 12 gives 6,
      // and masking with 14 keeps 6.
      val surfaceModifier = SurfaceKt.`_access$surface_8ww4TTg`(tmpModifier, shape, SurfaceKt.`_access$surfaceColorAtElevation_cq6XJ1M`(color, overlay, tonalElevation, composer, (changedFlags shr 12) and 14), border, shadowElevation)
      // The default mask 7 marks all three ripple arguments as unset, so the ripple uses default
      // settings.
      val indication = RippleKt.rememberRipple(false, 0.0F, 0L, composer, 0, 7)

      // Sharing interactionSource with the clickable lets the ripple follow presses; enabled false
      // stops clicks.
      val tmpCombine = surfaceModifier.clickable(interactionSource = interactionSource, indication = indication, enabled = enabled, onClickLabel = null, role = null, onClick = onClick)

      // Box layout node with propagated minimum constraints around the content
      composer.startReplaceableGroup(733328855)
      // The closing calls after the content must match the groups opened here, at the Box start
      // and inside materializeContent.
      val policy = BoxLayoutCalls.boxMeasurePolicy(Alignment.Companion, true, composer, 48, -1323940314)
      val density = composer.consume(LocalDensity)
      val direction = composer.consume(LocalLayoutDirection)
      val viewConfiguration = composer.consume(LocalViewConfiguration)
      val constructor = ComposeUiNode.Constructor
      // The materializer applies the full surface modifier chain to the Box node.
      val materializer = materializerOf(tmpCombine)
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      composer.startReusableNode()
      // The first composition creates a node, and later ones reuse the existing one.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      composer.disableReusing()
      val nodeComposer = Updater.`constructor-impl`(composer)
      // Writes policy, density, direction and view configuration into the node, applies the
      // modifier, and opens the content group.
      ComposeLayoutCalls.materializeContent(0, materializer, ComposeLayoutCalls.updateLayoutNode(ComposeUiNode.Companion, nodeComposer, policy, nodeComposer, density, nodeComposer, direction, nodeComposer, viewConfiguration, composer, composer), composer, 2058660585)
      // The content's bits come from the top of the flags: 0x30000000 shifted by 27 gives 6, and
      // masking with 14 keeps 6.
      content.invoke(composer, (changedFlags shr 27) and 14)
      // Closes, innermost first, the content group, then the node, then the two enclosing groups.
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

/*
 * Lays out the collapsed header of an explore-brands card inside a BoxWithConstraintsScope as a
 * column. The column holds a one-line heading, a one-line sub heading and a chevron. A callback
 * reports the heading's layout position, and a chevron tap calls onClick through a remembered
 * action that is rebuilt only when onClick or position changes. The chevron's rotation follows
 * expandedState. The node and group calls must open and close in matching order, which
 * endLayoutGroups completes at the end.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.extension.noRippleClickable
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.ExploreBrandsChooseThemeWidgetKt
import com.vallelia.ajio.fleek.ui.theme.dp14
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp20
import com.vallelia.ajio.fleek.ui.theme.dp24
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor
import com.vallelia.ajio.fleek.ui.theme.fleekWhiteColor
import com.vallelia.ajio.fleek.ui.theme.sp12
import com.vallelia.ajio.fleek.ui.theme.sp20
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import com.vallelia.ajio.utility.UiUtils

/**
 * Captures the card data, click and position callbacks and expandedState; configuration and
 * position reach only the heading's positioning callback.
 */
@OptIn(InternalComposeApi::class)
class ExploreBrandsCollapsedContent(
    private val subcomponent: Subcomponent?,
    private val onClick: (Int) -> Unit,
    private val position: Int,
    outerChanged: Int,
    private val configuration: Configuration,
    private val onPositionChanged: Function2<Any?, Any?, Any?>,
  private val expandedState: State<Float>
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
    // Skips when the masked bits equal 16 and the composer allows it: changed = 16 gives 16 and 81
    // = 16, but changed = 17 sets bit 0, gives 17 and runs the body.
    if ((changed and 81) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1156384171, changed, -1, "com.vallelia.ajio.fleek.ui.composable.home.explorebrands.CollapsedContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExploreBrandsChooseThemeWidget.kt:234)")
      }

      // Column layout node holding the heading, sub heading and chevron
      composer.startReplaceableGroup(-483455358)
      // Column policy with start alignment and top arrangement; these locals are written into the
      // node below, so a change of density, direction or view configuration updates it.
      val policy = ComposeLayoutCalls.columnMeasurePolicy(Alignment.Companion, Arrangement.Top, composer, 0, -1323940314)
      val density = composer.consume(LocalDensity)
      val direction = composer.consume(LocalLayoutDirection)
      val viewConfiguration = composer.consume(LocalViewConfiguration)
      val constructor = ComposeUiNode.Constructor
      val materializer = materializerOf(Modifier)
      // Emitting a node needs an Applier; any other applier is reported through invalidApplier
      // before the node is touched.
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      composer.startReusableNode()
      // The first composition creates a new layout node, and later ones reuse the node already at
      // this slot.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      composer.disableReusing()
      val nodeComposer = Updater.`constructor-impl`(composer)
      // updateLayoutNode writes policy, density, direction and view configuration into the node,
      // then the materializer applies the plain Modifier.
      materializer.invoke(ComposeLayoutCalls.updateLayoutNode(ComposeUiNode.Companion, nodeComposer, policy, nodeComposer, density, nodeComposer, direction, nodeComposer, viewConfiguration, composer, composer), composer, 0)
      // Opens the column's content group, which endLayoutGroups closes together with the node.
      composer.startReplaceableGroup(2058660585)

      // The positioning callback fires each time the heading is placed, passing configuration,
      // subcomponent and position to onPositionChanged's wrapper.
      val modifier: Modifier = Modifier.padding(start = dp16, top = dp16, end = dp16).onGloballyPositioned(ExploreBrandsLambda2(configuration, subcomponent, onPositionChanged, position, 2))
      // A null subcomponent or a null heading becomes an empty string, so the Text always gets a
      // value.
      val heading: String = subcomponent?.heading ?: ""

      // Light grey at 20 sp, weight 500, with no soft wrap and one line, ellipsized when too long.
      TextKt.Text(heading, modifier, fleekLightGreyColor, sp20, null, FontWeight(500), muliFonts, 0L, null, null, 0L, TextOverflow.Ellipsis, false, 1, 0, null, null, composer, 1772544, 3120, 120720)
      val subHeading: String = subcomponent?.subHeading ?: ""
      // The sub heading uses its own padding and gets no positioning callback.
      TextKt.Text(subHeading, Modifier.padding(start = dp16, top = dp4, end = dp16), fleekWhiteColor, sp12, null, FontWeight(400), muliFonts, 0L, null, null, 0L, TextOverflow.Ellipsis, false, 1, 0, null, null, composer, 1772928, 3120, 120720)

      val chevronPadding = Modifier.padding(start = dp16, top = dp20, end = dp16, bottom = dp14)
      val positionKey: Any = position
      composer.startReplaceableGroup(511388516)
      val clickChanged = composer.changed(onClick)
      // The non-short-circuit or makes both changed checks run on every pass, which keeps the
      // composer's remembered slots in step.
      val invalid = composer.changed(positionKey) or clickChanged
      var clickAction = composer.rememberedValue()
      // Composer.Empty means nothing is stored yet, as on the first composition.
      if (invalid || clickAction == Composer.Empty) {
        clickAction = PositionClickAction(position, 1, onClick)
        composer.updateRememberedValue(clickAction)
      }
      composer.endReplaceableGroup()
      // The chevron is clickable without a ripple, rotated by the angle the widget's accessor
      // reads from expandedState, and sized to 24 dp.
      val chevronModifier = chevronPadding.noRippleClickable(clickAction as () -> Unit).rotate(ExploreBrandsChooseThemeWidgetKt.`_access$CollapsedContent$lambda$17`(expandedState)).size(dp24)
      ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.chevron_down, composer, 0), UiUtils.getString(R.string.acc_down_arrow_icon), chevronModifier, null, null, 0.0F, null, composer, 8, 120)
      // Closes the content group and the column node; the returned flag decides whether the trace
      // end is recorded.
      if (ComposeGroupCalls.endLayoutGroups(composer)) {
        traceEventEnd()
      }
    }
  }
}

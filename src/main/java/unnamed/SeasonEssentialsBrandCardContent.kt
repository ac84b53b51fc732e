/*
 * Emits one brand card as composable content. It builds a rounded, full-width column holding a
 * clickable image sized from heightPx, a bold heading, a "by" owner line, and a row with a
 * clickable yellow Explore label and a chevron. After the column it adds a clickable 48dp brand
 * logo. The column and row layout nodes are built by hand through the composer, with shared
 * helpers supplying measure policies and node updates, so each group or node start needs a
 * matching end in reverse order. Missing subcomponent fields render as empty strings, and the
 * three click targets all forward to the same onClick with this card's subcomponent and index.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.vallelia.ajio.fleek.extension.noRippleClickable
import com.vallelia.ajio.fleek.extension.pxToDp
import com.vallelia.ajio.fleek.ui.common.FleekBrandImage
import com.vallelia.ajio.fleek.ui.composable.home.feed.`ComposableSingletons$SeasonEssentialsExploreBrandWidgetKt`
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp48
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.fleekLightBlackColor
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.ui.theme.fleekWhiteColor
import com.vallelia.ajio.fleek.ui.theme.fleekYellowColor
import com.vallelia.ajio.fleek.ui.theme.sp12
import com.vallelia.ajio.fleek.ui.theme.sp14
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import com.vallelia.ajio.utility.UiUtils
import com.skydoves.landscapist.coil.CoilImage

internal class SeasonEssentialsBrandCardContent(
    private val subcomponent: Subcomponent?,
    private val onClick: (Subcomponent?, Int) -> Unit,
    private val heightPx: Int,
    private val index: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The masked bits of changed equal 2 only when the caller reports nothing changed. In that
        // case, if the composer is also skipping, the body is bypassed via skipToGroupEnd. For
        // example, changed = 2 gives 2 and 11 = 2, so the body can be skipped; changed = 0 gives
        // 0, so it recomposes.
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Tracing is recorded only while a trace is running, and the matching
                // traceEventEnd closes it at the end of the body.
                traceEventStart(-546401480, changed, -1, "com.vallelia.ajio.fleek.ui.composable.home.feed.SeasonEssentialsExploreBrandWidget.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeasonEssentialsExploreBrandWidget.kt:99)")
            }
            val cardModifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(dp4))
                .background(fleekThemeBaseColor)
            // Column
            composer.startReplaceableGroup(-483455358)
            val arrangement = Arrangement
            val top = arrangement.Top
            val columnPolicy = ComposeLayoutHelpers.columnMeasurePolicy(Alignment.Companion, top, composer, 0, -1323940314)
            // These three locals are read before the node exists so they can be written into it by
            // updateLayoutNode, keeping the node in step with the current density, direction and
            // view configuration.
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeCompanion = ComposeUiNode.Companion
            val columnConstructor = nodeCompanion.Constructor
            val columnContent = materializerOf(cardModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the node already
            // in this slot is reused.
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val columnUpdater = Updater<ComposeUiNode>(composer)
            // Writes the measure policy and the three locals into the column node through the
            // updater, then applies the card modifier. Everything emitted until the matching
            // endNode becomes a child of this column.
            ComposeLayoutHelpers.materializeContent(
                0, columnContent,
                ComposeLayoutHelpers.updateLayoutNode(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, density, columnUpdater,
                    layoutDirection, columnUpdater, viewConfiguration, composer, composer),
                composer, 2058660585
            )
            // The image height comes from heightPx converted to dp, so the same pixel value yields
            // different dp on different densities.
            val imageModifier = Modifier.fillMaxWidth()
                .height(pxToDp(heightPx, composer, 0))
                .clip(RoundedCornerShape(dp4))
                .noRippleClickable(SubcomponentClickAction(onClick, subcomponent, index, 5))
            val imageModel = SubcomponentUrlProvider(2, subcomponent)
            val imageLoader = ImageLoaderLambda.instance
            val singletons = `ComposableSingletons$SeasonEssentialsExploreBrandWidgetKt`
            // The trailing integers are the generated change and default masks for this call, so
            // they must change if any argument is added, removed or reordered; the same holds for
            // the Text and Image calls below.
            CoilImage(imageModel, imageModifier, imageLoader, null, null, null, null, 0, singletons.`lambda-1`, null,
                singletons.`lambda-2`, composer, 100663296, 6, 760)
            val headingModifier = Modifier.offset(x = dp8).padding(top = dp8)
            // A null subcomponent or missing heading shows an empty heading rather than failing.
            val heading = subcomponent?.heading ?: ""
            val headingSize = sp14
            val headingFont = muliFonts
            val headingWeight = FontWeight(700)
            Text(heading, headingModifier, fleekWhiteColor, headingSize, null, headingWeight, headingFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772976, 0, 130960)
            val ownerModifier = Modifier.offset(x = dp8).padding(top = dp4)
            val ownerName = subcomponent?.resourceOwner?.name ?: ""
            // An owner named X yields "by X"; with no owner the line still reads "by " followed by
            // nothing.
            val ownerText = "by " + ownerName
            val ownerSize = sp12
            val ownerFont = muliFonts
            val ownerWeight = FontWeight(400)
            Text(ownerText, ownerModifier, fleekWhiteColor, ownerSize, null, ownerWeight, ownerFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772976, 0, 130960)
            // The row is shifted 8dp right like the texts above it, with 16dp of space above it.
            val rowModifier = Modifier.offset(x = dp8).padding(top = dp16)
            val centerVertically = Alignment.Companion.CenterVertically
            // Row
            composer.startReplaceableGroup(693286680)
            // Vertical centering keeps the chevron aligned with the middle of the Explore text.
            val rowPolicy = ComposeLayoutHelpers.rowMeasurePolicy(arrangement, centerVertically, composer, 48, -1323940314)
            val rowDensity = composer.consume(LocalDensity)
            val rowLayoutDirection = composer.consume(LocalLayoutDirection)
            val rowViewConfiguration = composer.consume(LocalViewConfiguration)
            val rowConstructor = nodeCompanion.Constructor
            val rowContent = materializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val rowUpdater = Updater<ComposeUiNode>(composer)
            // The row materializer is invoked directly here, and the group opened next holds the
            // row's two children.
            rowContent.invoke(
                ComposeLayoutHelpers.updateLayoutNode(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowDensity, rowUpdater,
                    rowLayoutDirection, rowUpdater, rowViewConfiguration, composer, composer),
                composer, 0
            )
            composer.startReplaceableGroup(2058660585)
            // Only the Explore text carries a click handler; the chevron beside it has none, so
            // tapping the arrow does nothing.
            val exploreModifier = Modifier.noRippleClickable(SubcomponentClickAction(onClick, subcomponent, index, 6))
            val exploreSize = sp14
            val exploreFont = muliFonts
            val exploreWeight = FontWeight(700)
            val exploreColor = fleekYellowColor
            Text("Explore", exploreModifier, exploreColor, exploreSize, null, exploreWeight, exploreFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772550, 0, 130960)
            val arrowModifier = Modifier.padding(start = dp2, top = dp2)
            // The chevron gets its accessibility description from a string resource and sits 2dp
            // right of and 2dp below the text's top.
            Image(painterResource(com.vallelia.ajio.R.drawable.chevron_yellow, composer, 0),
                UiUtils.getString(com.vallelia.ajio.R.string.acc_right_arrow_icon), arrowModifier, null, null, 0.0f, null,
                composer, 392, 120)
            // These ends close, innermost first, the row's content group, the row node and its
            // groups, then the column's groups and node. This includes groups opened inside the
            // helper calls, so their number and order must track the starts above.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The logo is emitted after the column is closed, so it is not one of the column's
            // children; its placement is decided by whichever layout runs this content.
            val logo = subcomponent?.resourceOwner?.logo ?: ""
            val logoSize = dp48
            val logoBorderColor = fleekLightBlackColor
            // The logo is 48dp with a light-black border and an empty URL when the owner has no
            // logo.
            FleekBrandImage(Modifier.noRippleClickable(SubcomponentClickAction(onClick, subcomponent, index, 7)), logo,
                false, logoSize, "Brand Image", false, 0L, 0.0f, logoBorderColor, 0L, composer, 100690944, 740)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the nodes emitted by the previous composition unchanged.
            composer.skipToGroupEnd()
        }
    }
}

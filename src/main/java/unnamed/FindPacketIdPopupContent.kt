/*
 * Emits the body of a popup as a full-width column with 8dp padding, stacked from the top. It
 * holds a bold 14sp title, a 12sp description, a full-width box on a light background whose
 * content comes from a shared lambda, a bold 14sp question title and a 12sp question description.
 * All four texts come from the packet config and fall back to an empty string when null, so each
 * text is still laid out with its padding. The column is built by hand through the composer: a
 * replaceable group, a reusable layout node with its measure policy and locals, the children, and
 * a closing helper that must balance those openings.
 */
package unnamed

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnitKt

import com.vallelia.ajio.bonanza.ui.theme.ColorKt
import com.vallelia.ajio.myaccount.order.compose.ComposeFontsKt
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig
import com.vallelia.ajio.myaccount.order.compose.composable.main.`ComposableSingletons$FindPacketIdPopupKt`

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

/**
 * Content of the find-packet-id popup: title, description, illustration box and the question texts.
 */
class FindPacketIdPopupContent(val packetConfig: OrderCommunicationPacketConfig) : Lambda<Unit>(3), Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // When the masked change flags equal 16 and the composer allows skipping, the earlier
        // output is kept and nothing below runs.
        if ((changed and 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // A trace section is opened only while tracing is active, and the matching end is at
            // the bottom of the else branch.
            if (isTraceInProgress()) {
                traceEventStart(-269413700, changed, -1, "com.vallelia.ajio.myaccount.order.compose.composable.main.FindPacketIdPopup.<anonymous>.<anonymous> (FindPacketIdPopup.kt:46)")
            }
            val companion = Modifier.Companion
            val modifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            // One 8dp unit serves as the outer padding and as the side padding of every text. For
            // example, the title starts 8 + 8 = 16dp from the column's outer edge.
            val spacing = 8f
            val paddedModifier = PaddingKt.padding_3ABfNKs(modifier, Dp.constructor_impl(spacing))
            composer.startReplaceableGroup(-483455358)
            val top: Arrangement.Vertical = Arrangement.INSTANCE.getTop()
            // The measure policy stacks the children from the top, using the arrangement above.
            val policy: MeasurePolicy = ComposeInlineHelpers.columnMeasurePolicy(Alignment.Companion, top, composer, 0, -1323940314)
            // Density, layout direction and view configuration are read from composition locals so
            // they can be written onto the node below.
            val density: Density = composer.consume(CompositionLocalsKt.getLocalDensity())
            val direction: LayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val configuration: ViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val nodeCompanion = ComposeUiNode.Companion
            val constructor: Function0<ComposeUiNode> = nodeCompanion.getConstructor()
            val materializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.materializerOf(paddedModifier)
            // The node can only be built against an Applier; otherwise invalidApplier is called
            // before any node is touched.
            if (composer.getApplier() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created from the constructor; on
            // recomposition the node already recorded is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater.constructor_impl(composer)
            // Writes the measure policy and the three locals onto the node, then applies the
            // modifier through the materializer before the children are emitted inside it.
            ComposeInlineHelpers.invokeMaterializer(0, materializer,
                    ComposeInlineHelpers.setNodeProperties(nodeCompanion, updater, policy, updater, density, updater, direction, updater,
                            configuration, composer, composer), composer, 2058660585)
            val config = this.packetConfig
            // A null title becomes an empty string, so the Text is still emitted and keeps its
            // padding space.
            val popupTitle = config.getPopupTitle()
            val titleText = popupTitle ?: ""
            val fontWeights = FontWeight.Companion
            val bold: FontWeight = fontWeights.getBold()
            val muliFonts: FontFamily = ComposeFontsKt.getMuliFonts()
            val titleSize = TextUnitKt.getSp(14)
            val titleColor = ColorKt.getColor_nero()
            val titleModifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            val titleTop = Dp.constructor_impl(spacing)
            // The title has 8dp padding at the start, top and end and none at the bottom, so the
            // description's own 8dp top padding is the only gap between them.
            TextKt.Text__4IGK_g(titleText,
                    PaddingKt.`padding_qDBjuR0$default`(titleModifier, Dp.constructor_impl(spacing), titleTop,
                            Dp.constructor_impl(spacing), 0.0f, 8, null), titleColor, titleSize, null, bold, muliFonts, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 1772928, 0, 130960)
            val popupDescription = config.getPopupDescription()
            val descriptionText = popupDescription ?: ""
            val normal: FontWeight = fontWeights.getNormal()
            val descriptionFonts: FontFamily = ComposeFontsKt.getMuliFonts()
            val descriptionSize = TextUnitKt.getSp(12)
            val descriptionColor = ColorKt.getColor_nero()
            TextKt.Text__4IGK_g(descriptionText,
                    PaddingKt.padding_3ABfNKs(SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                            Dp.constructor_impl(spacing)), descriptionColor, descriptionSize, null, normal, descriptionFonts, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 1772976, 0, 130960)
            // The box spans the full width on the light white background and takes its inner
            // content from a shared singleton lambda rather than from the config.
            BoxWithConstraintsKt.BoxWithConstraints(BackgroundKt.`background_bw27NRU$default`(SizeKt.`fillMaxWidth$default`(companion,
                    0.0f, 1, null), ColorKt.getColor_light_white(), null, 2, null), null, false,
                    `ComposableSingletons$FindPacketIdPopupKt`.INSTANCE.`getLambda_1$Ajio_prodRelease`(), composer, 3072, 6)
            val popupQuestionTitle = config.getPopupQuestionTitle()
            val questionTitleText = popupQuestionTitle ?: ""
            val questionBold: FontWeight = fontWeights.getBold()
            val questionTitleFonts: FontFamily = ComposeFontsKt.getMuliFonts()
            val questionTitleSize = TextUnitKt.getSp(14)
            // Unlike the other three texts, this one passes 0L instead of a theme colour.
            TextKt.Text__4IGK_g(questionTitleText,
                    PaddingKt.padding_3ABfNKs(SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                            Dp.constructor_impl(spacing)), 0L, questionTitleSize, null, questionBold, questionTitleFonts, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 1772592, 0, 130964)
            val popupQuestionDescription = config.getPopupQuestionDescription()
            val questionDescriptionText = popupQuestionDescription ?: ""
            val questionNormal: FontWeight = fontWeights.getNormal()
            val questionDescriptionFonts: FontFamily = ComposeFontsKt.getMuliFonts()
            val questionDescriptionSize = TextUnitKt.getSp(12)
            val questionDescriptionColor = ColorKt.getColor_nero()
            // This text has 8dp at the sides, no top padding and 16dp at the bottom, so the column
            // ends 16 + 8 = 24dp below it.
            TextKt.Text__4IGK_g(questionDescriptionText,
                    PaddingKt.`padding_qDBjuR0$default`(SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                            Dp.constructor_impl(spacing), 0.0f, Dp.constructor_impl(spacing), Dp.constructor_impl(16f), 2, null),
                    questionDescriptionColor, questionDescriptionSize, null, questionNormal, questionDescriptionFonts, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1772976, 0, 130960)
            // The helper's result decides whether the trace section opened above is closed.
            if (ComposeLayoutHelpers.endColumnAndCheckTrace(composer)) {
                traceEventEnd()
            }
        }
    }
}

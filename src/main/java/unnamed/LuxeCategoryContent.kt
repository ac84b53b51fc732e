/*
 * Draws a header row on the sale background with a back icon that navigates through navController
 * and the parent navigation name in capitals, then starts a one-time effect that requests focus
 * with luxBackFocusRequester. The row node is built by hand through the composer, so its group
 * start, node creation or reuse, node setup and row end must stay in this order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_sale_bg_luxe
import com.vallelia.ajio.home.category.revamp.compose.composable.FontUtils
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.utility.UiUtils
import java.util.Locale
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the three values the header needs; invoke is the composable body, called with the composer
 * and its changed flags.
 */
@OptIn(InternalComposeApi::class)
class LuxeCategoryContent(val luxBackFocusRequester: FocusRequester, val parentNavEntity: CMSNavigation?, val navController: NavController) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, num: Int) = composed(composer) {
        // When the changed flags masked with 0xb equal 2, nothing relevant changed, so a skipping
        // composer jumps past the whole body and keeps the previous output.
        if ((num and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composed
        }
        if (isTraceInProgress()) {
            traceEventStart(1263076295, num, -1, "com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryScreenL3.<anonymous>.<anonymous> (LuxeCategoryScreenL3.kt:81)")
        }
        val modifier = Modifier.background(color_sale_bg_luxe).padding(16.dp)
        composer.startReplaceableGroup(693286680)
        val start = Arrangement.Start
        val rowMeasurePolicy = AppUtils2.createRowPolicy(Alignment.Companion, start, -1323940314)
        val density = composer.consume(LocalDensity)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = nodeCompanion.Constructor
        val materializer = materializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new layout node is created; on recomposition the existing node is
        // reused and only updated.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val nodeUpdater = Updater<ComposeUiNode>(composer)
        // Sets the measure policy, density, layout direction and view configuration on the node,
        // then runs the materializer built from the modifier.
        LayoutHelpers.invokeMaterializer(0, materializer, LayoutHelpers.setNodeLocals(nodeCompanion, nodeUpdater, rowMeasurePolicy, nodeUpdater, density, nodeUpdater, layoutDirection, nodeUpdater, viewConfiguration, composer, composer), composer, 2058660585)
        val painter = painterResource(R.drawable.nav_back)
        val backDescription = UiUtils.getString(R.string.acc_back_icon)
        val fit = ContentScale.Fit
        Image(painter, backDescription, Modifier.wrapContentSize().clickable(onClick = BackNavigationAction(navController, 2)), contentScale = fit)
        // Uppercasing with Locale.ROOT keeps the title independent of the device language; a
        // missing entity or name gives an empty title.
        val title = parentNavEntity?.name?.uppercase(Locale.ROOT) ?: ""
        val fontSize = 14.sp
        val muliNormal = FontUtils.muliNormal
        Text(title, Modifier.wrapContentSize().padding(start = 8.dp), fontSize = fontSize, fontFamily = muliNormal, textAlign = TextAlign.Center)
        InteropUtils.endRow(composer)
        val unit = Unit
        composer.startReplaceableGroup(1157296644)
        val changed = composer.changed(luxBackFocusRequester)
        var rememberedValue = composer.rememberedValue()
        // A new focus effect is built only when the requester changed or nothing was remembered
        // yet, so later recompositions reuse the same instance.
        if (changed || rememberedValue == Composer.Empty) {
            rememberedValue = RequestFocusEffect(luxBackFocusRequester, null)
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(unit, rememberedValue as suspend CoroutineScope.() -> Unit)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

// Runs a composable body on the composer this compiled-form lambda was handed.
@Suppress("UNCHECKED_CAST")
private fun composed(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit).invoke(composer, 1)

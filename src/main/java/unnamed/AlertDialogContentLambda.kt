/*
 * Composes an alert dialog's content by driving the composer directly. Unless the call can be
 * skipped, it opens a group and emits one layout node. The node is given a measure policy built by
 * ComposeNodeHelper.h from Arrangement.Top, plus the current density, layout direction and view
 * configuration. It then fills the node with AlertDialogBaselineLayout for the optional title and
 * text, followed by the buttons. Starts and ends of groups and of the node must stay balanced and
 * in this order. scaleFactor goes to both slot wrappers and, masked, to buttons.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material.AlertDialogKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlin.jvm.internal.Lambda

class AlertDialogContentLambda(
    @JvmField val title: Function2<Composer, Int, Unit>?,
    @JvmField val text: Function2<Composer, Int, Unit>?,
    @JvmField val buttons: Function2<Composer, Int, Unit>,
    @JvmField val scaleFactor: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        // Skips only when the masked flag bits equal 2 and the composer reports skipping. For
        // example, p2 = 2 gives 2 and 0xb = 2 and skips, while p2 = 3 gives 3 and composes again.
        if ((intValue and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is paired: the start here is matched by the end at the bottom under the same
            // check.
            if (isTraceInProgress()) {
                traceEventStart(629950291, intValue, -1, "androidx.compose.material.AlertDialogContent.<anonymous> (AlertDialog.kt:57)")
            }
            composer.startReplaceableGroup(-483455358)
            val companion = Modifier
            val top = Arrangement.Top
            val measurePolicy: MeasurePolicy = ComposeNodeHelper.h(Alignment, top, composer, 0, -1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            val materializer = materializerOf(companion)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // When new content is being inserted, a node is created from
            // ComposeUiNode.Constructor; otherwise the node already in the composition is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updaterComposer = Updater<ComposeUiNode>(composer).composer
            ComposeNodeHelper.v(
                0, materializer,
                ComposeNodeHelper.e(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, density, updaterComposer, layoutDirection, updaterComposer,
                    viewConfiguration, composer, composer), composer, 2058660585
            )
            val instance = ColumnScopeInstance
            // A null title or text becomes a null slot, so AlertDialogBaselineLayout gets nothing
            // to place for it; the two wrappers differ only in their final argument, 2 or 4.
            val titleLambda = if (title != null) composableLambda(composer, 620104160, true, AppBarTitle(title, scaleFactor, 2)) else null
            AlertDialogKt.AlertDialogBaselineLayout(
                instance, titleLambda,
                if (text != null) composableLambda(composer, 1965858367, true, AppBarTitle(text, scaleFactor, 4)) else null,
                composer, 6
            )
            // The flags for buttons are scaleFactor masked with 0xe, so 7 gives 6 and 1 gives 0.
            buttons.invoke(composer, scaleFactor and 0xe)
            composer.endReplaceableGroup()
            // endNode closes the node begun by startReusableNode and must come after all of its
            // content, between the group ends, or the composer's group stack no longer balances.
            composer.endNode()
            composer.endReplaceableGroup()
            // This last end closes the group opened at the start of the else branch.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}

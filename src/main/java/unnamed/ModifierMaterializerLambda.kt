/*
 * A Compose Function3 that resolves the stored Modifier against the current composer and then sets
 * the result on the ComposeUiNode being built, through the skippable updater. Trace start and end
 * events are emitted only while a composition trace is in progress.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class ModifierMaterializerLambda(val modifier: Modifier) : Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> {
    override fun invoke(updater: SkippableUpdater<ComposeUiNode>, composer: Composer, N: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1586257396,
                N,
                -1,
                "androidx.compose.ui.layout.materializerOf.<anonymous> (Layout.kt:189)"
            )
        }
        // materialize expands composed modifiers using the calling composition, so this must run
        // with the composer passed in, before the node is updated.
        val resolvedModifier = composer.materialize(modifier)
        // update wraps the set in a replaceable group on the updater's composer
        updater.update {
            set(resolvedModifier, ComposeUiNode.SetModifier)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

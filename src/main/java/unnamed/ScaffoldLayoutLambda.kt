/*
 * Implements two Compose scaffold callbacks in one class, chosen by which constructor ran. Kind 0
 * is the subcompose measure block: it sizes the scaffold to the maximum constraints and passes
 * every slot, both sizes and the loosened constraints to androidx.compose.material.p to build the
 * placement block. Kind 1 is a restart block that calls ScaffoldLayout again with the same slots
 * and the Composer it receives.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Kind 0 measures and places the scaffold slots; kind 1 re-runs the scaffold layout on recomposition.
 */
class ScaffoldLayoutLambda : Function2<Any?, Any?, Any?> {

    val kind: Int
    val drawerOpen: Boolean
    val contentFlags: Int
    val topBar: @Composable () -> Unit
    val content: @Composable (PaddingValues) -> Unit
    val bottomBar: @Composable () -> Unit
    val floatingAction: @Composable () -> Unit
    val snackbarHost: @Composable () -> Unit
    val changedFlags: Int

    /**
     * Overloads are picked by argument types: a call starting with a lambda builds kind 0, and one
     * starting with a Boolean builds kind 1.
     */
    constructor(
        topBar: @Composable () -> Unit,
        bottomBar: @Composable () -> Unit,
        floatingAction: @Composable () -> Unit,
        contentFlags: Int,
        drawerOpen: Boolean,
        snackbarHost: @Composable () -> Unit,
        changedFlags: Int,
        content: @Composable (PaddingValues) -> Unit
    ) {
        kind = 0
        this.topBar = topBar
        this.bottomBar = bottomBar
        this.floatingAction = floatingAction
        this.contentFlags = contentFlags
        this.drawerOpen = drawerOpen
        this.snackbarHost = snackbarHost
        this.changedFlags = changedFlags
        this.content = content
    }

    constructor(
        drawerOpen: Boolean,
        contentFlags: Int,
        topBar: @Composable () -> Unit,
        content: @Composable (PaddingValues) -> Unit,
        bottomBar: @Composable () -> Unit,
        floatingAction: @Composable () -> Unit,
        snackbarHost: @Composable () -> Unit,
        changedFlags: Int
    ) {
        kind = 1
        this.drawerOpen = drawerOpen
        this.contentFlags = contentFlags
        this.topBar = topBar
        this.content = content
        this.bottomBar = bottomBar
        this.floatingAction = floatingAction
        this.snackbarHost = snackbarHost
        this.changedFlags = changedFlags
    }

    /**
     * For kind 0, p1 is the measure scope and p2 the constraints; for kind 1, p1 is the Composer
     * and p2 is not read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // Width and height are always the maxima, e.g. maxWidth 1080 and maxHeight 2340
                // give a 1080 by 2340 scaffold whatever the minimums.
                val width = constraints.maxWidth
                val height = constraints.maxHeight
                // Zeroed minimums let each slot measure smaller than the scaffold, so a top bar
                // need not be 2340 tall.
                val relaxed = constraints.copy(minWidth = 0, minHeight = 0)
                return scope.layout(
                    width, height,
                    placementBlock = androidx.compose.material.p(
                        scope, topBar, bottomBar, floatingAction, contentFlags,
                        width, drawerOpen, height, relaxed, snackbarHost, changedFlags, content
                    )
                )
            }
            else -> {
                // Bit 0 of a Compose changed mask forces recomposition, so it is set before the
                // mask goes through ComposeFlags.updateChangedFlags.
                ScaffoldKt.`_access$ScaffoldLayout_MDYNRJg`(
                    drawerOpen, contentFlags, topBar, content, bottomBar, floatingAction, snackbarHost,
                    p1 as Composer, ComposeFlags.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }
        }
    }
}

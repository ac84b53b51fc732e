@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The steps of an inlined layout node (Row, Column, Box) between creating the node and emitting its
 * children.
 */
internal object LayoutHelpers {

    /**
     * Sets the new or reused node's measure policy and composition locals, turns node reuse back on
     * and gives the updater the modifier materializer writes to.
     */
    @JvmStatic
    fun setNodeLocals(
        nodeCompanion: ComposeUiNode.Companion,
        policyUpdater: Updater<ComposeUiNode>,
        measurePolicy: MeasurePolicy,
        densityUpdater: Updater<ComposeUiNode>,
        density: Density,
        directionUpdater: Updater<ComposeUiNode>,
        layoutDirection: LayoutDirection,
        configurationUpdater: Updater<ComposeUiNode>,
        viewConfiguration: ViewConfiguration,
        composer: Composer,
        updaterComposer: Composer
    ): SkippableUpdater<ComposeUiNode> {
        policyUpdater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
        densityUpdater.set(density, nodeCompanion.SetDensity)
        directionUpdater.set(layoutDirection, nodeCompanion.SetLayoutDirection)
        configurationUpdater.set(viewConfiguration, nodeCompanion.SetViewConfiguration)
        composer.enableReusing()
        return SkippableUpdater(updaterComposer)
    }

    /**
     * Applies the node's modifier, then opens the group the node's children are emitted in (the
     * caller ends it with the node).
     */
    @Composable
    @JvmStatic
    fun invokeMaterializer(
        changed: Int,
        materializer: @Composable SkippableUpdater<ComposeUiNode>.() -> Unit,
        updater: SkippableUpdater<ComposeUiNode>,
        composer: Composer,
        contentGroupKey: Int
    ) {
        materializer(updater)
        composer.startReplaceableGroup(contentGroupKey)
    }
}

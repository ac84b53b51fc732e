/*
 * Points a LayoutScope at a layout node's inner coordinator, overwriting any coordinator it held.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

object InnerCoordinatorSetter : Function2<LayoutNode, LayoutScope, Unit> {
    override operator fun invoke(layoutNode: LayoutNode, layoutScope: LayoutScope) {
        layoutScope.coordinator = layoutNode.innerCoordinator
    }
}

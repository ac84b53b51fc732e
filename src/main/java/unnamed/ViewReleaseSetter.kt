/*
 * Shared two-argument setter that stores a release callback as the releaseBlock of the node's view
 * factory holder, with INSTANCE as the single reused object.
 */
package unnamed

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.viewinterop.requireViewFactoryHolder
import kotlin.jvm.internal.Lambda

class ViewReleaseSetter : Lambda<Unit>(2), Function2<LayoutNode, Function1<View, Unit>, Unit> {
  public override fun invoke(node: LayoutNode, release: Function1<View, Unit>) {
    requireViewFactoryHolder(node).releaseBlock = release
  }

  companion object {
    @JvmField
    val INSTANCE = ViewReleaseSetter()
  }
}

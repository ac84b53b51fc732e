/*
 * Mirrors a ViewInfo tree as nodes with parent links, built recursively from the constructor, and
 * can rebuild a ViewInfo tree from the current children lists.
 */
package unnamed

import androidx.compose.ui.tooling.ViewInfo

class ViewInfoNode(var parent: ViewInfoNode?, val viewInfo: ViewInfo) {
  val children = viewInfo.children.map { ViewInfoNode(this, it) }.toMutableList()

  /**
   * Lazy pre-order walk of each child and then its subtree; the node itself is excluded.
   */
  val descendants = sequence {
    children.forEach { child ->
      yield(child)
      yieldAll(child.descendants)
    }
  }

  fun getRoot(): ViewInfoNode = parent?.getRoot() ?: this

  fun toViewInfo(): ViewInfo =
    ViewInfo(
      fileName = viewInfo.fileName,
      lineNumber = viewInfo.lineNumber,
      bounds = viewInfo.bounds,
      location = viewInfo.location,
      children = children.map { it.toViewInfo() },
      layoutInfo = viewInfo.layoutInfo
    )
}

/*
 * Walks one directory for a file-tree walk and hands back one file per call to next. The first
 * call returns the directory itself if the enter hook allows it. Later calls list the children
 * once and return them in order. Null marks the end, which comes right after the leave hook runs.
 */
package unnamed

import java.io.File
import java.io.IOException

import kotlin.io.AccessDeniedException

internal class FileTreeWalkDirIterator(
    private val walker: FileTreeWalker, rootDir: File) : DirectoryState(rootDir) {
  private var rootVisited: Boolean = false
  private var children: Array<File>? = null
  private var childIndex: Int = 0

  public override fun next(): File? {
    if (this.rootVisited == false) {
      val onEnter: ((File) -> Boolean)? = walker.options.onEnter
      if (onEnter != null) {
        // If the enter hook refuses, rootVisited stays false and no leave hook fires for this
        // directory.
        if (onEnter.invoke(root) == false) {
          return null
        }
      }
      this.rootVisited = true
      return root
    } else {
      val list: Array<File>? = this.children
      if (list != null) {
        if (this.childIndex >= list.size) {
          val onLeave: ((File) -> Unit)? = walker.options.onLeave
          onLeave?.invoke(root)
          return null
        }
      }
    }
    if (this.children == null) {
      this.children = root.listFiles()
      // A null listing is reported through onFail and then treated like an empty directory, so
      // onLeave still runs before null is returned.
      if (this.children == null) {
        val onFail: ((File, IOException) -> Unit)? = walker.options.onFail
        onFail?.invoke(root,
            AccessDeniedException(root, null, "Cannot list files in a directory"))
      }
      val list: Array<File>? = this.children
      if (list == null || list.size == 0) {
        val onLeave: ((File) -> Unit)? = walker.options.onLeave
        onLeave?.invoke(root)
        return null
      }
    }
    // Post-increment returns the child at the current index and then moves past it.
    return this.children!![childIndex++]
  }
}

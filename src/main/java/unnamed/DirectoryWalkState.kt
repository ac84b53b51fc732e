package unnamed

import java.io.File

import kotlin.io.AccessDeniedException

class DirectoryWalkState(private val walker: FileTreeWalker, rootDir: File) : DirectoryState(rootDir) {
    /**
     * Number of [File]s in this directory that have been visited so far.
     * This Number is used as an index in [children].
     */
    private var childIndex: Int = 0

    /**
     * `true` if this directory itself has been returned by [next].
     */
    private var rootVisited: Boolean = false

    /** Abstract files in this directory. Avoids repeated calls to File.listFiles. */
    private var children: Array<File>? = null

    /**
     * Set after a failed listing so later calls neither retry listFiles nor report the failure
     * again.
     */
    private var listFailed: Boolean = false

    public override fun next(): File? {
        if (!listFailed && children == null) {
            val onEnter = walker.options.onEnter
            // A rejected directory yields nothing at all: not its children, not itself, and
            // onLeave is skipped.
            if (onEnter != null && !onEnter(rootDir)) {
                return null
            }
            // If rootDir is a directory, scan its contents.
            children = rootDir.listFiles()
            if (children == null) {
                // The directory itself is still returned after a failed listing; only its children
                // are lost.
                walker.options.onFail?.invoke(rootDir, AccessDeniedException(rootDir, null, "Cannot list files in a directory"))
                listFailed = true
            }
        }
        val c = children // local value for smart cast
        if (c != null && childIndex < c.size) {
            return c[childIndex++]
        }
        if (!rootVisited) {
            // The directory itself is returned exactly once, after its children.
            rootVisited = true
            return rootDir
        } else {
            walker.options.onLeave?.invoke(rootDir)
        }
        return null
    }
}

package unnamed

import java.nio.file.Path

/**
 * Computes the path of one path relative to a base path.
 */
internal object PathUtils {
    private val emptyPath = pathOf()
    private val parentPath = parentPathOf()

    @JvmStatic
    fun relativize(path: Path, base: Path): Path {
        // Both paths are normalized first, so redundant components do not change the result. For
        // example, path a/b/c against base a/b gives c.
        val thisNormal = base.normalize()
        val otherNormal = path.normalize()
        val relPath = thisNormal.relativize(otherNormal)

        // Each leading parent component of the base must also lead the path.
        val minCount = minOf(thisNormal.nameCount, otherNormal.nameCount)
        // Stops at the first base component that is not parentPath. It throws if the base starts
        // with a parentPath component where the path has something else.
        for (i in 0 until minCount) {
            if (thisNormal.getName(i) != parentPath) {
                break
            }
            if (otherNormal.getName(i) != parentPath) {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }

        // When the base is empty and the path differs from it, the normalized path is returned as
        // it is.
        val result = if (otherNormal != thisNormal && thisNormal == emptyPath) {
            otherNormal
        } else {
            val str = relPath.toString()
            val separator = relPath.fileSystem.separator
            if (str.endsWith(separator)) {
                // Drop a trailing separator.
                relPath.fileSystem.getPath(str.dropLast(relPath.fileSystem.separator.length))
            } else {
                relPath
            }
        }

        return result
    }
}

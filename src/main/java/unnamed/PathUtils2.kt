package unnamed

import okio.Path
import okio.internal.ResourceFileSystem

class PathUtils2 {

    companion object {

        @JvmStatic
        fun isNotClassFile(pathUtils: PathUtils2, path: Path): Boolean {
            // The check is case-insensitive, so ".CLASS" also counts as a class file.
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        /** Strips [base] from the front of [path] and resolves the rest with forward slashes. */
        @JvmStatic
        fun removeBase(path: Path, base: Path): Path {
            // For example, "C:\a\b\c.txt" with base "C:\a" gives "/b/c.txt". A path not starting
            // with base is kept whole.
            val prefix = base.toString()
            return ResourceFileSystem.e.resolve(path.toString().removePrefix(prefix).replace('\\', '/'))
        }
    }
}

/*
 * Base type that keeps a root directory and lets subclasses resolve a File from it.
 */
package unnamed

import java.io.File

abstract class FileRootHolder(@JvmField val root: File) {
    abstract fun resolveFile(): File
}

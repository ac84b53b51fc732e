package unnamed

import java.io.File

/**
 * One-shot file root — returns the backing file once, then null on subsequent calls.
 */
class OneShotRootFile(
    rootFile: File
) : FileRootHolder(rootFile) {

    var consumed = false

    /**
     * Only the first call returns root; every later call returns null.
     */
    override fun getRoot(): File? {
        if (consumed) return null
        consumed = true
        return root
    }
}

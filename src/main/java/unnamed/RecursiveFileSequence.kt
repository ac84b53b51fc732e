/*
 * Drives collectRecursively over root on the given okio FileSystem from within a sequence builder
 * scope.
 */
package unnamed

import kotlin.sequences.SequenceScope
import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

class RecursiveFileSequence(
    private val fileSystem: FileSystem,
    private val root: Path
) {
    suspend operator fun SequenceScope<Path>.invoke() {
        // A new deque is made on each invocation, so no traversal state carries over between runs.
        val directories = ArrayDeque<Path>()
        collectRecursively(
            fileSystem, directories, root, false, true
        )
    }
}

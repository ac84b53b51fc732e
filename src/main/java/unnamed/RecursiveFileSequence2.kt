/*
 * Yields paths under root into the sequence by running okio's recursive collector on each direct
 * child of root.
 */
package unnamed

import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

/**
 * root 아래의 항목들을 재귀적으로 수집한다.
 */
internal suspend fun SequenceScope<Path>.RecursiveFileSequence2(
    root: Path,
    fileSystem: FileSystem,
    recursive: Boolean
): Unit {
    // One stack, seeded with root, is shared by every child's collection.
    val stack = ArrayDeque<Path>()
    stack.addLast(root)

    for (child in fileSystem.list(root)) {
        collectRecursively(fileSystem, stack, child, recursive, false)
    }
}

/*
 * Walks a file tree breadth first. Each path is yielded lazily, and directories are yielded only
 * when includeDirectories is set.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.PathTreeWalk
import kotlin.io.path.createsCycle
import kotlin.io.path.keyOf
import kotlin.sequences.SequenceScope

internal suspend fun SequenceScope<Path>.pathTreeWalkCoroutine(walk: PathTreeWalk) {
    val state = ArrayDeque<PathEntry>();
    val childLister = DirectoryExpander(walk.followLinks);
    state.addLast(PathEntry(walk.a, keyOf(walk.a, walk.linkOptions), null));
    while (!state.isEmpty()) {
        // removeFirst paired with addLast and addAll makes the order level by level: the root,
        // then its children, then their children.
        val top = state.removeFirst();
        val path = top.path;
        if (Files.isDirectory(path, *walk.linkOptions)) {
            // The cycle check runs before the directory is yielded or expanded, so a looping link
            // throws instead of recursing.
            if (createsCycle(top)) {
                NotificationHelper2.prepare();
                throw NotificationHelper2.symlinkLoopError(path.toString());
            }
            if (walk.includeDirectories) {
                yield(path);
            }
            if (Files.isDirectory(path, *walk.linkOptions)) {
                state.addAll(childLister.expand(top));
            }
            continue;
        }
        // With NOFOLLOW_LINKS, a symbolic link whose target is missing still counts as existing
        // and is yielded.
        if (Files.exists(path, LinkOption.NOFOLLOW_LINKS)) {
            yield(path);
        }
    }
}

/*
 * Applies a finished paged-list diff when run, handing the differ both lists, the diff result, the
 * recorded callbacks, newList.lastLoad() and the commit callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.NullPaddedDiffResult
import androidx.paging.PagedList
import androidx.paging.RecordingCallback

class PagedListDiffRunnable<T : Any>(
    val differ: AsyncPagedListDiffer<T>,
    val generation: Int,
    val previousList: PagedList<T>,
    val newSnapshot: PagedList<T>,
    val diffResult: NullPaddedDiffResult,
    val recordingCallback: RecordingCallback,
    val newList: PagedList<T>,
    val commitCallback: Runnable
) : Runnable {
    /**
     * For example, if diffs with generations 3 and 4 were scheduled, the runnable for 3 finds
     * maxScheduledGeneration 4 and does nothing, so its commitCallback is not handed on.
     */
    override fun run() {
        // only the most recently scheduled diff is applied
        if (differ.maxScheduledGeneration == generation) {
            differ.latchPagedList(
                previousList,
                newSnapshot,
                diffResult,
                recordingCallback,
                newList.lastLoad(),
                commitCallback,
            )
        }
    }
}

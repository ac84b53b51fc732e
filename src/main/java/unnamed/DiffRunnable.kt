/*
 * run compares the old and new paged lists. It then calls execute on differ.b with a
 * PagedListDiffRunnable that carries the result together with the same differ, generation, lists,
 * callback and completion runnable.
 */
package unnamed

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.paging.RecordingCallback
import androidx.paging.computeDiff

class DiffRunnable(
    val oldList: PagedList<Any>,
    val newList: PagedList<Any>,
    val differ: AsyncPagedListDiffer<Any>,
    val generation: Int,
    val currentList: PagedList<Any>,
    val callback: RecordingCallback,
    val onComplete: Runnable
) : Runnable {
    override fun run() {
        // Both lists are compared in null-padded form, placeholders included, using the diff
        // callback from the differ's config. This happens before anything is handed on.
        val result = oldList.getNullPaddedList().computeDiff(
            newList.getNullPaddedList(),
            differ.config.diffCallback
        )
        differ.b.execute(
            PagedListDiffRunnable(
                differ,
                generation,
                currentList,
                newList,
                result,
                callback,
                oldList,
                onComplete
            )
        )
    }
}

/*
 * Walks the direct children of a group in a SlotTable, yielding one SlotTableGroup per child
 * between index and end.
 */
package unnamed

import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.groupSize
import java.util.ConcurrentModificationException

/**
 * Iterator for the child of a group.
 */
internal class SlotTableGroupIterator(
    private var index: Int,
    private val table: SlotTable,
    private val end: Int
) : Iterator<SlotTableGroup> {
    /**
     * The version is captured at creation so next can detect any table change made afterwards.
     */
    private val version = table.version

    init {
        if (table.writer) throw ConcurrentModificationException()
    }

    override fun hasNext() = index < end

    override fun next(): SlotTableGroup {
        if (table.version != version) throw ConcurrentModificationException()
        val index = this.index
        // Jumping by the group size skips the child's descendants; a child at 3 with size 4 moves
        // the index to 7.
        this.index = table.groups.groupSize(index) + index
        return SlotTableGroup(index, table, version)
    }
}

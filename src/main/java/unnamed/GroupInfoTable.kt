/*
 * Indexes KeyInfo entries by their location and records where each group's nodes start, so a later
 * change in a group's node count can shift the groups at or after its position.
 */
package unnamed

import androidx.compose.runtime.KeyInfo

class GroupInfoTable(val keyInfos: List<KeyInfo>, val startIndex: Int) {
    var lastIndex = 0

    /**
     * Runs before the property initializers below, so a negative startIndex throws before the
     * table is built.
     */
    init {
        if (startIndex < 0) {
            throw IllegalArgumentException("Invalid start index")
        }
    }

    val pendingGroups = arrayListOf<Any?>()

    // Keyed by group location; node positions accumulate in list order.
    val groupTable: HashMap<Any?, GroupInfo> = hashMapOf<Any?, GroupInfo>().apply {
        // Example: node counts 2, 3 and 1 give starting positions 0, 2 and 5; a repeated location
        // keeps the later entry but still advances the position.
        var nodeIndex = 0
        for (i in 0 until keyInfos.size) {
            val keyInfo = keyInfos[i]
            put(keyInfo.location, GroupInfo(index = i, location = nodeIndex, nodes = keyInfo.nodes))
            nodeIndex += keyInfo.nodes
        }
    }

    val lazyValue: Lazy<Any?> = lazy(LazyValueFactory(this, 15))

    fun groupIndexOf(keyInfo: KeyInfo): Int {
        return groupTable[keyInfo.location]?.index ?: -1
    }

    fun updateGroupNodes(location: Int, nodes: Int): Boolean {
        val group = groupTable[location] ?: return false
        val groupLocation = group.location
        // Example: growing the group at position 2 from 3 to 5 nodes gives a delta of 2, which
        // moves a group at 5 to 7 and leaves one at 0 alone; a shift that would make a position
        // negative is dropped.
        val delta = nodes - group.nodes
        group.nodes = nodes

        if (delta != 0) {
            groupTable.values.forEach {
                if (it.location >= groupLocation && it != group) {
                    val updatedLocation = it.location + delta
                    if (updatedLocation >= 0)
                        it.location = updatedLocation
                }
            }
        }
        return true
    }

    fun nodeCountOf(keyInfo: KeyInfo): Int {
        // Falls back to the KeyInfo's own count when its location is not in the table.
        return groupTable[keyInfo.location]?.nodes ?: keyInfo.nodes
    }
}

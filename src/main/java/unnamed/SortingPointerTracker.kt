/*
 * Uses one map for two separate jobs. sort ranks chooser activities by their launch history.
 * toInternalPointerEvent turns raw pointer data into PointerInputChange objects that know each
 * pointer's previous state. sort keys the map by ComponentName and the pointer code keys it by
 * PointerId, and both read entries back with casts. sort and clear both empty the map, which also
 * drops any pointer state being tracked. A mode of 1 selects an insertion-ordered LinkedHashMap;
 * any other mode gives a HashMap. The file-level suppressions allow access to internal Compose
 * pointer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ComponentName
import android.content.Intent
import androidx.appcompat.widget.ActivityChooserModel.ActivityResolveInfo
import androidx.appcompat.widget.ActivityChooserModel.ActivitySorter
import androidx.appcompat.widget.ActivityChooserModel.HistoricalRecord
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEvent
import androidx.compose.ui.input.pointer.PositionCalculator

class SortingPointerTracker(
    private val mode: Int
) : ActivitySorter {

    private val pointerStates: MutableMap<Any, Any>

    init {
        pointerStates = if (mode != 1) HashMap<Any, Any>()
        else LinkedHashMap()
    }

    override fun sort(
        intent: Intent,
        activities: MutableList<ActivityResolveInfo>,
        historicalRecords: MutableList<HistoricalRecord>
    ) {
        // Clears entries from the previous run so that activities which are gone cannot collect
        // weight.
        pointerStates.clear()
        val size = activities.size
        for (i in 0 until size) {
            val activityResolveInfo = activities[i]
            // Every weight starts from zero, so sorting again does not add to earlier totals.
            activityResolveInfo.weight = 0.0f
            val activityInfo = activityResolveInfo.resolveInfo.activityInfo
            // Keying by component lets history records, which name an activity by ComponentName,
            // find their entry. If two activities share a component, the later one replaces the
            // earlier.
            pointerStates[ComponentName(activityInfo.packageName, activityInfo.name)] = activityResolveInfo
        }
        // Older history entries count less: each step back decays the weight by 0.95.
        var factor = 1.0f
        // Walks the history from the newest record at the end of the list to the oldest. The
        // factor shrinks only when a record matches a listed activity. Example: three matching
        // records of weight 1 give 1 + 0.95 + 0.9025 = 2.8525.
        for (i2 in historicalRecords.size - 1 downTo 0) {
            val historicalRecord = historicalRecords[i2]
            (pointerStates[historicalRecord.activity] as ActivityResolveInfo?)?.apply {
                weight += factor * historicalRecord.weight
                factor *= 0.95f
            }
        }
        // Orders the list using ActivityResolveInfo's own comparison, which is based on the
        // weights computed above.
        java.util.Collections.sort(activities)
    }

    fun clear() = pointerStates.clear()

    /**
     * For each pointer, the previous time and position come from the state saved at its last down
     * event, with the position mapped from screen to local coordinates. A pointer with no saved
     * state uses its current time and position and a false flag, so its first change shows no
     * movement.
     */
    fun toInternalPointerEvent(
        pointerInputEvent: PointerInputEvent,
        positionCalculator: PositionCalculator
    ): InternalPointerEvent {
        val size = pointerInputEvent.pointers.size
        // The capacity matches the pointer count, and a LinkedHashMap keeps the pointers in the
        // event's order.
        val destination = LinkedHashMap<PointerId, PointerInputChange>(size)
        for (data in pointerInputEvent.pointers) {
            val persistedData = this.pointerStates[data.id] as PointerState?
            val previousPosition: Offset
            val isInitiallyConsumed: Boolean
            val previousTime: Long
            if (persistedData == null) {
                previousTime = data.uptime
                previousPosition = data.position
                isInitiallyConsumed = false
            } else {
                previousPosition = positionCalculator.screenToLocal(persistedData.positionOnScreen)
                previousTime = persistedData.uptime
                isInitiallyConsumed = persistedData.down
            }
            val pointerId = data.id
            destination[pointerId] = PointerInputChange(
                data.id, data.uptime, data.position, data.down, data.pressure,
                previousTime, previousPosition, isInitiallyConsumed, false,
                data.type, data.historical, data.scrollDelta
            )
            // Only pointers that are still down keep state, saved in screen coordinates so the
            // next call's calculator can map them again. A lifted pointer is removed, so a later
            // pointer with the same id starts fresh.
            if (data.down) {
                data.type
                this.pointerStates[pointerId] =
                    PointerState(data.uptime, data.positionOnScreen, data.down)
            } else {
                this.pointerStates.remove(data.id)
            }
        }
        return InternalPointerEvent(destination, pointerInputEvent)
    }
}

/*
 * After the task's delay, logs an image interaction event for the list's first completely visible
 * item, but only when that position differs from the last one the holder logged.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.analytics.events.PlpListViewEvents
import com.vallelia.ajio.plp.adapter.NewProductViewHolder
import com.vallelia.ajio.plp.adapter.NewProductViewHolder1
import com.vallelia.ajio.videoPlayer.util.findFirstCompletelyVisibleItemPosition
import kotlinx.coroutines.delay

suspend fun imageInteractionLogTask(
    task: NewProductViewHolder1,
    recyclerView: RecyclerView,
    holder: NewProductViewHolder
){
    delay(task.delayMillis)

    val currentLastVisibleItem = recyclerView.findFirstCompletelyVisibleItemPosition()
    // NO_POSITION, returned when no item is fully in view, logs nothing.
    if (currentLastVisibleItem != RecyclerView.NO_POSITION) {
        if (holder.lastLoggedPosition != currentLastVisibleItem) {
            PlpListViewEvents.getInstance().logImageInteractEvents(
                currentLastVisibleItem,
                holder.lastLoggedPosition,
                holder.mainLayout
            )
            // Storing the position means a later run at the same position logs nothing.
            holder.lastLoggedPosition = currentLastVisibleItem
        }
    }
}

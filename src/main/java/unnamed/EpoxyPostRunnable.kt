/*
 * Posted work for an EpoxyRecyclerView in which action 0 runs a deferred adapter detach and any
 * other value scrolls to the top.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.isActivityDestroyed

public class EpoxyPostRunnable(
    val view: EpoxyRecyclerView,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Detaches the adapter once a pending removal is still requested
                if (view.f) {
                    // Resetting f first makes a repeated run a no-op.
                    view.f = false
                    val adapter = view.adapter
                    if (adapter != null) {
                        // Passing true removes and recycles the current item views, and the old
                        // adapter is then stored in c.
                        view.swapAdapter(null, true)
                        view.c = adapter
                    }
                    if (view.context.isActivityDestroyed()) {
                        view.recycledViewPool.clear()
                    }
                }
            }

            else -> {
                // Smoothly scrolls back to the first item
                view.layoutManager?.smoothScrollToPosition(view, RecyclerView.State(), 0)
            }
        }
    }
}

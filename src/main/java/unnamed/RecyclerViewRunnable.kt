package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted on a list: kind 0 ("back to top") scrolls it smoothly to its first item.
 */
class RecyclerViewRunnable(private val view: RecyclerView, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            view.smoothScrollToPosition(0)
        }
    }
}

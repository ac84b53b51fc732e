package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted on a list: kind 1 jumps it back to its first item.
 */
class ViewRunnable(private val view: RecyclerView, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            view.scrollToPosition(0)
        }
    }
}

/*
 * Combines three AndroidViewHolder callbacks into one function object, chosen by kind. Kind 0
 * dispatches a MotionEvent. Kind 1 posts the holder's runUpdate to its handler. Any other kind
 * runs the given update on the handler's thread.
 */
package unnamed

import android.os.Looper
import android.view.MotionEvent
import androidx.compose.ui.viewinterop.AndroidViewHolder

class AndroidViewHolderCallback(
    private val holder: AndroidViewHolder,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(accessor: Any): Any =
        when (kind) {
            0 -> {
                val event = accessor as MotionEvent
                // Down, up, move, cancel, outside and pointer actions use touch dispatch, and its
                // Boolean result is returned; any other action, such as hover or scroll, goes to
                // generic-motion dispatch.
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE,
                    MotionEvent.ACTION_POINTER_DOWN,
                    MotionEvent.ACTION_POINTER_UP,
                    -> holder.dispatchTouchEvent(event)
                    else -> holder.dispatchGenericMotionEvent(event)
                }
            }
            1 -> {
                // This kind ignores its argument and returns Unit once the post is queued.
                holder.handler.post(FunctionRunnable(holder.runUpdate, 1))
                Unit
            }
            else -> {
                val update = accessor as (() -> Unit)
                // On the handler's looper the update runs before invoke returns; on any other
                // thread it is posted and runs later.
                if (holder.handler.looper == Looper.myLooper()) {
                    update()
                } else {
                    holder.handler.post(FunctionRunnable(update, 2))
                }
                Unit
            }
        }
}

/*
 * Lets a PointerInteropFilter's onTouchEvent handler be used as a (MotionEvent) -> Unit. Both kind
 * branches forward the event to that same handler.
 */
package unnamed

import android.view.MotionEvent

import androidx.compose.ui.input.pointer.PointerInteropFilter

class TouchEventForwarder(private  val filter: PointerInteropFilter,private  val kind:Int) : (MotionEvent) -> Unit {

    fun forwardTouchEvent(motionEvent: MotionEvent) {
        when(kind){
            0->{
                // The Boolean returned by onTouchEvent is discarded.
                this.filter.onTouchEvent.invoke(motionEvent)
            }
            else -> {
                this.filter.onTouchEvent.invoke(motionEvent)
            }
        }
    }

    override fun invoke(motionEvent: MotionEvent) {
        forwardTouchEvent(motionEvent)
    }

}

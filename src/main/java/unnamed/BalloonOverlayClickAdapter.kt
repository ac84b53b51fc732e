/*
 * Adapts a plain Kotlin lambda to the balloon overlay click listener and invokes it on each
 * overlay click.
 */
package unnamed

import com.skydoves.balloon.OnBalloonOverlayClickListener

class BalloonOverlayClickAdapter(private val callback: () -> Unit) :
    OnBalloonOverlayClickListener {
    override fun onBalloonOverlayClick() {
        this.callback()
    }
}

/*
 * EdgeEffect subclass that converts 1 dp to pixels once at construction. On every pull, absorb and
 * release it resets pullDistance to zero before passing the call to the platform behaviour.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class ScrollEdgeEffect(context: Context) : EdgeEffect(context) {

    /**
     * The Density built from the context turns 1.dp into pixels, for example 3f on a screen with
     * density 3.
     */
    private val edgeOffsetPx: Float = with(Density(context)) {
        1.dp.toPx()
    }
    private var pullDistance = 0f

    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0f
        super.onAbsorb(velocity)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }
}

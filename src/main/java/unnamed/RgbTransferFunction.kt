/*
 * Double function over the given Rgb whose mode decides whether the clamp to the range e..f comes
 * after or before the inner function.
 */
package unnamed

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb

class RgbTransferFunction(
    private val rgb: Rgb,
    private val mode: Int
) : DoubleFunction {
    override operator fun invoke(value: Double): Double {
        return when (mode) {
            // Mode 0 applies k and then clamps its output to [e, f]; any other mode clamps the
            // input to [e, f] before applying n.
            0 -> rgb.k.invoke(value).coerceIn(rgb.e, rgb.f)
            else -> rgb.n.invoke(value.coerceIn(rgb.e, rgb.f))
        }
    }
}

package unnamed

import androidx.compose.ui.graphics.colorspace.Rgb

class ColorSpaceTransferLambda(val colorSpace: Rgb, val mode: Int) : (Double) -> Double {
    /**
     * Transfers the specified x value using [colorSpace]'s transfer functions:
     * the original EOTF on the clamped input when [mode] is 0, otherwise the
     * original OETF with its output clamped.
     *
     * @param x The value to transfer from or to a linear space using this color space
     * @return The transferred x value
     */
    override operator fun invoke(x: Double): Double {
        return when (mode) {
            // Mode 0 clamps the input to [min, max] before the EOTF. Any other mode clamps the
            // OETF result instead, so its output stays in range.
            0 -> colorSpace.eotfOrig.invoke(x.coerceIn(colorSpace.min.toDouble(), colorSpace.max.toDouble()))
            else -> colorSpace.oetfOrig.invoke(x).coerceIn(colorSpace.min.toDouble(), colorSpace.max.toDouble())
        }
    }
}

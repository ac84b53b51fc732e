/*
 * Double-to-double function whose formula is picked by mode: 0 gives exp(rate·x)·(slope·x + b) +
 * c, and any other mode gives b·slope·exp(slope·x) + rate·c·exp(c·x).
 */
package unnamed

class ExponentialCurveFunction(
    private val b: Double,
    private val slope: Double,
    private val rate: Double,
    private val c: Double,
    private val mode: Int
) : (Double) -> Double {
    override operator fun invoke(value: Double): Double {
        return when (mode) {
            // With rate 0, slope 2, b 1, c 3 and x = 1 this is 1·(2 + 1) + 3 = 6.
            0 -> kotlin.math.exp(rate * value) * (slope * value + b) + c
            else -> {
                val first = kotlin.math.exp(slope * value) * (b * slope)
                kotlin.math.exp(c * value) * (rate * c) + first
            }
        }
    }
}

/*
 * Evaluates e^(rate·x)·(shift·rate + scale·(1 + rate·x)) for any Number, taken as a Double.
 */
package unnamed

class ExponentialWeightFunction(
    private val scale: Double,
    private val rate: Double,
    private val shift: Double) : Function1<Number, Double> {

    override fun invoke(t: Number): Double {
        val x = t.toDouble()
        // With rate 0, this gives scale for every x.
        return Math.exp(rate * x) * (shift * rate + scale * (1 + rate * x))
    }
}

/*
 * Singleton Int function that ignores its argument and always returns 0.
 */
package unnamed

internal object ZeroIntLambda : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = 0
}

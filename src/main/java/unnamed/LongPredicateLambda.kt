/*
 * Adapts a Long predicate to LottieAnimationState2.matches with a fixed evaluator and threshold.
 * Every branch of mode, in both methods, ends in the same matches call.
 */
package unnamed

class LongPredicateLambda(
    private val evaluator: LottieAnimationState2,
    private val threshold: Int,
    private val mode: Int
) : Function1<Long, Boolean> {
    fun test(p: Long): Boolean {
        return when (mode) {
            0 -> LottieAnimationState2.matches(evaluator, threshold, p)
            else -> LottieAnimationState2.matches(evaluator, threshold, p)
        }
    }

    override fun invoke(p: Long): Boolean {
        return when (mode) {
            0 -> test(p)
            else -> test(p)
        }
    }
}

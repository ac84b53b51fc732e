package unnamed

/**
 * a function that simply wraps Math.min
 */
internal object MinFunction : (Int, Int) -> Int {
    /**
     * Returns the smaller value, or that value when both are equal.
     */
    override fun invoke(a: Int, b: Int): Int = Math.min(a, b)
}

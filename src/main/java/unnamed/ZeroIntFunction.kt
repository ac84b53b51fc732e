package unnamed

/** Maps every index to zero. */
object ZeroIntFunction : (Int) -> Int {
    operator override fun invoke(item: Int): Int {
        // Ignores item; every input, negative included, yields 0.
        return 0
    }
}

package unnamed

/**
 * A single stateless instance for callers that must pass a Long callback but need none.
 */
object NoOpLongConsumer : (Long) -> Unit {
    override operator fun invoke(p1: Long) {
        // Intentionally ignores the value.
    }
}

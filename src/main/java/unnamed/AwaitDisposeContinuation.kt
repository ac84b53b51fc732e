package unnamed

/**
 * Passes block straight to awaitDispose and returns that call's result.
 */
suspend fun StateAwaitDispose.onDispose(block: () -> Unit) =
    awaitDispose(block)

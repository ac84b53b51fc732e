package unnamed

import androidx.compose.foundation.gestures.ScrollScope

/**
 * Holds no state, so one instance can serve any caller that needs a scroll block that changes
 * nothing.
 */
class EmptyScrollScopeLambda : suspend (ScrollScope) -> Unit {
    // Scroll block that performs no scrolling.
    override suspend fun invoke(scrollScope: ScrollScope) {
    }
}

/*
 * Suspends while the lazy layout animates a scroll by the given offset.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState

class ScrollByCoroutine(
    private val scope: LazyLayoutSemanticState,
    private val value: Float
){
    suspend operator fun invoke() {
        scope.animateScrollBy(value)
    }
}

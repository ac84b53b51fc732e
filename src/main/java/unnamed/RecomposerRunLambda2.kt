package unnamed

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Creates a Recomposer for the scope, launches RecomposerRunLambda for it in a child,
// invokes the content block with (coroutineScope, recomposer), then closes and joins
// the recomposer before returning the block's result.
class RecomposerRunLambda2(
    val content: suspend (CoroutineScope, Recomposer) -> Any?
) {
    suspend fun run(coroutineScope: CoroutineScope): Any? {
        val recomposer = Recomposer(coroutineScope.coroutineContext)
        coroutineScope.launch(block = RecomposerRunLambda(recomposer))
        val result = content(coroutineScope, recomposer)
        // Reached only if content returns; if it throws, the recomposer is neither closed nor
        // joined.
        recomposer.close()
        // Waits until the recomposer has shut down before the result is returned.
        recomposer.join()
        return result
    }
}

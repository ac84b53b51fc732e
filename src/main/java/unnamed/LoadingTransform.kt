/*
 * Runs a transform block while the holder's transforming flag reads true.
 */
package unnamed

import androidx.compose.foundation.gestures.TransformScope

class LoadingTransform(
    private val loadingState: MutatorHolder,
    private val block: suspend TransformScope.() -> Unit
) {
    suspend fun TransformScope.transform() {
        loadingState.transformingState.value = true
        try {
            block()
        } finally {
            loadingState.transformingState.value = false
        }
    }
}

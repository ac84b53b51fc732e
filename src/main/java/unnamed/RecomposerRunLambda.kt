/*
 * Runs this Recomposer's recompose-and-apply loop, suspending the calling coroutine meanwhile.
 */
package unnamed

import androidx.compose.runtime.Recomposer

suspend fun Recomposer.runRecomposerLambda() {
    runRecomposeAndApplyChanges()
}

/*
 * Suspends until the Lottie composition result completes, returning the composition or null if
 * loading failed.
 */
package unnamed

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.awaitOrNull

internal suspend fun LottieCompositionResult.lottieAwaitContinuation(): LottieComposition? {
    return awaitOrNull()
}

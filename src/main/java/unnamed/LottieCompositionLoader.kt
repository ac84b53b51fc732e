/*
 * Loads a Lottie composition into a shared result state and retries after failures for as long as
 * onRetry allows. When no attempt succeeds, the result is completed with the last error.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.ensureLeadingPeriod
import com.airbnb.lottie.compose.ensureTrailingSlash
import com.airbnb.lottie.compose.lottieComposition

internal class LottieCompositionLoader(
    private val onRetry: suspend (Int, Throwable) -> Boolean,
    private val context: Context,
    private val spec: LottieCompositionSpec,
    private val assetsFolder: String,
    private val imageAssetsFolder: String?,
    private val extension: String,
    private val cacheKey: String?,
    private val resultState: MutableState<LottieCompositionResultImpl>
) {
    suspend fun load() {
        var retryTimes = 0
        var exception: Throwable? = null
        // The loop exits once a previous attempt has completed the result successfully.
        while (!resultState.value.isSuccess) {
            // The first pass skips onRetry because retryTimes is 0. After one failure it calls
            // onRetry(1, error), and false stops the loop. exception is set whenever retryTimes is
            // nonzero.
            if (retryTimes != 0 && onRetry(retryTimes, exception!!).not()) {
                break
            }

            try {
                val composition = lottieComposition(
                    context,
                    spec,
                    assetsFolder.ensureTrailingSlash(),
                    imageAssetsFolder.ensureTrailingSlash(),
                    extension.ensureLeadingPeriod(),
                    cacheKey,
                )
                resultState.value.complete(composition)
            } catch (current: Throwable) {
                exception = current
                retryTimes += 1
            }
        }

        // This runs only if the result is still incomplete after at least one failure, such as
        // when onRetry declined a retry.
        if (!resultState.value.isComplete && exception != null) {
            resultState.value.completeExceptionally(exception)
        }
    }
}

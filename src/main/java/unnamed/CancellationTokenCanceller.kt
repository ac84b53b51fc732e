/*
 * Completion callback that cancels the token source whatever throwable it receives. Both mode
 * branches do the same thing.
 */
package unnamed

import com.google.android.gms.tasks.CancellationTokenSource

class CancellationTokenCanceller(
    val cancellationSource: CancellationTokenSource,
    val mode: Int
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        when (mode) {
            0 -> cancellationSource.cancel()
            else -> cancellationSource.cancel()
        }
    }
}

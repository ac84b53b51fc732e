/*
 * Resumes a waiting fling with zero horizontal velocity and the given value as vertical velocity.
 * Kind 0 passes cancellation handler code 0; any other kind passes code 2.
 */
package unnamed

import androidx.compose.ui.unit.Velocity

import com.google.accompanist.insets.ImeNestedScrollConnection

import kotlinx.coroutines.CancellableContinuation

class VelocityResumeLambda(private val continuation: CancellableContinuation<Velocity>, private val connection: ImeNestedScrollConnection, private val kind: Int) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        when(kind){
            0 -> continuation.resume(Velocity(0f, p1), FlingCancellationHandler(connection, 0))
            else -> continuation.resume(Velocity(0.0f, p1), FlingCancellationHandler(connection, 2))
        }
    }
}

/*
 * Waiter that forwards all its members to the given continuation; construction throws
 * ClassCastException unless that continuation is a CancellableContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter

class CancellableContinuationWaiter(
    private val cancellableContinuation: CancellableContinuation<Boolean>,
) : Waiter by (cancellableContinuation as CancellableContinuationImpl<Boolean>)

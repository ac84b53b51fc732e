/*
 * Resumes a cancellable continuation with Unit when invoked. It does this for any actionCopy value
 * and ignores the throwable argument.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ResumeUnitOnCancel(val actionCopy: Int, val action: CancellableContinuation<Unit>) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        when (actionCopy) {
            0 -> action.resume(Unit)
            else -> action.resume(Unit)
        }
    }
}

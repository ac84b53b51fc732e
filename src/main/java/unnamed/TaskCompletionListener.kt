/*
 * Resumes a suspended coroutine once a Task completes. A task exception resumes the continuation
 * with a failure, a task cancelled without an exception cancels the continuation, and otherwise
 * the coroutine resumes with the task's result.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class TaskCompletionListener(private val continuation: CancellableContinuation<Any?>) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val exception = task.getException()
        if (exception == null) {
            if (task.isCanceled()) {
                this.continuation.cancel()
            } else {
                this.continuation.resumeWith(Result.success(task.getResult()))
            }
        } else {
            this.continuation.resumeWith(Result.failure(exception))
        }
    }
}

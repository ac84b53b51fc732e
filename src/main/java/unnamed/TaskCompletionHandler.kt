/*
 * Completion callback with two uses picked by mode. Mode 0 hands an undelivered element to target
 * through callUndeliveredElement with the given context. Other modes bridge a finished Deferred to
 * a Play services task: cancellation cancels the token source, otherwise the Deferred's value or
 * failure is passed to the TaskCompletionSource.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.internal.callUndeliveredElement

internal class TaskCompletionHandler(
  val target: Any,
  val element: Any,
  val mode: Int,
  val context: Any
) : Function1<Throwable?, Unit> {

  override fun invoke(cause: Throwable?) {
    when (mode) {
      0 -> (target as Function1<Any?, Unit>).callUndeliveredElement(
        element,
        context as CoroutineContext
      )

      else -> {
        // Coroutine cancellation uses this same exception type, so a cancelled job takes this
        // branch.
        if (cause is CancellationException) {
          (target as CancellationTokenSource).cancel()
        } else {
          val deferred = element as Deferred<*>
          val exception = deferred.getCompletionExceptionOrNull()
          if (exception == null) {
            (context as TaskCompletionSource<Any?>).setResult(deferred.getCompleted())
          } else {
            context as TaskCompletionSource<*>
            // Throwables that are not Exceptions, such as Errors, are wrapped because setException
            // only takes an Exception.
            val converted = exception as? Exception ?: RuntimeExecutionException(exception)
            context.setException(converted)
          }
        }
      }
    }
  }
}

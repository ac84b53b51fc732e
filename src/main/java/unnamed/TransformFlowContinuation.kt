/*
 * Suspends while collecting the wrapped StreamAsFlow with a null collector, then returns what
 * collect returns.
 */
package unnamed

class TransformFlowContinuation(
  private val flow: StreamAsFlow,
) {
  suspend fun invokeSuspend(): Any? = flow.collect(null)
}

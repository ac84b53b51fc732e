/*
 * Suspends while emitting a single null value to this collector.
 */
package unnamed

suspend fun FlowCollectorImpl.emitContinuation5() = emit(null)

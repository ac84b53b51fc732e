/*
 * Calls consumeEachBufferRange with two null arguments and returns the untyped result.
 */
package unnamed

import io.ktor.utils.io.consumeEachBufferRange

suspend fun ConsumeEachBufferRangeContinuation(): Any =
    consumeEachBufferRange(null, null)

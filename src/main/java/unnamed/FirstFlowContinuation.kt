/*
 * Suspends until the flow's first element and returns it; an empty flow throws.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T : Any?> Flow<T>.firstFlowContinuation() = first()

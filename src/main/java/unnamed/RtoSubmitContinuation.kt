/*
 * Suspends until the view model's processSubmitRtoData, called with null, finishes, then returns
 * its result.
 */
package unnamed

import com.vallelia.ajio.rto.RtoViewModel

class RtoSubmitContinuation(
  private val model: RtoViewModel,
) {
  suspend fun invokeSuspend(): Any? = model.processSubmitRtoData(null)
}

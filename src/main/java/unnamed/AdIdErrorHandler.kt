/*
 * Forwards any throwable it receives to the initializer's onError.
 */
package unnamed

import com.vallelia.ajio.launch.initilizers.AdIdInitializer

class AdIdErrorHandler(private val handler: AdIdInitializer) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        handler.onError(throwable)
    }
}

/*
 * Runs one of three unrelated actions on `origin`, chosen by `flag`: it writes two prices into a
 * cart's bag totals, appends a parameter name with its values to a URL builder's encoded
 * parameters, or completes a deferred from a (value, error) pair. Each branch casts `origin` and
 * its arguments to the types that case expects. The first two branches return Unit, and the last
 * returns the Boolean from the completion call, or Unit when that call throws.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Price

import io.ktor.http.URLBuilder

import java.util.concurrent.CompletionException

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.handleCoroutineException

class CoroutineLambda(val origin: Any, val flag: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (flag) {
            0 -> {
                val cart = origin as Cart
                val priceValue = p1 as Price
                val priceSavingValue = p2 as Price
                // A null price value stores 0 instead of failing, and the same holds for the
                // saving total on the next line.
                cart.totalBag = priceValue.getValue()?.toFloat() ?: 0.0.toFloat()
                cart.totalBagSaving = priceSavingValue.getValue()?.toFloat() ?: 0.0.toFloat()
                Unit
            }
            1 -> {
                val builder = origin as URLBuilder
                val name = p1 as String
                val values = p2 as List<String>
                builder.encodedParameters.appendAll(name, values)
                Unit
            }
            else -> {
                val value = p1
                val cause = p2 as Throwable?
                try {
                    val deferred = origin as CompletableDeferred<Any?>
                    if (cause == null) {
                        deferred.complete(value)
                    } else {
                        // A CompletionException is unwrapped so the deferred fails with the
                        // underlying cause, and if that wrapper has no cause the wrapper itself is
                        // used.
                        deferred.completeExceptionally((cause as? CompletionException)?.cause ?: cause)
                    }
                } catch (e: Throwable) {
                    // Any throw from the cast or the completion is handed to the coroutine
                    // exception handler with an empty context rather than propagated to the
                    // caller.
                    handleCoroutineException(EmptyCoroutineContext, e)
                    Unit
                }
            }
        }
    }
}

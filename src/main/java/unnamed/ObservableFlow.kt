package unnamed

import io.reactivex.Observable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The values of an Rx Observable as a Flow (the closet store hands its answers out as Rx sources):
 * an Rx error fails the flow, completion ends it, and cancelling the collector disposes the
 * subscription.
 */
fun <T : Any> Observable<T>.asCallbackFlow(): Flow<T> = callbackFlow {
    val subscription = subscribe({ trySend(it) }, { close(it) }, { close() })
    awaitClose { subscription.dispose() }
}

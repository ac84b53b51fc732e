/*
 * Exposes a reactive-streams Publisher as LiveData, subscribing while active and cancelling when
 * inactive.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.`PublisherLiveData$LiveDataSubscriber`
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Publisher

class PublisherLiveData<T : Any>(@JvmField val publisher: Publisher<T>) : LiveData<T>() {
    @JvmField
    val subscriberRef = AtomicReference<`PublisherLiveData$LiveDataSubscriber`>()

    public override fun onActive() {
        super.onActive()
        // A new subscriber is made each time the LiveData becomes active, and the reference holds
        // only the latest one.
        val subscriber = `PublisherLiveData$LiveDataSubscriber`(this)
        subscriberRef.set(subscriber)
        publisher.subscribe(subscriber)
    }

    public override fun onInactive() {
        super.onInactive()
        // getAndSet(null) takes and clears the subscriber in one step, so each one is cancelled at
        // most once; null is skipped.
        subscriberRef.getAndSet(null)?.cancelSubscription()
    }
}

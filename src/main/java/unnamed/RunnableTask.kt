/*
 * Runs one of three actions on target with a long value, picked by kind. Kind 0 handles a demand
 * request on a LiveDataPublisher subscription. Kind 1 passes an audio position to
 * onAudioPositionAdvancing on the dispatcher's b. Any other kind calls HyperServices.c with the
 * value.
 */
package unnamed

import androidx.lifecycle.LiveDataPublisher
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import `in`.juspay.services.HyperServices

public class RunnableTask(val target: Any, val value: Long, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val childEventListener = target as LiveDataPublisher.LiveDataSubscription<Any?>
                // A subscription with d set ignores every further request.
                if (!childEventListener.d) {
                    // A zero or negative request ends the subscription. Observation stops, any
                    // held value in g is dropped, and onError gets an IllegalArgumentException.
                    if (value <= 0L) {
                        childEventListener.d = true
                        if (childEventListener.e) {
                            childEventListener.c.removeObserver(childEventListener)
                            childEventListener.e = false
                        }
                        childEventListener.g = null
                        childEventListener.a.onError(IllegalArgumentException("Non-positive request"))
                    } else {
                        val requested = childEventListener.f
                        // Example: f = Long.MAX_VALUE - 1 and value 5 wrap to a negative total
                        // below f, so f becomes Long.MAX_VALUE.
                        val total = value + requested
                        // Saturate at Long.MAX_VALUE on overflow.
                        childEventListener.f = if (total < requested) Long.MAX_VALUE else total
                        // The first positive request starts observing. Later requests instead
                        // deliver the value held in g, if any, and then clear it.
                        if (!childEventListener.e) {
                            childEventListener.e = true
                            childEventListener.c.observe(childEventListener.b, childEventListener)
                        } else {
                            val latest = childEventListener.g
                            if (latest != null) {
                                childEventListener.onChanged(latest)
                                childEventListener.g = null
                            }
                        }
                    }
                }
            }

            1 -> {
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                Util.castNonNull(eventDispatcher.b).onAudioPositionAdvancing(value)
            }

            else -> {
                HyperServices.c(target as HyperServices, value)
            }

        }
    }
}

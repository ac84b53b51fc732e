package unnamed

import android.util.Pair
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.galsavik.jioads.adinterfaces.JioAdView
import com.vallelia.ajio.notifications.HeadsUpAnimationListener
import com.vallelia.ajio.utility.glide.AjioImageLoader

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/**
 * One runnable for several posted tasks. kind picks the branch and fixes how target and payload
 * are cast; a mismatched pair throws ClassCastException.
 */
class DispatchRunnable3(
    val target: Any?,
    val intArg: Int,
    val payload: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val wrapper = target as androidx.core.location.d_2
                val targetExecutor = payload as Executor
                // Calls through only if wrapper.c is still the same Executor instance as payload.
                // Otherwise the event is dropped.
                if (wrapper.c === targetExecutor) {
                    wrapper.b.onFirstFix(intArg)
                }
            }

            1 -> {
                val wrapper = target as androidx.core.location.e_2
                val targetExecutor = payload as Executor
                // Same identity check as kind 0, against wrapper.b.
                if (wrapper.b === targetExecutor) {
                    wrapper.a.onFirstFix(intArg)
                }
            }

            2 -> {
                val listeners = target as CopyOnWriteArraySet<androidx.media3.common.util.d_2>
                val function = payload as ListenerSet.Event<Any?>
                // The CopyOnWriteArraySet iterator works on a snapshot, so listeners added or
                // removed during dispatch don't affect this pass.
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    // Listeners with d set are skipped. An intArg of -1 adds nothing to b. c is
                    // set before the event is invoked.
                    if (!listener.d) {
                        if (intArg != -1) {
                            listener.b.add(intArg)
                        }
                        listener.c = true
                        function.invoke(listener.a)
                    }
                }
            }

            3 -> {
                val listenerHolder = target as DrmEventForwarder
                val sessionPayload = payload as Pair<Int?, MediaSource.MediaPeriodId?>
                // The pair's first must be non-null; second may be null.
                listenerHolder.owner.drmEventListener.onDrmSessionAcquired(
                    sessionPayload.first!!,
                    sessionPayload.second,
                    intArg,
                )
            }

            4 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                val drmListener = payload as DrmSessionEventListener
                // Both overloads are called, the two-argument one first.
                drmListener.onDrmSessionAcquired(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                )
                drmListener.onDrmSessionAcquired(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    intArg,
                )
            }

            5 -> {
                val writer = target as DeviceProfileWriter
                writer.c.onResultReceived(intArg, payload)
            }

            6 -> {
                val callback = target as ProfileInstaller.DiagnosticsCallback
                callback.onResultReceived(intArg, payload)
            }

            7 -> {
                val combinedFuture = target as CombinedFuture
                val listenableFuture = payload as ListenableFuture<*>
                try {
                    if (listenableFuture.isCancelled) {
                        // futures is cleared before cancelling. cancel(false) does not interrupt
                        // running work.
                        combinedFuture.futures = null
                        combinedFuture.cancel(false)
                    } else {
                        try {
                            combinedFuture.collectValue(intArg, Futures.getDone(listenableFuture))
                        } catch (e: ExecutionException) {
                            // The ExecutionException is unwrapped, so the recorded failure is the
                            // input's own cause.
                            combinedFuture.handleException(e.cause)
                        } catch (e: RuntimeException) {
                            combinedFuture.handleException(e)
                        } catch (e: Error) {
                            combinedFuture.handleException(e)
                        }
                    }
                } finally {
                    // Runs in finally, so each input is counted exactly once whether it was
                    // cancelled, failed or succeeded.
                    combinedFuture.completeInput(null)
                }
            }

            8 -> {
                val futureAggregator = target as FutureAggregator
                val futures = payload as ImmutableList<*>
                // The slot is taken and cleared, so each input is handed over once; running again
                // for the same index throws here.
                val parent = futureAggregator.inputFutures[intArg]!!
                futureAggregator.inputFutures[intArg] = null
                // Hand the completed input to the first delegate that is still pending.
                var nextIndex = futureAggregator.delegateIndex
                while (nextIndex < futures.size) {
                    val nextFuture = futures[nextIndex] as AbstractFuture<Any?>
                    // setFuture returns false for a delegate that is already set or done, so the
                    // scan moves on to the next one.
                    if (nextFuture.setFuture(parent)) {
                        futureAggregator.recordCompletion()
                        futureAggregator.delegateIndex = nextIndex + 1
                        return
                    }
                    nextIndex++
                }
                // No delegate accepted the input. The index moves past the end, so later calls
                // skip the scan.
                futureAggregator.delegateIndex = futures.size
            }

            9 -> {
                val oldView = target as JioAdView
                val newView = payload as JioAdView
                val listener = oldView.a1
                // With no listener on the old view, the change is dropped.
                if (listener != null) {
                    listener.onAdChange(newView, intArg)
                }
            }

            10 -> {
                val view = target as View
                val anim = payload as TranslateAnimation
                val translate = TranslateAnimation(0.0f, 0.0f, 0.0f, -100.0f)
                translate.duration = intArg.toLong()
                translate.setAnimationListener(HeadsUpAnimationListener(view))
                view.startAnimation(anim)
            }

            else -> {
                // Loads the URL at intArg and then empties the list, so the list cannot serve
                // another index afterwards.
                val imageUrls = target as MutableList<String?>
                val imageView = payload as ImageView
                AjioImageLoader.getInstance().loadSrcImagePDP(imageUrls[intArg], imageView)
                imageUrls.clear()
            }
        }
    }

    /**
     * Takes its arguments in a different order and always uses kind 10.
     */
    constructor(delay: Int, target: View, anim: TranslateAnimation) : this(target, delay, anim, 10)

    /**
     * Same fields as the primary constructor, with payload before intArg.
     */
    constructor(target: Any?, payload: Any?, intArg: Int, kind: Int) : this(target, intArg, payload, kind)
}

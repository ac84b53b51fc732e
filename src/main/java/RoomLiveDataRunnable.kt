import androidx.room.RoomTrackingLiveData

/**
 * A runnableType of 0 runs the refresh job. Any other value runs the invalidation job.
 */
class RoomLiveDataRunnable<T>(
    private val liveData: RoomTrackingLiveData<T>,
    private val runnableType: Int
) : Runnable {
    override fun run() {
        when (runnableType) {
            0 -> {
                // refresh job after observers changed or we invalidated.
                if (liveData.registeredObservers.compareAndSet(false, true)) {
                    liveData.database.invalidationTracker.addWeakObserver(liveData.observer)
                }
                var computed: Boolean
                do {
                    computed = false
                    // Only one thread computes at a time. A thread that loses this race skips and
                    // relies on the winner's loop.
                    if (liveData.computing.compareAndSet(false, true)) {
                        // as long as it is invalidated, keep computing.
                        try {
                            var value: T? = null
                            // invalid is cleared before the query, so an invalidation during the
                            // query sets it again and forces another pass.
                            while (liveData.invalid.compareAndSet(true, false)) {
                                computed = true
                                try {
                                    // Only the last computed value is posted.
                                    value = liveData.computeFunction.call()
                                } catch (e: Exception) {
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }

                            }
                            // Nothing is posted unless an invalidation was consumed.
                            if (computed) {
                                liveData.postValue(value)
                            }
                        } finally {
                            // release compute lock
                            liveData.computing.set(false)
                        }
                    }
                    // check invalid after releasing compute lock to avoid the following scenario.
                    // Thread A runs compute()
                    // Thread A checks invalid, it is false
                    // Main thread sets invalid to true
                    // Thread B runs, fails to acquire compute lock and skips
                    // Thread A releases compute lock
                    // We've left invalid in set state. The check below recovers.
                } while (computed && liveData.invalid.get())
            }
            else -> {
                val isActive = liveData.hasActiveObservers()
                // A refresh is queued only on a false-to-true change while observers are active.
                // With no observers, the data just stays marked invalid.
                if (liveData.invalid.compareAndSet(false, true) && isActive) {
                    liveData.queryExecutor.execute(liveData.refreshRunnable)
                }
            }
        }
    }
}

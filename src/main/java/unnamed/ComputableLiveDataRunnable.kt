/*
 * Runs one of two jobs on a ComputableLiveData. Mode 0 recomputes while the value is marked
 * invalid and posts the result. Any other mode marks the value invalid and schedules that refresh
 * when observers are active.
 */
package unnamed

import androidx.lifecycle.ComputableLiveData

class ComputableLiveDataRunnable(
	private val computable: ComputableLiveData<Any?>,
	private val mode: Int
) : Runnable {
	override fun run() {
		when (mode) {
			0 -> {
				var compute: Boolean
				do {
					// Only the thread that flips computing from false to true computes; any other
					// thread leaves the loop at once.
					val hasActiveObservers = computable.computing.compareAndSet(false, true)
					if (hasActiveObservers) {
						compute = false
						var t: Any? = null
						try {
							// Keeps recomputing while invalidations arrive. Only the last value is
							// posted, and nothing is posted if the value was already valid.
							while (computable.invalid.compareAndSet(true, false)) {
								t = computable.compute()
								compute = true
							}
							if (compute) {
								computable.liveData.postValue(t)
							}
						} finally {
							// Cleared in finally so a throwing compute does not block later
							// refreshes. The outer loop then rechecks invalid to catch an
							// invalidation that arrived meanwhile.
							computable.computing.set(false)
						}
					} else {
						compute = false
					}
				} while (compute && computable.invalid.get())
			}
			else -> {
				val hasActiveObservers = computable.liveData.hasActiveObservers()
				// Only the call that flips invalid from false to true schedules a refresh, so
				// repeated invalidations queue at most one run until it clears the flag.
				if (computable.invalid.compareAndSet(false, true)) {
					if (hasActiveObservers) {
						computable.executor.execute(computable.refreshRunnable)
					}
				}
			}
		}
	}
}

package unnamed

import com.galsavik.jioads.vmapbuilder.JioAdsVMAPListener

/**
 * A [Runnable] that invokes the onFailure method of the [listener] with a predefined error message.
 */
class VmapFailureRunnable(
    private val listener: JioAdsVMAPListener,
    private val variant: Int
) : Runnable {
    /**
     * Calls onFailure exactly once per run, on whichever thread executes this Runnable.
     */
    override fun run() {
        // Every variant reports the same failure.
        when (variant) {
            0 -> listener.onFailure(
                "VMAP creation failed"
            )
            else -> listener.onFailure(
                "VMAP creation failed"
            )
        }
    }
}

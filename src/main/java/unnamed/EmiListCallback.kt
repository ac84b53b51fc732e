/*
 * Forwards a loading flag to the EMI list fragment based on layout type. Type 1 ignores the flag
 * and sends the all-banks fragment's GA event only when that fragment exists; every other type
 * passes the flag to handleProgressBar.
 */
package unnamed

import com.vallelia.ajio.payment.emi.EmiListFragment

class EmiListCallback(
    private val fragment: EmiListFragment,
    private val layoutType: Int
) : Function1<Any?, Unit> {

    fun onProgressChanged(isLoading: Boolean) {
        when (layoutType) {
            0 -> fragment.handleProgressBar(isLoading)
            1 -> {
                val instance = fragment.allBanksEmiFragment
                if (instance != null) {
                    instance.sendGAEvent()
                }
            }
            else -> fragment.handleProgressBar(isLoading)
        }
    }

    /**
     * Every branch casts the argument to Boolean, so a non-Boolean argument throws.
     */
    override fun invoke(p1: Any?): Unit = when (this.layoutType) {
        0 -> onProgressChanged(p1 as Boolean)
        1 -> onProgressChanged(p1 as Boolean)
        else -> onProgressChanged(p1 as Boolean)
    }
}

/*
 * Posted for the popup ad view, with mode choosing the job. Mode 0 only sets v to false. Any other
 * mode shows window M centered on k. It then starts o when y is true, or p otherwise, but only if
 * that one's position is at or below zero, and sets x0 on U or V. Finally it calls S.e(true).
 */
package unnamed

import android.view.Gravity

class PopupAdRunnable(
    private val adView: com.galsavik.jioads.instreamads.b,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> adView.v = false
            else -> {
                with(adView) {
                    // An exception in any step is logged with its stack rather than escaping the
                    // runnable, and the remaining steps are skipped.
                    try {
                        val window = M
                        if (window != null) {
                            window.showAtLocation(k, Gravity.CENTER, 0, 0)
                        }

                        if (y) {
                            if (o != null && (o as com.galsavik.jioads.instreamads.c).currentPosition <= 0) {
                                (o as com.galsavik.jioads.instreamads.c?)?.start()
                                U?.x0 = true
                            }
                        } else {
                            if (p != null && p?.currentPosition!! <= 0) {
                                p?.start()
                                V?.x0 = true
                            }
                        }
                        S?.e(true)
                    } catch (e: Exception) {
                        ExceptionLogger.logExceptionWithStack(
                            e,
                            "WeakReference icon Popup showAtLocation. ",
                            com.galsavik.jioads.util.e.a
                        )
                    }
                }
            }
        }
    }


}

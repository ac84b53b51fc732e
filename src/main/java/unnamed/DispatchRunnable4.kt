/*
 * Runs one of four deferred actions, chosen by a type code, on a stored target, payload and flag.
 * The two public constructors differ only in argument order and both feed the private one; the
 * first one requires a KeyEvent.Callback target.
 */
package unnamed

import ai.welraro.android.wrapper.sdk.WelraroWebView
import android.view.KeyEvent
import com.affise.attribution.usecase.SendDataToServerUseCaseImpl
import com.galsavik.jioads.adinterfaces.JioAd
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.multiad.b_2

class DispatchRunnable4 private constructor(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?,
    private val flag: Boolean
) : Runnable {

    constructor(target: KeyEvent.Callback, payload: Any?, flag: Boolean, type: Int) : this(type, target, payload, flag)

    constructor(flag: Boolean, target: Any?, payload: Any?, type: Int) : this(type, target, payload, flag)

    override fun run() {
        // Any type other than 0, 1 or 2 falls to the last branch. That branch calls onSuccess with
        // the payload on the target's j field when flag is true, and onFailure with null
        // otherwise.
        when (type) {
            0 -> WelraroWebView.a(target as WelraroWebView, payload as String?, flag)
            1 -> SendDataToServerUseCaseImpl.a(flag, target as SendDataToServerUseCaseImpl, payload as String?)
            2 -> {
                val view = target as JioAdView
                val ad = payload as JioAd?
                val listener = view.a1
                // With no listener set, nothing is reported.
                listener?.onAdDataPrepared(ad, flag)
            }
            else -> {
                val owner = target as b_2
                if (flag) {
                    val callback = owner.j
                    callback?.onSuccess(payload)
                } else {
                    val callback = owner.j
                    callback?.onFailure(null)
                }
            }
        }
    }
}

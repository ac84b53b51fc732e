/*
 * Invoking with kind 0 updates the dispatcher's back-invoked callback state; any other kind calls
 * onBackPressed.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher

class BackPressedCallbackLambda(private val dispatcher: OnBackPressedDispatcher, private val kind: Int) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() = when (kind) {
        0 -> dispatcher.updateBackInvokedCallbackState()
        else -> dispatcher.onBackPressed()
    }
}

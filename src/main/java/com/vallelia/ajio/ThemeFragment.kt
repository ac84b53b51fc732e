/*
 * Base fragment that inflates its views with FleekTheme when the Fleek flag is on, calls the
 * activity's setStatusBarColor on resume, and calls resetStatusBarColor on stop.
 */
package com.vallelia.ajio

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.setStatusBarColor
import com.vallelia.ajio.utility.resetStatusBarColor

@StabilityInferred(parameters = 0)
open class ThemeFragment : Fragment() {
    /**
     * Read once when the fragment is constructed, so a later change to the store flag does not
     * affect this instance.
     */
    private val fleekEnabled = StoreUtils.isFleekEnabled()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return if (fleekEnabled) {
            // The cloned inflater resolves theme attributes through FleekTheme layered over the
            // fragment's context.
            super.onGetLayoutInflater(savedInstanceState).cloneInContext(
                ContextThemeWrapper(
                    requireContext(), R.style.FleekTheme
                )
            )
        } else {
            super.onGetLayoutInflater(savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        // The current color is read but not used
        activity?.window?.statusBarColor
        activity?.setStatusBarColor()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onResume; if no activity is attached, nothing happens.
        activity?.resetStatusBarColor()
    }

    fun isFleek() = fleekEnabled
}

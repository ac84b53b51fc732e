/*
 * Bottom sheet base that reads the Fleek flag once, at construction. When the flag is set, it
 * inflates its views under FleekTheme. isFleek exposes the same flag.
 */
package com.vallelia.ajio

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.utility.StoreUtils

open class ThemeBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Fixed for the fragment's lifetime, so a later change in StoreUtils is not picked up.
     */
    val fleekEnabled: Boolean =
            StoreUtils.isFleekEnabled()

    /**
     * Applies the Fleek theme to the layout inflater when Fleek is enabled.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        if(fleekEnabled) {
            // Cloning the inflater with a ContextThemeWrapper layers FleekTheme over the dialog's
            // context for every view this sheet inflates.
            return super.onGetLayoutInflater(savedInstanceState).cloneInContext(
                    ContextThemeWrapper(
                            requireContext(),
                            R.style.FleekTheme
                    )
            )
        }
        return super.onGetLayoutInflater(savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }


    val isFleek: Boolean
        get() = fleekEnabled
}

/*
 * A bottom sheet dialog fragment that builds its dialog with one fixed app theme, so subclasses
 * share that style.
 */
package com.vallelia.ajio.utility.customview

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R

open class RoundedBottomSheetRefresh : BottomSheetDialogFragment() {

    override fun getTheme() = R.style.BottomSheetRefreshTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies the getTheme style to the dialog itself.
        return BottomSheetDialog(requireContext(), theme)
    }

}

package com.vallelia.ajio.plp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.filters.adapters.NewFilterListAdapter

/**
 * The callback comes in through the constructor and is told only when the user confirms clearing
 * all filters. The system recreates the sheet with the no-argument one, without it.
 */
class ClearAllConfirmationBottomSheetFragment(private val onAppliedFilterItemClick: NewFilterListAdapter.OnAppliedFilterItemClick?) : BottomSheetDialogFragment() {
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the bottom sheet theme
        // applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.clear_all_confirmation_bottomsheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the sheet has no callback to clear the filters with: it closes.
        if (onAppliedFilterItemClick == null) {
            dismissAllowingStateLoss()
            return
        }

        var cancelClearBtn = view.findViewById(R.id.cancelClearBtn) as TextView
        var clearAllBtn = view.findViewById(R.id.clearAllBtn) as TextView
        var clearFilterCancelIv = view.findViewById(R.id.clear_filter_cancel_iv) as ImageView


        // Confirming clears every applied filter and then closes the sheet. The cancel button and
        // the close icon only dismiss it.
        clearAllBtn.setOnClickListener { v: View? ->
            onAppliedFilterItemClick.onAppliedItemAllClear()
            this@ClearAllConfirmationBottomSheetFragment.dismiss()
        }

        cancelClearBtn.setOnClickListener { v: View? -> this@ClearAllConfirmationBottomSheetFragment.dismiss() }
        clearFilterCancelIv.setOnClickListener { v: View? -> this@ClearAllConfirmationBottomSheetFragment.dismiss() }
    }
}

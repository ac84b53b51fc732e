/*
 * Builds a bottom sheet from dialog_dod_times_up. newInstance stores whether it was opened from
 * the listing in the arguments under IS_FROM_PLP. Clicks on the okay view go to a ClickRouter made
 * with this sheet and 19.
 */
package com.vallelia.ajio.plp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import unnamed.ClickRouter

/**
 * Sheet telling the user that the deal of the day has ended; its okay button closes it.
 */
class DodTimesUpBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_dod_times_up, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. leaves the sheet without a click handler, rather than throwing, when the layout
        // has no dialog_okay_tv.
        view.findViewById<View>(R.id.dialog_okay_tv)?.setOnClickListener(ClickRouter(this, 19))
    }

    companion object {
        const val TAG = "DodTimesUpBottomSheetFragment"
        private const val ARG_IS_FROM_PLP = "IS_FROM_PLP"

        @JvmStatic
        fun newInstance(isFromPlp: Boolean): DodTimesUpBottomSheetFragment =
            DodTimesUpBottomSheetFragment().apply {
                // The flag goes into the arguments Bundle because arguments outlive the system
                // recreating the fragment, and constructor fields would not.
                arguments = Bundle().apply { putBoolean(ARG_IS_FROM_PLP, isFromPlp) }
            }
    }
}

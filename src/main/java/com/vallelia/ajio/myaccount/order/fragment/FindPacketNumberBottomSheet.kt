/*
 * Shows a bottom sheet explaining where to find a package code. Its texts come from the layout
 * unless a packet-number config is available, which then overrides all four. Opening the sheet
 * logs a screen view. Each dismissal is logged as a button-tap event with a label; cancels are
 * labelled "outside tap", and trackDismissal lets other code log other labels.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.databinding.FragmentFindPacketCodeBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.utility.ConfigUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AnalyticsScreenTracker
import unnamed.BottomSheetShowListener2
import unnamed.SheetButtonClickListener

@AndroidEntryPoint
class FindPacketNumberBottomSheet : Hilt_FindPacketNumberBottomSheet() {

    /**
     * Binds the view inflated in onCreateView, so it is used only from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentFindPacketCodeBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_find_packet_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Both buttons use the same listener type, told apart by the second argument.
            okayButton.setOnClickListener(SheetButtonClickListener(this@FindPacketNumberBottomSheet, 0))
            closeDialog.setOnClickListener(SheetButtonClickListener(this@FindPacketNumberBottomSheet, 1))
            // When the config is null, the layout's own texts stay in place.
            ConfigUtils.getOrderCommunicationPacketNoConfig()?.let {
                popupTitleTv.text = it.popupTitle
                popupDescriptionTv.text = it.popupDescription
                popupQuestionTitleTv.text = it.popupQuestionTitle
                popupQuestionDescriptionTv.text = it.popupQuestionDescription
            }
        }
        // Logs the screen view from the fragment's lifecycle scope, so it is skipped if that scope
        // is already cancelled.
        lifecycleScope.launch { fireOpenScreenEventFindPacketIdPopup() }
    }

    /**
     * Runs when the sheet is cancelled rather than dismissed in code, for example by an outside
     * tap, and logs that case.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        trackDismissal("outside tap")
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(bundle) as BottomSheetDialog
        bottomSheetDialog.let {
            it.setOnShowListener(BottomSheetShowListener2(it, 12))
        }
        return bottomSheetDialog
    }

    private fun fireOpenScreenEventFindPacketIdPopup() {
        AnalyticsScreenTracker.trackScreenView(AnalyticsManager.Companion, "unique package code screen")
    }

    private fun trackDismissalEvent(label: String) {
        // The label becomes the tapped action, reported for the package code popup on the package
        // code screen.
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("unique package code popup", label, "unique package code screen")
    }

    /**
     * Public, so other code can log a dismissal with its own label.
     */
    fun trackDismissal(label: String) {
        lifecycleScope.launch {
            trackDismissalEvent(label)
        }
    }
}

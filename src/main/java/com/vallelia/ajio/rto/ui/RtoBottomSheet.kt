package com.vallelia.ajio.rto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.databinding.RtoBottomSheetBinding
import com.vallelia.ajio.rto.RtoViewModel
import com.vallelia.ajio.rto.util.GAEventType
import com.vallelia.ajio.rto.util.RtoUtil
import com.vallelia.ajio.services.data.Order.Entries
import com.vallelia.ajio.services.data.Order.RtoResponseData
import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * Sheet that asks why an order came back to origin (RTO): the returned products' images, a list of
 * reasons, and a free text for a reason not listed. The home and order screens show their own
 * kinds of it.
 */
open class RtoBottomSheet : BottomSheetDialogFragment() {

    val rtoViewModel: RtoViewModel by activityViewModels()
    var appPreferences: AppPreferences? = null
    var imageList: ArrayList<Entries>? = null
    var tvCount: TextView? = null
    var tvReasonError: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appPreferences = AppPreferences(requireContext().applicationContext)
        val rtoResponseData = arguments?.getParcelable<RtoResponseData>(RtoUtil.RTO_DATA)
        imageList = rtoResponseData?.rtoData?.entries
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = RtoBottomSheetBinding.inflate(inflater, container, false)
        tvCount = binding.tvCount
        tvReasonError = binding.tvError
        binding.ivClose.setOnClickListener {
            triggerGA(GAEventType.CLOSE_DIALOG, imageList?.size ?: 0)
            dismiss()
        }
        RtoUtil.isRtoDialogShown = true
        triggerGA(GAEventType.DIALOG_LOAD, imageList?.size ?: 0)
        return binding.root
    }

    /**
     * Sends the RTO interaction of the given type, with the number of products shown.
     */
    open fun triggerGA(type: GAEventType, productCount: Int) {
        RtoUtil.logRTODialogGAEvent(
            action = type.name.lowercase(),
            label = rtoViewModel.selectedReasonGA ?: "",
            productCount = productCount,
            attemptCount = appPreferences?.rtoDialogVisibilityCount ?: 0,
            returnId = arguments?.getParcelable<RtoResponseData>(RtoUtil.RTO_DATA)?.rtoData?.returnId ?: "",
            screenName = tag ?: "",
            screenType = ""
        )
    }
}

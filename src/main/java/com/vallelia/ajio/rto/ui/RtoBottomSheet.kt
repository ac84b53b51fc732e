package com.vallelia.ajio.rto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.RtoImageRowBinding
import com.vallelia.ajio.databinding.RtoBottomSheetBinding
import com.vallelia.ajio.rto.RtoViewModel
import com.vallelia.ajio.rto.entity.RTOReasonData
import com.vallelia.ajio.rto.util.GAEventType
import com.vallelia.ajio.rto.util.RtoUtil
import com.vallelia.ajio.rto.viewholder.RtoImageViewHolder
import com.vallelia.ajio.rto.viewholder.RtoReasonViewHolder
import com.vallelia.ajio.services.data.Order.Entries
import com.vallelia.ajio.services.data.Order.RtoResponseData
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.utility.visible
import unnamed.RtoBottomSheetCallback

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
        // the answer goes to the shipment this sheet shows (the order's own, or home's)
        rtoResponseData?.let { rtoViewModel.rtoResponseData = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = RtoBottomSheetBinding.inflate(inflater, container, false)
        tvCount = binding.tvCount
        tvReasonError = binding.tvError
        binding.ivClose.setOnClickListener {
            triggerGA(GAEventType.CLOSE_DIALOG, imageList?.size ?: 0)
            dismiss()
        }
        binding.rvProductImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProductImages.adapter = ImageAdapter(imageList.orEmpty())
        binding.rvReasons.layoutManager = LinearLayoutManager(context)
        binding.rvReasons.adapter = ReasonAdapter(rtoViewModel.rtoFirebaseData?.reasons.orEmpty().map { RTOReasonData(it) }, binding.layoutReason)
        binding.editReason.doAfterTextChanged { RtoBottomSheetCallback(this, 1).invoke(it) }
        // An empty choice is refused: the error shows and nothing is sent.
        binding.txtSubmit.setOnClickListener {
            if (rtoViewModel.selectedReason.isNullOrEmpty()) {
                tvReasonError?.visible()
            } else {
                triggerGA(GAEventType.SUBMIT, imageList?.size ?: 0)
                rtoViewModel.submitRtoFeedback(false)
            }
        }
        rtoViewModel.updateSuccessEvent.observe(viewLifecycleOwner) { success ->
            RtoBottomSheetCallback(this, 0).invoke(success)
            if (success) binding.layoutSuccess.visible()
        }
        RtoUtil.isRtoDialogShown = true
        triggerGA(GAEventType.DIALOG_LOAD, imageList?.size ?: 0)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The sheet opens whole, not at its peek height: its reasons, Submit and answer stay on the screen.
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The returned products' images. */
    private class ImageAdapter(val entries: List<Entries>) : RecyclerView.Adapter<RtoImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RtoImageViewHolder(RtoImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = entries.size

        override fun onBindViewHolder(holder: RtoImageViewHolder, position: Int) = holder.bindData(entries[position])
    }

    /** The reasons, one chosen at a time; the "not listed" one shows the free-text layout. */
    private inner class ReasonAdapter(val reasons: List<RTOReasonData>, val layoutReason: View) :
        RecyclerView.Adapter<RtoReasonViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RtoReasonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rto_reason_row, parent, false)) { position ->
                reasons.forEachIndexed { index, reason -> reason.isSelected = index == position }
                notifyDataSetChanged()
                RtoBottomSheetCallback(this@RtoBottomSheet, 2).invoke(reasons[position].reason)
                if (rtoViewModel.otherReason) layoutReason.visible() else layoutReason.gone()
            }

        override fun getItemCount() = reasons.size

        override fun onBindViewHolder(holder: RtoReasonViewHolder, position: Int) = holder.bindData(reasons[position], position)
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

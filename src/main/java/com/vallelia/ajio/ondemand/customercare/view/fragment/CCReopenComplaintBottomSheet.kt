/*
 * Lets the user reopen a complaint with a comment and reports the outcome. On submit it builds a
 * reopen ticket query from CCViewModel.ccComplaintDetailInfo and waits for
 * createCCTicketObservable to deliver the result. On success it passes the old incident number to
 * the target fragment through onActivityResult and dismisses. On failure it shows a generic
 * message and stays open.
 */
package com.vallelia.ajio.ondemand.customercare.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.CCRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModel
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModelFactory
import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated
import com.vallelia.ajio.services.query.CustomerCareQuery.CCTicketCreateQuery
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils

import unnamed.BottomSheetFragment
import unnamed.AppLogger
import unnamed.ViewModelHelper

class CCReopenComplaintBottomSheet : BottomSheetFragment(), View.OnClickListener {

    var close: ImageView? = null
    var submit: Button? = null
    var comment: EditText? = null
    var ccViewModel: CCViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The factory instance gets a new CCRepo before the view model is fetched. If the
            // fragment has no activity yet, ccViewModel stays null and every later call through it
            // is skipped, so submit does nothing.
            ccViewModel = ViewModelHelper.of(it, CCViewModelFactory.getVMInstance().apply { this.setRepo(CCRepo()) }).get(CCViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_cc_reopen_complaint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        close = view.findViewById(R.id.close)
        submit = view.findViewById(R.id.submit_btn)
        comment = view.findViewById(R.id.comment)
        close?.setOnClickListener(this)
        submit?.setOnClickListener(this)
        // If the view model holds no complaint detail, no event is pushed. The label joins fields
        // with underscores: ticket 12, order A1 and status Closed give
        // Complaintcard_Reopen_popup_12_A1_Closed.
        ccViewModel?.ccComplaintDetailInfo?.let {
            AnalyticsManager.getInstance().gtmEvents.pushScreenInteractionEvent("Complaintcard_Reopen_popup_" + it.ticketId + "_" + it.orderCode + "_" + it.incidentStatus, "Selfcare \u2013 Reopen complaint popup on complaint card details", GTM_SCREEN_NAME)
        }
        // This must run once the view exists, because the observer is bound to viewLifecycleOwner
        // and is removed when the view is destroyed.
        initObservables()
    }

    private fun initObservables() {
        ccViewModel?.createCCTicketObservable?.observe(viewLifecycleOwner, Observer<DataCallback<CCTicketCreated?>> { callback ->
            if (AppUtils.getInstance().isValidDataCallback(callback)) {
                when {
                    // Statuses other than SUCCESS and FAILURE are ignored.
                    callback!!.status == DataCallback.SUCCESS -> {
                        val ticketCreated: CCTicketCreated? = callback.data
                        DialogUtil.showShortToast(UiUtils.getString(R.string.reopen_complaint_success, ticketCreated?.ticketId))
                        ccViewModel?.ccComplaintDetailInfo?. let {
                            // The success event pairs the old ticket id with the new one, so it is
                            // pushed only when the response carries ticket data.
                            if(ticketCreated != null)
                                AnalyticsManager.getInstance().ga.trackBannerImpressionEvent("Selfcare \u2013 Reopen submit success on complaint card details", "Complaintcard_Reopen_submit_success_" + it.ticketId + "_" + ticketCreated.ticketId)
                        }
                        targetFragment?.let {
                            val intent = Intent()
                            // INCIDENT_ID holds oldIncidentNum from the response and is null when
                            // no ticket data came back.
                            intent.putExtra("INCIDENT_ID", ticketCreated?.oldIncidentNum)
                            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                        }
                        dismiss()
                    }
                    callback.status == DataCallback.FAILURE -> {
                        val error: DataError? = callback.error
                        // Only the first server error message is logged. The user always sees the
                        // same generic message, and the sheet stays open so submit can be tapped
                        // again.
                        if (error?.errors != null && error.errors.isNotEmpty()) {
                            val restError = error.errors[0]
                            val message = restError.message
                            AppLogger.log(message)
                        }
                        DialogUtil.showShortToast(UiUtils.getString(R.string.something_wrong_msg))
                    }
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing without complaint detail. Otherwise it copies the order, category path, day
     * count and agent group into the query, adds the typed comment, and marks the query as a
     * reopen of the current incident. The reply arrives through the observer set in
     * initObservables.
     */
    private fun submitRequest() {
        ccViewModel?.ccComplaintDetailInfo?.let {
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Selfcare \u2013 Reopen submit on complaint card details", "Complaintcard_Reopen_submit_" + it.ticketId + "_" + it.orderCode + "_" + it.incidentStatus, GTM_SCREEN_NAME)
            val ccTicketCreateQuery = CCTicketCreateQuery()
            ccTicketCreateQuery.comments = comment?.text.toString()
            ccTicketCreateQuery.orderCode = it.orderCode
            ccTicketCreateQuery.category = it.category
            ccTicketCreateQuery.subCategory = it.subCategory
            ccTicketCreateQuery.leafCategory = it.leafCategory
            ccTicketCreateQuery.description = it.productCodeForReopenedInc
            ccTicketCreateQuery.noOfDays = it.noOfDays
            ccTicketCreateQuery.workgroup = it.agentGroup
            ccTicketCreateQuery.isIncidentToReopen = true
            ccTicketCreateQuery.currentIncidentNum = it.incidentId
            ccViewModel?.createTicket(ccTicketCreateQuery)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            null -> {
            }
            R.id.close -> {
                dismiss()
            }
            R.id.submit_btn -> {
                submitRequest()
            }
        }
    }

    companion object {
        /**
         * Screen name sent with both GTM events this sheet pushes.
         */
        const val GTM_SCREEN_NAME = "CC_REOPEN_COMPLAINT"
    }
}

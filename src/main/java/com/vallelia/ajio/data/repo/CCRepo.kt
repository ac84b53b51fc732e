/*
 * Wraps the customer-care network calls so each one reports its outcome through a MutableLiveData
 * supplied by the caller. Every method gets a helper from ContentServiceHelperBuilder with the
 * application context. It passes an anonymous ResponseReceiver plus a request tag and arguments,
 * then returns at once. The result arrives later and is set on that LiveData as
 * DataCallback.onSuccess or DataCallback.onFailed. The repository keeps no per-call state beyond
 * requestIds, so callers own and observe the LiveData, and only tags listed in requestIds can be
 * stopped by cancelRequests.
 */
package com.vallelia.ajio.data.repo

import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintAttachInfo
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintDetailInfo
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintInfoHelper
import com.vallelia.ajio.services.data.CustomerCare.CCFaq
import com.vallelia.ajio.services.data.CustomerCare.CCFaqSearch
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackInfo
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackStatus
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus
import com.vallelia.ajio.services.query.CustomerCareQuery.CCTicketCreateQuery
import com.vallelia.ajio.services.query.QuerySubmitCallMeBack
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import androidx.lifecycle.MutableLiveData

class CCRepo : BaseRepo {

    @JvmField
    val requestIds = arrayOf(
        "cc_item_status",
        "cc_item_status_qa",
        "GET_CC_FAQ",
        "cc_create_ticket",
        "getOrderList"
    )

    /**
     * Cancels by tag, building one helper per id. Requests tagged CC_COMPLAINT_TICKET,
     * CC_COMPLAINT_DETAIL, CC_COMPLAINT_LIST, GET_CC_FAQ_SEARCH, callmeback_detail or
     * submit_callmeback are not in the list, so they keep running and still set their LiveData.
     */
    fun cancelRequests() {
        for (requestId in requestIds) {
            ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).cancel(requestId)
        }
    }

    /**
     * Its tag cc_create_ticket is in requestIds, so cancelRequests can stop it. Success and
     * failure land on the same LiveData and differ only in the DataCallback variant.
     */
    fun createCCTicket(
        query: CCTicketCreateQuery,
        createCCTicketObservable: MutableLiveData<DataCallback<CCTicketCreated>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).createCCTicket(object :
            ResponseReceiver<CCTicketCreated> {
            // LiveData.setValue must run on the main thread and throws elsewhere, so the helper
            // has to deliver this callback there. The same holds for every receiver in this class.
            override fun onResponse(response: Response<CCTicketCreated>) {
                createCCTicketObservable.setValue(DataCallback.onSuccess(response.data))
            }

            // The DataError body from the response is handed on unchanged as the failure payload.
            override fun onError(response: Response<DataError>) {
                createCCTicketObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, "cc_create_ticket", query, false, null)
    }

    /**
     * Follows the same shape as createCCTicket, but the query is a CCComplaintAttachInfo and the
     * tag is CC_COMPLAINT_TICKET.
     */
    fun createComplaintTicket(
        query: CCComplaintAttachInfo,
        complaintTicketObservable: MutableLiveData<DataCallback<CCTicketCreated>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).createComplaintTicket(object :
            ResponseReceiver<CCTicketCreated> {
            override fun onResponse(response: Response<CCTicketCreated>) {
                complaintTicketObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                complaintTicketObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, "CC_COMPLAINT_TICKET", query, false, null)
    }

    /**
     * Unlike createCCTicket, the LiveData comes first in the parameters here and the incident id
     * second. The id is forwarded to the helper after the tag.
     */
    fun getCCComplaintDetail(
        ccComplaintDetailObservable: MutableLiveData<DataCallback<CCComplaintDetailInfo>>,
        incidentID: String
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getCCComplaintDetail(object :
            ResponseReceiver<CCComplaintDetailInfo> {
            override fun onResponse(response: Response<CCComplaintDetailInfo>) {
                ccComplaintDetailObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                ccComplaintDetailObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, "CC_COMPLAINT_DETAIL", incidentID, false, null)
    }

    /**
     * Takes no input besides the LiveData, so the helper call gets only the tag, false and null.
     */
    fun getCCComplaintList(ccComplaintListObservable: MutableLiveData<DataCallback<CCComplaintInfoHelper>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getCCComplaintList(object :
            ResponseReceiver<CCComplaintInfoHelper> {
            override fun onResponse(response: Response<CCComplaintInfoHelper>) {
                ccComplaintListObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                ccComplaintListObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, "CC_COMPLAINT_LIST", false, null)
    }

    /**
     * In this helper call the search text comes before the tag, while most calls here pass the tag
     * first. Swapping the two would send the tag as the search text.
     */
    fun getCCFaqSearch(
        ccFaqSearchObservable: MutableLiveData<DataCallback<CCFaqSearch>>,
        faqSearchText: String
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getCCFaqSearch(object :
            ResponseReceiver<CCFaqSearch> {
            override fun onResponse(response: Response<CCFaqSearch>) {
                ccFaqSearchObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                ccFaqSearchObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, faqSearchText, "GET_CC_FAQ_SEARCH", false, null)
    }

    /**
     * This is the only call in this class that passes true in the flag slot after the tag. Every
     * other call passes false there.
     */
    fun getCCFaqs(ccFaqsObservable: MutableLiveData<DataCallback<CCFaq>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getCCFaqs(object :
            ResponseReceiver<CCFaq> {
            override fun onResponse(response: Response<CCFaq>) {
                ccFaqsObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                ccFaqsObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, "GET_CC_FAQ", true, null)
    }

    /**
     * orderCode, entryNumber and itemStatus are forwarded in that order after the tag
     * cc_item_status_qa. That tag is one that cancelRequests covers.
     */
    fun getCCItemDetailsQA(
        orderCode: String,
        entryNumber: String,
        itemStatus: String,
        ccItemDetailsQAObservable: MutableLiveData<DataCallback<CCItemDetailsQAModel>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getCCItemDetailsQA(object :
            ResponseReceiver<CCItemDetailsQAModel> {
            override fun onResponse(response: Response<CCItemDetailsQAModel>) {
                ccItemDetailsQAObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                ccItemDetailsQAObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, "cc_item_status_qa", orderCode, entryNumber, itemStatus, false, null)
    }

    /**
     * Works like getCCItemDetailsQA without the itemStatus argument, under the tag cc_item_status.
     */
    fun getCCSelectedEntryStatus(
        orderCode: String,
        entryNumber: String,
        ccSelectedEntryStatusObservable: MutableLiveData<DataCallback<CCCartEntryStatus>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getCCSelectedEntryStatus(object :
            ResponseReceiver<CCCartEntryStatus> {
            override fun onResponse(response: Response<CCCartEntryStatus>) {
                ccSelectedEntryStatusObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                ccSelectedEntryStatusObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, "cc_item_status", orderCode, entryNumber, false, null)
    }

    /**
     * Fetches call-me-back details under the tag callmeback_detail, which takes no arguments
     * besides the flag and null.
     */
    fun getCallMeBackInfo(callMeBackInfoObservable: MutableLiveData<DataCallback<CallMeBackInfo>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getCallMeBackInfo(object :
            ResponseReceiver<CallMeBackInfo> {
            override fun onResponse(response: Response<CallMeBackInfo>) {
                callMeBackInfoObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                callMeBackInfoObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, "callmeback_detail", false, null)
    }

    /**
     * Takes no input and uses the tag submit_callmeback, the same tag that submitCallMeBackDetail
     * passes.
     */
    fun initiateChat(initiateChatObservable: MutableLiveData<DataCallback<InitiateChat>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).initiateChat(object :
            ResponseReceiver<InitiateChat> {
            override fun onResponse(response: Response<InitiateChat>) {
                initiateChatObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                initiateChatObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, "submit_callmeback", false, null)
    }

    /**
     * As in getCCFaqSearch, the query comes before the tag in the helper call. The
     * CallMeBackStatus result is set on the supplied LiveData.
     */
    fun submitCallMeBackDetail(
        querySubmitCallMeBack: QuerySubmitCallMeBack,
        submitCallMeBackObservable: MutableLiveData<DataCallback<CallMeBackStatus>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).submitCallMeBackDetail(object :
            ResponseReceiver<CallMeBackStatus> {
            override fun onResponse(response: Response<CallMeBackStatus>) {
                submitCallMeBackObservable.setValue(DataCallback.onSuccess(response.data))
            }

            override fun onError(response: Response<DataError>) {
                submitCallMeBackObservable.setValue(DataCallback.onFailed(response.data))
            }
        }, querySubmitCallMeBack, "submit_callmeback", false, null)
    }
}

/*
 * Requests take two paths. The three flow requests launch in viewModelScope, send upstream errors
 * to the handle…Error functions, and collect through collector objects that are given this view
 * model. All other requests pass their MutableLiveData to CCRepo, which fills it. Read-only
 * LiveData views exist for only some of the streams, and onCleared ends the repo's requests.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.CCRepo
import com.vallelia.ajio.data.repo.CcApiRepo
import com.vallelia.ajio.data.repo.DataCallback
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The customer-care screens' shared state (activity-scoped): each request's result, success or
 * error, lands in its own LiveData as a DataCallback. The order line's status, its questions and
 * the chat go through [CcApiRepo]'s flows; the other requests through the [CCRepo] given by
 * CCViewModelFactory.
 */
class CCViewModel(repo: BaseRepo?) : ViewModel() {

    /**
     * A repo that is null, or is not a CCRepo, is replaced by a new CCRepo.
     */
    private val ccRepo: CCRepo = repo as? CCRepo ?: CCRepo()

    /**
     * Created on the first flow request, so screens that use only the CCRepo calls never build it.
     */
    private val ccApiRepo: CcApiRepo by lazy { CcApiRepo(AJIOApplication.getInstance()) }

    /** The complaint the detail screen shows; the reopen sheet reads it. */
    var ccComplaintDetailInfo: CCComplaintDetailInfo? = null

    /**
     * These are public so that they can be handed to the repo. An observer that should not write
     * to one reads it through the matching LiveData property where one exists.
     */
    val ccInitiateChatMLD = MutableLiveData<DataCallback<InitiateChat>>()
    val ccItemDetailsQAMLD = MutableLiveData<DataCallback<CCItemDetailsQAModel>>()
    val ccCartEntryStatusMLD = MutableLiveData<DataCallback<CCCartEntryStatus>>()
    val ccSubmitCallMeBackMLD = MutableLiveData<DataCallback<CallMeBackStatus>>()
    val ccCallMeBackInfoMLD = MutableLiveData<DataCallback<CallMeBackInfo>>()
    val ccComplaintDetailMLD = MutableLiveData<DataCallback<CCComplaintDetailInfo>>()
    val ccComplaintListMLD = MutableLiveData<DataCallback<CCComplaintInfoHelper>>()
    val ccComplaintAttachInfoMLD = MutableLiveData<DataCallback<CCTicketCreated>>()
    val createCCTicketMLD = MutableLiveData<DataCallback<CCTicketCreated>>()
    val ccFaqSearchMLD = MutableLiveData<DataCallback<CCFaqSearch>>()
    /**
     * Each LiveData keeps its last value, so a fragment that starts observing later receives the
     * latest result at once.
     */
    val ccFaqsMLD = MutableLiveData<DataCallback<CCFaq>>()

    /**
     * These getters return the same object typed as LiveData; no copy is made.
     */
    val ccInitiateChatObservable: LiveData<DataCallback<InitiateChat>>
        get() = ccInitiateChatMLD

    val ccItemDetailsQAObservable: LiveData<DataCallback<CCItemDetailsQAModel>>
        get() = ccItemDetailsQAMLD

    val ccCartEntryStatusObservable: LiveData<DataCallback<CCCartEntryStatus>>
        get() = ccCartEntryStatusMLD

    /** Its observers read the ticket as nullable (a failure carries none). */
    @Suppress("UNCHECKED_CAST")
    val createCCTicketObservable: LiveData<DataCallback<CCTicketCreated?>>
        get() = createCCTicketMLD as LiveData<DataCallback<CCTicketCreated?>>

    /** Starts a chat with customer care; the answer arrives in [ccInitiateChatObservable]. */
    fun initiateChat() {
        // The coroutine is cancelled along with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            // catch handles only errors raised upstream of it, not exceptions thrown inside the
            // collector.
            ccApiRepo.initiateChat()
                .catch { handleInitiateChatError(it) }
                .collect(CCViewModelInitiateChatCollector(this@CCViewModel))
        }
    }

    /** The questions and answers of an order line in [itemStatus]. */
    fun getCCItemDetailsQA(orderCode: String, entryNumber: String, itemStatus: String) {
        viewModelScope.launch {
            // All three values are passed on as strings, unchanged.
            ccApiRepo.getCCItemDetailsQA(orderCode, entryNumber, itemStatus)
                .catch { handleQALinksError(it) }
                .collect(CCViewModelQALinksCollector(this@CCViewModel))
        }
    }

    /** The status of an order line and the actions open to it. */
    fun getCCSelectedEntryStatus(orderCode: String, entryNumber: String) {
        viewModelScope.launch {
            ccApiRepo.getCCSelectedEntryStatus(orderCode, entryNumber)
                .catch { handleSelectedEntryStatusError(it) }
                .collect(CCViewModelSelectedEntryStatusCollector(this@CCViewModel))
        }
    }

    fun createTicket(query: CCTicketCreateQuery) {
        // The repo posts the outcome here, and observers read it through createCCTicketObservable.
        ccRepo.createCCTicket(query, createCCTicketMLD)
    }

    fun createComplaintTicket(query: CCComplaintAttachInfo) {
        // This result has the same type as createTicket's but uses its own LiveData, so neither
        // observer sees the other's ticket.
        ccRepo.createComplaintTicket(query, ccComplaintAttachInfoMLD)
    }

    fun getCCComplaintDetail(incidentId: String) {
        // Unlike the query calls, this method takes the LiveData first and the identifier second.
        ccRepo.getCCComplaintDetail(ccComplaintDetailMLD, incidentId)
    }

    fun getCCComplaintList() {
        // Each call starts a new request, and its result replaces the last value held in
        // ccComplaintListMLD.
        ccRepo.getCCComplaintList(ccComplaintListMLD)
    }

    fun getCCFaqs() {
        // Repeated calls each start a new request into ccFaqsMLD.
        ccRepo.getCCFaqs(ccFaqsMLD)
    }

    fun getCCFaqSearch(searchText: String) {
        // The search text is passed as given.
        ccRepo.getCCFaqSearch(ccFaqSearchMLD, searchText)
    }

    fun getCallMeBackInfo() {
        // The result arrives in ccCallMeBackInfoMLD.
        ccRepo.getCallMeBackInfo(ccCallMeBackInfoMLD)
    }

    fun submitCallMeBackDetail(query: QuerySubmitCallMeBack) {
        // The result arrives in ccSubmitCallMeBackMLD, separate from the info request's LiveData.
        ccRepo.submitCallMeBackDetail(query, ccSubmitCallMeBackMLD)
    }

    override fun onCleared() {
        super.onCleared()
        // Only CCRepo's requests are cancelled here; the flow requests end with viewModelScope.
        ccRepo.cancelRequests()
    }
}

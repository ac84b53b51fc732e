/*
 * Loads and shows self-help for one order line. onCreate reads the order code, the entry number,
 * an optional status and an optional opened-for question from the arguments. onViewCreated wires
 * the list, the activity-scoped CCViewModel and four observers, then asks for the line's status.
 * The status observer chooses a status and chains the questions request, and both answers end in
 * showItems, which rebuilds the rows. Row taps raise a ticket, open contact us (or start a chat
 * through initiateChat and the chat observer), or finish the activity. shownQaItems is the one
 * selection that the rows, the ticket, the contact-us bundle and the chat message all read.
 */
package com.vallelia.ajio.ondemand.customercare.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vallelia.ajio.ondemand.customercare.view.fragment.CCBaseFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.chat.WelraroManager
import com.vallelia.ajio.data.repo.CCRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.OnCCClickListener
import com.vallelia.ajio.myaccount.order.adapter.BaseCCViewHolder
import com.vallelia.ajio.ondemand.customercare.view.common.CCActivityFragmentListener
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCItemHelpButtonHolderRefresh
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCItemHelpContactUsViewHolderRefresh
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCItemHelpHeaderViewHolderRefresh
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModel
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModelFactory
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus
import com.vallelia.ajio.services.datastorage.SecuredPreferences
import com.vallelia.ajio.services.query.CustomerCareQuery.CCTicketCreateQuery
import com.vallelia.ajio.utility.AppConstants
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.utility.UiUtils
import unnamed.ViewModelHelper

/**
 * Self-help for one ordered item (opened with the order code, and optionally the entry number,
 * its status and the question asked): loads the line's status and the actions open to it, then its
 * questions with their answers, and lists them (or the question asked) with a button per action
 * and a contact-us row. The raise complaint button opens a ticket; contact us opens the contact-us
 * screen.
 */
class CCItemHelpFragment : CCBaseFragment(), OnCCClickListener {

    /**
     * Null until onViewCreated. Every request and observer below goes through it.
     */
    private var ccViewModel: CCViewModel? = null
    private var notificationTv: TextView? = null
    /**
     * Holds only UiCCComponent rows. It is typed Any to match the adapter, which reads this same
     * list.
     */
    private val itemList = ArrayList<Any>()
    private val itemHelpAdapter = CCItemHelpAdapter(itemList, this)

    /**
     * Empty when neither key is in the arguments. It is still sent as-is to the status, questions
     * and ticket requests.
     */
    private var orderCode: String = ""
    private var entryNumber: String = ""
    /**
     * Starts as the status from the arguments. After the status response it holds the status
     * chosen there, which the ticket, contact us and the chat message send.
     */
    private var itemStatus: String? = null
    /**
     * Null until the questions response. It may stay null when that response has no list.
     */
    private var qaItems: List<CCItemDetailsQAModel.CCItemQALists>? = null
    /** The question the item's help was opened for (from the item's detail), if any. */
    private var selectedQaItem: CCItemDetailsQAModel.CCItemQALists? = null
    /**
     * Set only by a successful status response. It stays null after a failure, which gives no
     * button rows.
     */
    private var quickActions: List<CCCartEntryStatus.QuickAction>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // ORDER_CODE wins over ORDER_ID, and "" is used when neither key is present.
            orderCode = it.getString(AppConstants.ORDER_CODE) ?: it.getString(DataConstants.ORDER_ID) ?: ""
            entryNumber = it.getString(ENTRY_NUMBER) ?: ""
            itemStatus = it.getString(DataConstants.ORDER_STATUS)
            // An absent value, or one of another type, leaves this null, which means every
            // question is shown.
            selectedQaItem = it.getSerializable(DataConstants.CONTACT_US_QA_ITEM) as? CCItemDetailsQAModel.CCItemQALists
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ccitemhelp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.customercare_progress_bar)
        notificationTv = view.findViewById(R.id.notification_text)
        notificationTv?.visibility = View.GONE
        val recyclerView: RecyclerView = view.findViewById(R.id.fragment_ccitemhelp_rv)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = itemHelpAdapter

        // Scoped to the activity, so this model, with its last values, is shared with the
        // activity's other fragments.
        ccViewModel = ViewModelHelper.of(requireActivity(),
            CCViewModelFactory.getVMInstance().apply { setRepo(CCRepo()) }).get(CCViewModel::class.java)
        // Observers are registered first, then the status request is made.
        initObservables()
        loadItemHelp()
    }

    /** The line's status and actions first (a given status is kept), then its questions for that status. */
    private fun loadItemHelp() {
        startLoader()
        // entryNumber is sent even when it is "".
        ccViewModel?.getCCSelectedEntryStatus(orderCode, entryNumber)
    }

    private fun initObservables() {
        val model = ccViewModel ?: return
        // The status observer does not stop the loader when it chains the questions request. That
        // request's observer stops it.
        model.ccCartEntryStatusObservable.observe(viewLifecycleOwner, Observer<DataCallback<CCCartEntryStatus>> {
            if (!AppUtils.isValidDataCallback(it)) return@Observer
            it.isNewData = false
            if (it.status == DataCallback.SUCCESS) {
                val entryStatus = it.data
                quickActions = entryStatus?.quickActionsMap
                // A status given in the arguments is kept. Otherwise newStatus is used when it is
                // not empty, and status otherwise.
                val status = if (!TextUtils.isEmpty(itemStatus)) itemStatus
                    else if (!TextUtils.isEmpty(entryStatus?.newStatus)) entryStatus?.newStatus else entryStatus?.status
                itemStatus = status
                // With no status, no questions are asked for. The rows are built from the actions
                // alone, and showItems then shows the error message because there are no
                // questions.
                if (TextUtils.isEmpty(status)) {
                    stopLoader()
                    showItems()
                } else {
                    model.getCCItemDetailsQA(orderCode, entryNumber, status!!)
                }
            } else if (it.status == DataCallback.FAILURE) {
                val given = itemStatus
                if (!TextUtils.isEmpty(given)) {
                    model.getCCItemDetailsQA(orderCode, entryNumber, given!!)
                } else {
                    stopLoader()
                    showMessage(getString(R.string.something_wrong_msg))
                }
            }
        })
        model.ccItemDetailsQAObservable.observe(viewLifecycleOwner, Observer<DataCallback<CCItemDetailsQAModel>> {
            if (!AppUtils.isValidDataCallback(it)) return@Observer
            it.isNewData = false
            // The loader is stopped on any valid callback, before the status is checked.
            stopLoader()
            if (it.status == DataCallback.SUCCESS) {
                // A null list here leaves shownQaItems with nothing but the opened-for question,
                // if there is one.
                qaItems = it.data?.quickLinksList
                showItems()
            } else if (it.status == DataCallback.FAILURE) {
                showMessage(getString(R.string.something_wrong_msg))
            }
        })
        // Gives the answer to raiseTicket's createTicket call.
        model.createCCTicketObservable.observe(viewLifecycleOwner, Observer<DataCallback<CCTicketCreated?>> {
            if (!AppUtils.isValidDataCallback(it)) return@Observer
            it.isNewData = false
            stopLoader()
            if (it.status == DataCallback.SUCCESS) {
                val ticket = it.data
                if (ticket != null) {
                    // A duplicate ticket shows the earlier date when one is given. A new ticket
                    // shows its ID, or an empty ID when it has none. A success with no ticket
                    // shows nothing.
                    showMessage(if (ticket.isDuplicateTickets)
                        "A complaint for this item was already raised" + (if (TextUtils.isEmpty(ticket.date)) "" else " on " + ticket.date)
                    else
                        "Complaint raised. Ticket ID: " + (ticket.ticketId ?: ""))
                }
            } else if (it.status == DataCallback.FAILURE) {
                showMessage(getString(R.string.something_wrong_msg))
            }
        })
        // Gives the answer to initiateChat, which is asked for only when the contact-us screen is
        // not in the app.
        model.ccInitiateChatObservable.observe(viewLifecycleOwner, Observer<DataCallback<InitiateChat>> {
            if (!AppUtils.isValidDataCallback(it)) return@Observer
            it.isNewData = false
            stopLoader()
            val chat = it.data
            val status = chat?.status
            if (it.status == DataCallback.SUCCESS && chat != null) {
                // A missing status or a statusCode of 0 starts the chat. Any other code shows its
                // description, or the generic message when there is none.
                if (status == null || status.statusCode == 0) {
                    // The silent message is built now, from the question and status shown at this
                    // moment.
                    WelraroManager.startChat(requireActivity(), chat, getSilentMessage())
                } else {
                    showMessage(status.description ?: getString(R.string.something_wrong_msg))
                }
            } else if (it.status == DataCallback.FAILURE) {
                showMessage(getString(R.string.something_wrong_msg))
            }
        })
    }

    /** One header row per question shown, one button per action the line allows, then contact us. */
    private fun showItems() {
        // For example, two questions and three actions, one of them with an empty value, give two
        // headers, two buttons and contact us: five rows.
        itemList.clear()
        shownQaItems().forEach { qaItem ->
            val row = UiCCComponent(TYPE_HEADER)
            row.setQAItem(qaItem)
            itemList.add(row)
        }
        quickActions?.forEach { action ->
            if (!TextUtils.isEmpty(action.value)) {
                itemList.add(UiCCComponent(TYPE_BUTTON, action.value))
            }
        }
        // Contact us is added every time and is always the last row.
        itemList.add(UiCCComponent(TYPE_CONTACT_US))
        itemHelpAdapter.notifyDataSetChanged()
        // The message appears on top of the rows, so the buttons and contact us can still be used.
        if (shownQaItems().isEmpty()) {
            showMessage(getString(R.string.something_wrong_msg))
        }
    }

    /** The opened-for question alone when there is one, else every question of the line. */
    private fun shownQaItems(): List<CCItemDetailsQAModel.CCItemQALists> {
        // With no opened-for question, this is every loaded question, or an empty list. With one,
        // it is the loaded questions whose text equals it, or the opened-for item alone when none
        // match. For example, one match in four gives that one, and no match gives the opened-for
        // item itself.
        val selected = selectedQaItem ?: return qaItems ?: emptyList()
        return qaItems?.filter { it.question == selected.question }?.takeIf { it.isNotEmpty() } ?: listOf(selected)
    }

    /**
     * Taps are ignored when the fragment has no activity or the activity is finishing. The click
     * data is not read, and codes not listed are ignored.
     */
    override fun onViewItemClick(obj: Any?, viewType: Int) {
        val activity = activity ?: return
        if (activity.isFinishing) return
        when (viewType) {
            TYPE_RAISE_TICKET -> raiseTicket()
            TYPE_ITEM_HELP_CONTACT_US -> openContactUs()
            TYPE_CONTINUE_SHOPPING -> activity.finish()
        }
    }

    /**
     * The contact-us screen (e-mail, helplines, chat, call-back) for the question shown; where that
     * screen is not in the app, a chat with customer care.
     */
    private fun openContactUs() {
        // Looked up by name at runtime. It is null when that class is not in the app, and the chat
        // path is taken instead.
        val contactUs = UiUtils.getClassFromName(CONTACT_US_ACTIVITY)
        if (contactUs == null) {
            startLoader()
            // The chat is set up before initiateChat. Its answer arrives in the chat observer,
            // which stops this loader.
            WelraroManager.initializeWelraro()
            ccViewModel?.initiateChat()
            return
        }
        val bundle = Bundle()
        // FRAGMENT_TYPE tells the contact-us activity which of its screens to show.
        bundle.putInt("FRAGMENT_TYPE", DataConstants.CONTACT_US_FRAGMENT)
        // Only the first shown question is passed, as both the title and the item. With no
        // question, neither is put in the bundle.
        shownQaItems().firstOrNull()?.let {
            bundle.putString(DataConstants.CONTACT_US_TITLE, it.question)
            bundle.putSerializable(DataConstants.CONTACT_US_QA_ITEM, it)
        }
        bundle.putString(DataConstants.ORDER_ID, orderCode)
        // The status is put in only when one is known.
        itemStatus?.let { bundle.putString(DataConstants.ORDER_STATUS, it) }
        startActivity(Intent(requireContext(), contactUs).putExtras(bundle))
    }

    /** A complaint on this order line, about its first question. */
    private fun raiseTicket() {
        // The category is the status. Both the subcategory and the description are the first shown
        // question, or null when there is none.
        val query = CCTicketCreateQuery()
        query.orderCode = orderCode
        query.category = itemStatus
        val question = shownQaItems().firstOrNull()?.question
        query.subCategory = question
        query.description = question
        startLoader()
        ccViewModel?.createTicket(query)
    }

    /**
     * Pipe-separated "Key:value" context passed to the chat as its silent message, as the
     * contact-us screen sends it.
     */
    private fun getSilentMessage(): String {
        // Read through the application context rather than the fragment's.
        val preferences = SecuredPreferences(AJIOApplication.getContext())
        val qaItem = shownQaItems().firstOrNull()
        // The result has the form "Customer ID:<id>|Customer Name:<name>|…|Intervention
        // Intent:POST_ORDER". A missing status, question or product name gives nothing after its
        // colon. The preference values are joined by Kotlin string concatenation, which writes a
        // null as "null".
        return "Customer ID:" + preferences.getUserId() +
                "|Customer Name:" + preferences.getUserName() +
                "|Customer Email:" + preferences.getUserEmail() +
                "|Order Number:" + orderCode + "|Order Status:" + (itemStatus ?: "") +
                "|Issue Category:" + (qaItem?.question ?: "") + "|Product Name:" +
                (qaItem?.productName ?: "") + "|Intervention Intent:POST_ORDER"
    }

    /**
     * Overwrites any earlier text. Nothing in this class hides the view again until it is
     * recreated.
     */
    private fun showMessage(message: String) {
        notificationTv?.text = message
        notificationTv?.visibility = View.VISIBLE
    }

    /** The item-help rows by view type (the codes UiCCComponent carries). */
    private class CCItemHelpAdapter(
        private val items: List<Any>,
        private val listener: OnCCClickListener
    ) : RecyclerView.Adapter<BaseCCViewHolder<Any>>() {

        /**
         * Every row added by showItems is a UiCCComponent. Anything else would be treated as a
         * header.
         */
        override fun getItemViewType(position: Int): Int =
            (items[position] as? UiCCComponent)?.type ?: TYPE_HEADER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCCViewHolder<Any> {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                // The else branch takes header rows and any type not listed.
                TYPE_BUTTON -> CCItemHelpButtonHolderRefresh<Any>(
                    inflater.inflate(R.layout.row_cc_itemhelp_button_text, parent, false), listener)
                TYPE_CONTACT_US -> CCItemHelpContactUsViewHolderRefresh<Any>(
                    inflater.inflate(R.layout.row_cc_itemhelp_contactus, parent, false), listener)
                else -> CCItemHelpHeaderViewHolderRefresh<Any>(
                    inflater.inflate(R.layout.row_cc_itemhelp_header, parent, false), listener)
            }
        }

        override fun onBindViewHolder(holder: BaseCCViewHolder<Any>, position: Int) {
            // Each holder receives the row object itself and reads what it needs from it.
            holder.setData(items[position], position)
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        const val TAG: String = "CCItemHelpFragment"

        /** The order line's entry number in the arguments (guessed key; none given: the whole order). */
        const val ENTRY_NUMBER: String = "ENTRY_NUMBER"

        private const val CONTACT_US_ACTIVITY = "com.vallelia.ajio.ondemand.customercare.view.activity.CCAnimActivity"

        /** Row types, as the customer-care adapters number them. */
        private const val TYPE_BUTTON = 6
        /**
         * Row types and the click codes below are separate numbers. A row's type decides its
         * holder, while a click code decides what onViewItemClick does.
         */
        private const val TYPE_HEADER = 12
        private const val TYPE_CONTACT_US = 15

        /** Click codes the item-help rows report. */
        private const val TYPE_CONTINUE_SHOPPING = 0
        /**
         * Reported by the raise-complaint button and sent to raiseTicket.
         */
        private const val TYPE_RAISE_TICKET = 1
        /**
         * Reported by the contact-us row and sent to openContactUs.
         */
        private const val TYPE_ITEM_HELP_CONTACT_US = 9
    }
}

/*
 * Shows the customer-care contact options for one order question: helpline numbers, email, chat
 * and call-me-back. Each option is shown or hidden from app-wide switches and from the question
 * item passed in the arguments. onCreate reads the title, question item, order status and order id
 * from the arguments, and onViewCreated builds the rows from them. onActivityCreated binds the
 * activity-scoped ViewModel and observes chat initiation. A chat tap asks the ViewModel to
 * initiate a chat, and the observer then starts the Welraro chat with a context message built from
 * stored user details and the order fields.
 */
package com.vallelia.ajio.ondemand.customercare.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.chat.WelraroManager
import com.vallelia.ajio.data.repo.CCRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.ondemand.customercare.CCUtils
import com.vallelia.ajio.ondemand.customercare.callmeback.CallMeActivity
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModel
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModelFactory
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import com.vallelia.ajio.services.data.CustomerCare.ChatStatus
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.services.datastorage.SecuredPreferences
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.share.ShareUtils

class CCContactUsFragment : CCBaseFragment(), View.OnClickListener {

    /**
     * Assigned in handleContactNumberUI during onViewCreated; onClick reads their text back to get
     * the number to dial, so the click listeners are only attached after assignment.
     */
    private lateinit var mContactNumberOneTv: TextView
    private lateinit var mContactNumberTwoTv: TextView
    /**
     * Stays null until onActivityCreated runs with an attached activity; chat taps are ignored
     * while it is null.
     */
    private var ccViewModel: CCViewModel? = null
    private var title: String? = null
    /**
     * When null, the chat and call-me-back rows are hidden, and every analytics push in this class
     * returns early.
     */
    private var qaItem: CCItemDetailsQAModel.CCItemQALists? = null
    private var orderStatus: String? = null
    private var orderId: String? = null
    /**
     * Latest successful chat-initiation payload from the observer; it is what gets handed to
     * WelraroManager.startChat.
     */
    private var initiateChat: InitiateChat? = null


    /**
     * Pipe-separated "Key:value" context passed to the chat as its silent message. An unknown
     * status, question or product name is sent empty.
     */
    private fun getSilentmessage(): String {
        // Each call opens a new SecuredPreferences on the application context to read the stored
        // user id, name and email.
        return "Customer ID:" + SecuredPreferences(AJIOApplication.getContext()).getUserId() +
                "|Customer Name:" + SecuredPreferences(AJIOApplication.getContext()).getUserName() +
                "|Customer Email:" + SecuredPreferences(AJIOApplication.getContext()).getUserEmail() +
                "|Order Number:" + orderId + "|Order Status:" + (orderStatus ?: "") +
                "|Issue Category:" + (qaItem?.question ?: "") + "|Product Name:" +
                (qaItem?.productName ?: "") + "|Intervention Intent:POST_ORDER"
    }

    /**
     * The "displayed" analytics event is pushed before the visibility check, so it records the
     * enabled flag whether or not the row is shown. Inside a visible row, the button is clickable
     * only if the item's isCallbackEnabled is true; otherwise it is drawn at half opacity.
     */
    private fun handleCallMeBackUI(view: View) {
        pushCallMeBtnEvent()
        if (isCallMeBackEnabled()) {
            val callMeBackLayout = view.findViewById<View>(R.id.cc_contactus_layout_callme)
            callMeBackLayout.visibility = View.VISIBLE

            val dividerCallMeBackView = view.findViewById<View>(R.id.cc_contactus_divider_callme)
            dividerCallMeBackView.visibility = View.VISIBLE

            val callMeBackBtn = view.findViewById<TextView>(R.id.cc_contactus_tv_callme)
            val callMeBackInfoTv = view.findViewById<TextView>(R.id.cc_contactus_lbl_callme_info)
            setChatBtnState(qaItem?.isCallbackEnabled ?: false, callMeBackBtn)
            setChatInfoMessage(qaItem?.callbackMessage ?: "", callMeBackInfoTv)

        } else {
            val callMeBackLayout = view.findViewById<View>(R.id.cc_contactus_layout_callme)
            callMeBackLayout.visibility = View.GONE

            val dividerCallMeBackView = view.findViewById<View>(R.id.cc_contactus_divider_callme)
            dividerCallMeBackView.visibility = View.GONE
        }
    }

    /**
     * Same structure as handleCallMeBackUI, driven by isChatEnabled, the item's isChatEnabled flag
     * and chatMessage.
     */
    private fun handleChatUI(view: View) {
        pushChatBtnEvent()
        if (isChatEnabled()) {
            val chatLayout = view.findViewById<View>(R.id.cc_contactus_layout_chat)
            chatLayout.visibility = View.VISIBLE

            val dividerChatView = view.findViewById<View>(R.id.cc_contactus_divider_chat)
            dividerChatView.visibility = View.VISIBLE

            val chatBtn = view.findViewById<TextView>(R.id.cc_contactus_tv_chat)
            val chatInfoTv = view.findViewById<TextView>(R.id.cc_contactus_lbl_chat_info)
            setChatBtnState(qaItem?.isChatEnabled ?: false, chatBtn)
            setChatInfoMessage(qaItem?.chatMessage ?: "", chatInfoTv)

        } else {
            val chatLayout = view.findViewById<View>(R.id.cc_contactus_layout_chat)
            chatLayout.visibility = View.GONE

            val dividerChatView = view.findViewById<View>(R.id.cc_contactus_divider_chat)
            dividerChatView.visibility = View.GONE
        }
    }

    /**
     * Each helpline number that has text gets its own row and a click listener that dials it, and
     * an empty number hides only its own row. When the helpline switch is off, both rows and both
     * dividers are hidden, whatever the numbers are.
     */
    private fun handleContactNumberUI(view: View) {

        val ccContactNumberOne = CCUtils.getCCContactNumber1()
        val ccContactNumberTwo = CCUtils.getCCContactNumber2()

        mContactNumberOneTv = view.findViewById(R.id.cc_contactus_lbl_number_one)
        mContactNumberTwoTv = view.findViewById(R.id.cc_contactus_lbl_number_two)

        if (CCUtils.isCCHelplineEnable()) {
            if (TextUtils.isEmpty(ccContactNumberOne)) {
                val dividerOne = view.findViewById<View>(R.id.cc_contactus_divider_help_one)
                dividerOne.visibility = View.GONE

                val layoutOne = view.findViewById<View>(R.id.cc_contactus_layout_help_one)
                layoutOne.visibility = View.GONE
            } else {
                val dividerOne = view.findViewById<View>(R.id.cc_contactus_divider_help_one)
                dividerOne.visibility = View.VISIBLE

                val layoutOne = view.findViewById<View>(R.id.cc_contactus_layout_help_one)
                layoutOne.visibility = View.VISIBLE

                mContactNumberOneTv.text = ccContactNumberOne
                mContactNumberOneTv.setOnClickListener(this)
            }

            if (TextUtils.isEmpty(ccContactNumberTwo)) {
                val dividerTwo = view.findViewById<View>(R.id.cc_contactus_layout_help_two)
                dividerTwo.visibility = View.GONE

                val layoutTwo = view.findViewById<View>(R.id.cc_contactus_divider_help_two)
                layoutTwo.visibility = View.GONE
            } else {
                val dividerTwo = view.findViewById<View>(R.id.cc_contactus_layout_help_two)
                dividerTwo.visibility = View.VISIBLE

                val layoutTwo = view.findViewById<View>(R.id.cc_contactus_divider_help_two)
                layoutTwo.visibility = View.VISIBLE

                mContactNumberTwoTv.text = ccContactNumberTwo
                mContactNumberTwoTv.setOnClickListener(this)
            }
        } else {
            val dividerOne = view.findViewById<View>(R.id.cc_contactus_divider_help_one)
            dividerOne.visibility = View.GONE

            val layoutOne = view.findViewById<View>(R.id.cc_contactus_layout_help_one)
            layoutOne.visibility = View.GONE

            val layoutTwo = view.findViewById<View>(R.id.cc_contactus_layout_help_two)
            layoutTwo.visibility = View.GONE

            val dividerTwo = view.findViewById<View>(R.id.cc_contactus_divider_help_two)
            dividerTwo.visibility = View.GONE
        }
    }

    /**
     * Registered against viewLifecycleOwner, so results are delivered only while this fragment's
     * view exists. Every result first has to pass isValidDataCallback.
     */
    private fun initObservables() {
        ccViewModel?.ccInitiateChatObservable?.observe(viewLifecycleOwner, Observer<DataCallback<InitiateChat>> {

            if (AppUtils.getInstance().isValidDataCallback(it)) {
                // status 0: success, status 1: failure
                if (it != null && it.status == DataCallback.SUCCESS) {
                    // A success with null data stores null and pushes the success event, but
                    // starts no chat and shows no message.
                    initiateChat = it.data
                    pushChatInitEvent()
                    if (null != initiateChat && initiateChat?.status != null) {
                        val status: ChatStatus? = initiateChat?.status
                        if (status != null) {
                            // Only statusCode 0 starts the chat. For example, statusCode 2 shows
                            // the server's description as a long toast instead.
                            if (status.statusCode == 0) {
                                WelraroManager.startChat(activity!!, initiateChat!!, getSilentmessage())
                            } else {
                                DialogUtil.showLongToast(status.description!!)
                            }
                        } else {
                            // A success whose payload has no status object is treated like
                            // statusCode 0, and the chat starts.
                            WelraroManager.startChat(activity!!, initiateChat!!, getSilentmessage())
                        }
                    } else if (null != initiateChat) {
                        WelraroManager.startChat(activity!!, initiateChat!!, getSilentmessage())
                    }
                } else if (it!!.status == DataCallback.FAILURE) {
                    // On failure, the fail event is pushed, and the error snackbar appears only
                    // while mActivity is set.
                    pushChatInitFailEvent()
                    mActivity?.let { activity ->
                        ErrorMessageDisplayHandler.showErrorSnackBar(activity)
                    }

                }
            }
        })
    }

    /**
     * All three conditions must hold. For example, an empty callbackMessage hides the row even
     * when the remote call-me-back switch is on.
     */
    private fun isCallMeBackEnabled(): Boolean {

        return qaItem != null && !TextUtils.isEmpty(qaItem?.callbackMessage)
                && CCUtils.isCallMeBackEnabled()
    }

    /**
     * Same rule as isCallMeBackEnabled, using chatMessage and the Welraro chat switch.
     */
    private fun isChatEnabled(): Boolean {
        return qaItem != null && !TextUtils.isEmpty(qaItem?.chatMessage)
                && WelraroManager.isChatEnabled()
    }

    /**
     * Pushed from the call-me-back tap. All order-related analytics here share the same guard: a
     * missing status, id or question item sends nothing.
     */
    private fun pushCallMeBtnClickEvent() {
        if (TextUtils.isEmpty(orderStatus) || TextUtils.isEmpty(orderId) || qaItem == null) {
            return
        }

        // For example, id A1, status Delivered and question Where is my order give
        // PO_Callback_Clicked_A1_Delivered_Where is my order.
        val eventInfo = "PO_Callback_Clicked_" + orderId + '_' + orderStatus + '_' + qaItem?.question
        AnalyticsManager.getInstance().gtmEvents.
            pushEvent("screenInteraction", "Selfcare \u2013 Post order callback init",
                      eventInfo, "contact us screen")
    }

    private fun pushCallMeBtnEvent() {
        if (TextUtils.isEmpty(orderStatus) || TextUtils.isEmpty(orderId) || qaItem == null) {
            return
        }

        // The enabled flag is embedded as true or false, for example
        // PO_Callback_false_A1_Delivered_Where is my order when the row is hidden.
        val eventInfo = "PO_Callback_" + isCallMeBackEnabled() + '_' + orderId + '_' + orderStatus + '_' + qaItem?.question

        AnalyticsManager.getInstance().gtmEvents.
            pushEvent("screenInteraction", "Selfcare \u2013 Post order callback button displayed",
                      eventInfo, "contact us screen")
    }


    /**
     * Pushed when the chat button is tapped, just before the ViewModel is asked to initiate the
     * chat.
     */
    private fun pushChatBtnClickEvent() {
        if (TextUtils.isEmpty(orderStatus) || TextUtils.isEmpty(orderId) || qaItem == null) {
            return
        }
        val eventInfo = "PO_Chat_Clicked_" + orderId + '_' + orderStatus + '_' + qaItem?.question
        AnalyticsManager.getInstance().gtmEvents.
            pushEvent("screenInteraction", "Selfcare \u2013 Post order chat init",
                      eventInfo, "contact us screen")
    }


    /**
     * Pushed on every view creation through handleChatUI, carrying whether the chat row is shown.
     */
    private fun pushChatBtnEvent() {
        if (TextUtils.isEmpty(orderStatus) || TextUtils.isEmpty(orderId) || qaItem == null) {
            return
        }
        val eventInfo = "PO_Chat_" + isChatEnabled() + '_' + orderId + '_' + orderStatus + '_' + qaItem?.question

        AnalyticsManager.getInstance().gtmEvents.
        pushEvent("screenInteraction", "Selfcare \u2013 Post order chat button displayed",
                  eventInfo, "contact us screen")
    }

    /**
     * Pushed by the observer on a successful initiation result, before statusCode is checked, so
     * it also fires when a nonzero code leads to a toast.
     */
    private fun pushChatInitEvent() {
        if (TextUtils.isEmpty(orderStatus) || TextUtils.isEmpty(orderId) || qaItem == null) {
            return
        }
        val eventInfo = "PO_Chat_InitSuccess_" + orderId + '_' + orderStatus + '_' + qaItem?.question
        AnalyticsManager.getInstance().gtmEvents.
            pushEvent("screenInteraction", "Selfcare \u2013 Post order chat init success",
                      eventInfo, "contact us screen")
    }

    /**
     * Sent through pushServiceErrorEvent rather than pushEvent, so it uses no screenInteraction
     * category.
     */
    private fun pushChatInitFailEvent() {
        if (TextUtils.isEmpty(orderStatus) || TextUtils.isEmpty(orderId) || qaItem == null) {
            return
        }
        val eventInfo = "PO_Chat_InitFail_" + orderId + '_' + orderStatus + '_' + qaItem?.question

        AnalyticsManager.getInstance().gtmEvents.
        pushServiceErrorEvent("Selfcare \u2013 Post order chat init unsuccessful", eventInfo, "contact us screen")
    }

    /**
     * A disabled button gets no listener here, so tapping it reaches no case in onClick and does
     * nothing.
     */
    private fun setChatBtnState(isEnable: Boolean, textView: TextView) {

        if (isEnable) {
            textView.alpha = 1F
            textView.setOnClickListener(this)
        } else {
            textView.alpha = .5F
        }
    }

    /**
     * An empty or null message leaves whatever text the layout already has.
     */
    private fun setChatInfoMessage(message: String?, textView: TextView) {
        if (!TextUtils.isEmpty(message)) {
            textView.text = message
        }
    }

    /**
     * Without a title argument, the layout's own text stays.
     */
    private fun setTileUI(view: View) {
        val titleTV: TextView = view.findViewById(R.id.row_cc_contactus_tv_title)
        if (!TextUtils.isEmpty(title)) {
            titleTV.text = title
        }
    }

    /**
     * ViewModel is taken from the activity, so fragments of the same activity share it. Welraro is
     * initialised and the observer registered before any chat click can call initiateChat.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an activity, the ViewModel is never created and no observer is registered, so
        // later chat taps are ignored.
        if (activity != null) {
            val factory: CCViewModelFactory = CCViewModelFactory.getVMInstance()
            // The repository is set on the factory before the provider asks it for a CCViewModel.
            // If the activity already holds a CCViewModel, the provider returns that existing
            // instance.
            factory.setRepo(CCRepo())
            ccViewModel = ViewModelProviders.of(activity!!, factory).get(CCViewModel::class.java)
            WelraroManager.initializeWelraro()
            initObservables()
        }
    }

    override fun onClick(v: View) {
        // Every tap is ignored once the host activity is gone or finishing.
        if (mActivity == null || mActivity?.isFinishing!!) {
            return
        }
        when (v.id) {
            // Tapping the view with the fragment's root id closes the host activity through the
            // interaction listener.
            R.id.fragment_cc_contactus -> ccFragmentInteractionListener?.finishActivity()
            R.id.cc_contactus_lbl_number_one -> {
                Utility.dialNumber(mActivity, mContactNumberOneTv.text.toString(), false)
            }
            R.id.cc_contactus_lbl_number_two -> {
                Utility.dialNumber(mActivity, mContactNumberTwoTv.text.toString(), false)
            }
            R.id.cc_contactus_tv_callme -> {
                // Builds the call-me-back screen's arguments, then opens CallMeActivity and
                // finishes this screen. The click event, order status, order id and product id are
                // added only when this fragment has arguments. The status and id come from the
                // fields read in onCreate, while the product id is copied straight from the
                // arguments.
                if (ccFragmentInteractionListener != null) {
                    val mBundle = Bundle()
                    arguments?.let { args ->
                        pushCallMeBtnClickEvent()
                        if (!TextUtils.isEmpty(orderStatus)) {
                            mBundle.putString("ORDER_STATUS", orderStatus)
                        }
                        if (!TextUtils.isEmpty(orderId)) {
                            mBundle.putString("ORDER_ID", orderId)
                        }
                        if (args.containsKey("PRODUCT_ID")) {
                            mBundle.putString("PRODUCT_ID", args.getString("PRODUCT_ID"))
                        }
                    }
                    // The question item is forwarded even when there are no arguments, under the
                    // same key onCreate reads.
                    qaItem?.let {
                        mBundle.putSerializable("CONTACT_US_QA_ITEM", it)
                    }
                    ccFragmentInteractionListener.openActivityAndFinish(mBundle, CallMeActivity::class.java)
                }
            }
            R.id.cc_contactus_tv_chat -> {
                // The tap does not return a result; the outcome arrives later through the observer
                // set up in initObservables.
                if (ccViewModel != null) {
                    pushChatBtnClickEvent()
                    ccViewModel?.initiateChat()
                }
            }
            R.id.cc_contactus_tv_emailid -> {
                // Opens an email to the configured care address with an empty subject and an empty
                // body.
                ShareUtils.sendEmail(mActivity, CCUtils.getCCEmailId(), "", "" , false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is read only when present. A question item of another type becomes null through
        // the safe cast, which then hides chat and call-me-back.
        arguments?.let {
            if (it.containsKey("CONTACT_US_TITLE")) {
                title = it.getString("CONTACT_US_TITLE")
            }
            if (it.containsKey("CONTACT_US_QA_ITEM")) {
                qaItem = it.getSerializable("CONTACT_US_QA_ITEM") as? CCItemDetailsQAModel.CCItemQALists
            }
            if (it.containsKey("ORDER_STATUS")) {
                orderStatus = it.getString("ORDER_STATUS")
            }
            if (it.containsKey("ORDER_ID")) {
                orderId = it.getString("ORDER_ID")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The revamp layout is the one that holds the cancelBtn looked up in onViewCreated.
        return if (RevampUtils.isRevampEnabled()) inflater.inflate(R.layout.fragment_cccontact_us_refresh, container, false)
        else inflater.inflate(R.layout.fragment_cccontact_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val emailTextView = view.findViewById<TextView>(R.id.cc_contactus_tv_emailid)
        val emailLayout = view.findViewById<View>(R.id.cc_contactus_layout_email)

        // The email row needs both the switch to be on and a non-empty address; otherwise it stays
        // hidden.
        if (CCUtils.isCCEmailIdEnable()) {
            val ccEmailID = CCUtils.getCCEmailId()
            if (ccEmailID.isEmpty()) {
                emailLayout.visibility = View.GONE
            } else {
                emailLayout.visibility = View.VISIBLE
                emailTextView.setOnClickListener(this)
                emailTextView.text = ccEmailID
            }
        } else {
            emailLayout.visibility = View.GONE
        }

        // The cancel button is only looked up under the revamp layout. It triggers a back press
        // unless the activity is finishing.
        if (RevampUtils.isRevampEnabled()) {
            val cancelBtn: View = view.findViewById(R.id.cancelBtn);
            cancelBtn.setOnClickListener {
                if (activity != null && !activity!!.isFinishing()) {
                    if (activity != null) {
                        activity!!.onBackPressed();
                    }
                }
            }
        }

        // Runs on every view creation, so each recreation of the view pushes the chat and
        // call-me-back "displayed" events again.
        setTileUI(view)
        handleContactNumberUI(view)
        handleChatUI(view)
        handleCallMeBackUI(view)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG: String = "CCContactUsFragment"
    }
}

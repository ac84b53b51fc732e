/*
 * Collects a call-back request and sends it, in two round trips through CCViewModel. Opening the
 * screen asks for the call-back info; its answer fills the language list and may disable the done
 * button. The done button sends the request, and a success closes the activity through the host.
 * The order details are read from the arguments in onCreate and only copied into the query. Each
 * observer skips callbacks that AppUtils.isValidDataCallback rejects, and it sets isNewData to
 * false on those it handles.
 */
package com.vallelia.ajio.ondemand.customercare.callmeback

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.CCRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ondemand.customercare.view.common.CCActivityFragmentListener
import com.vallelia.ajio.ondemand.customercare.view.fragment.CCBaseFragment
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModel
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModelFactory
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackInfo
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackStatus
import com.vallelia.ajio.services.datastorage.SecuredPreferences
import com.vallelia.ajio.services.query.QuerySubmitCallMeBack
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DataConstants
import unnamed.ViewModelHelper

/**
 * Request a call from customer care about an order's question: the mobile number (the signed-in
 * user's, changeable), the language of the call (those customer care offers) and a comment. The
 * call-back request is sent with the order, its status, the product and the question it is about.
 */
class CcCallMeFragment : CCBaseFragment() {

    private var ccViewModel: CCViewModel? = null

    private var mobileEt: EditText? = null
    private var mobileErrorTv: TextView? = null
    private var commentEt: EditText? = null
    private var characterTv: TextView? = null
    private var languageSpinner: Spinner? = null
    private var doneBtn: View? = null

    /**
     * The spinner's list, filled in place and followed by a notify to the adapter, rather than
     * making a new adapter.
     */
    private val languages = ArrayList<String>()
    private var orderId: String? = null
    private var orderStatus: String? = null
    private var productId: String? = null
    /**
     * Only its question is used, sent as the issue category.
     */
    private var qaItem: CCItemDetailsQAModel.CCItemQALists? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = it.getString(DataConstants.ORDER_ID)
            orderStatus = it.getString(DataConstants.ORDER_STATUS)
            productId = it.getString(PRODUCT_ID)
            // Anything that is not a CCItemQALists leaves this null, and the issue category is
            // then sent as null.
            qaItem = it.getSerializable(DataConstants.CONTACT_US_QA_ITEM) as? CCItemDetailsQAModel.CCItemQALists
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cc_callme, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobileEt = view.findViewById(R.id.cc_callme_et_mobile)
        mobileErrorTv = view.findViewById(R.id.cc_callme_lbl_mobile_error)
        commentEt = view.findViewById(R.id.cc_callme_et_comment)
        characterTv = view.findViewById(R.id.cc_callme_tv_character)
        languageSpinner = view.findViewById(R.id.cc_callme_spinner_language)
        doneBtn = view.findViewById(R.id.cc_callme_btn_done)
        progressView = view.findViewById(R.id.cc_callme_progress_bar)

        mobileErrorTv?.visibility = View.GONE
        progressView?.visibility = View.GONE
        // The signed-in user's number; "change" lets the user type another one.
        mobileEt?.setText(SecuredPreferences(AJIOApplication.getContext()).getUserPhoneNumber() ?: "")
        // Kept read-only until "change" is tapped.
        mobileEt?.isEnabled = false
        view.findViewById<View>(R.id.cc_callme_lbl_change).setOnClickListener {
            mobileEt?.isEnabled = true
            mobileEt?.requestFocus()
        }
        // The counter reads "0/200" before any typing; afterwards it shows the current length, for
        // example "37/200".
        updateCharacterCount(0)
        commentEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateCharacterCount(s?.length ?: 0)
            }
        })
        // The spinner starts empty and is filled when the info arrives.
        languageSpinner?.adapter = CallMeLanguageAdapter(view.context, R.layout.row_callme_spinner, languages)
        doneBtn?.setOnClickListener { submitRequest() }

        ccViewModel = ViewModelHelper.of(requireActivity(),
            CCViewModelFactory.getVMInstance().apply { setRepo(CCRepo()) }).get(CCViewModel::class.java)
        initObservables()
        // The loader stays shown until the info observer answers.
        startLoader()
        ccViewModel?.getCallMeBackInfo()
    }

    private fun initObservables() {
        val model = ccViewModel ?: return
        model.ccCallMeBackInfoMLD.observe(viewLifecycleOwner, Observer<DataCallback<CallMeBackInfo>> {
            // Rejected callbacks are ignored. Handled ones are marked so they are not acted on
            // again if redelivered.
            if (!AppUtils.isValidDataCallback(it)) return@Observer
            it.isNewData = false
            stopLoader()
            if (it.status == DataCallback.SUCCESS) {
                val info = it.data
                languages.clear()
                info?.languages?.let { list -> languages.addAll(list) }
                (languageSpinner?.adapter as? CallMeLanguageAdapter)?.notifyDataSetChanged()
                // Call-back closed: its message is shown and no request can be sent.
                if (info != null && !info.isCallBackEnabled) {
                    // The button is disabled and drawn at half opacity.
                    doneBtn?.isEnabled = false
                    doneBtn?.alpha = .5F
                    if (!TextUtils.isEmpty(info.message)) showToast(info.message)
                }
            } else if (it.status == DataCallback.FAILURE) {
                showToast(getString(R.string.something_wrong_msg))
            }
        })
        model.ccSubmitCallMeBackMLD.observe(viewLifecycleOwner, Observer<DataCallback<CallMeBackStatus>> {
            if (!AppUtils.isValidDataCallback(it)) return@Observer
            it.isNewData = false
            stopLoader()
            if (it.status == DataCallback.SUCCESS) {
                val message = it.data?.message
                // The server's message is shown if present; otherwise the request_a_call string is
                // shown.
                showToast(if (TextUtils.isEmpty(message)) getString(R.string.request_a_call) else message)
                // The activity is finished only on success. A failure keeps the form, so the user
                // can send again.
                ccFragmentInteractionListener?.finishActivity()
            } else if (it.status == DataCallback.FAILURE) {
                showToast(getString(R.string.something_wrong_msg))
            }
        })
    }

    /** A 10-digit mobile number is required; the language is the one chosen (if any were offered). */
    private fun submitRequest() {
        val mobile = mobileEt?.text?.toString()?.trim() ?: ""
        // The number must be exactly ten digits after trimming. " 9876543210 " passes; "98765
        // 43210" and "+919876543210" fail and show the error label.
        if (!MOBILE_NUMBER.matches(mobile)) {
            mobileErrorTv?.visibility = View.VISIBLE
            return
        }
        mobileErrorTv?.visibility = View.GONE
        val query = QuerySubmitCallMeBack()
        query.phoneNumber = mobile
        // Null when no languages were offered, since the spinner then has no selected item.
        query.language = languageSpinner?.selectedItem as? String
        query.orderNumber = orderId
        query.orderStatus = orderStatus
        query.productId = productId
        query.issueCategory = qaItem?.question
        // Every request from this screen is sent with the same intent value.
        query.interventionIntent = "POST_ORDER"
        query.comments = commentEt?.text?.toString()
        startLoader()
        ccViewModel?.submitCallMeBackDetail(query)
    }

    private fun updateCharacterCount(length: Int) {
        characterTv?.text = "$length/$MAX_COMMENT_LENGTH"
    }

    private fun showToast(message: String?) {
        // Without an attached activity, no toast is shown.
        val context = mActivity ?: return
        ccFragmentInteractionListener?.showToastNotification(context, message ?: "", Toast.LENGTH_SHORT)
    }

    companion object {
        const val TAG: String = "CcCallMeFragment"
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val MAX_COMMENT_LENGTH = 200
        /**
         * Regex.matches requires the whole string to match, so eleven digits fail as well.
         */
        private val MOBILE_NUMBER = Regex("\\d{10}")
    }
}

/*
 * Form screen of the IMPS refund where the user types an account number and IFSC code, and a
 * single tap sends them with the amount to ImpsViewModel. Arguments read in onCreate supply the
 * return id, amount, order code and two flags; onAttach takes the host as the
 * ReplaceFragmentCallback if it implements it. The view is built in code in onCreateView.
 * onViewCreated then routes every value of impsDataObservable to an ImpsAccountDetailsCallback
 * wrapping this fragment, which is where the reply to submitRequest arrives. The public views,
 * flags and helper methods are there for that callback to use, and the lifecycle flags record
 * whether the view or the fragment is gone.
 */
package com.vallelia.ajio.myaccount.order.imps

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.query.QueryImps
import com.vallelia.ajio.viewmodel.ImpsViewModel

/**
 * IMPS refund step where the user gives the bank account (number and IFSC) the refund goes to.
 * Opened with the return id, the IMPS amount and the order code of the return.
 */
class ImpsAccountDetailsFragment : Fragment() {

    /**
     * The host that shows the next step of the flow.
     */
    interface ReplaceFragmentCallback {
        val isWalletToBankFlow: Boolean
        fun replaceFragment(addToBackStack: Boolean, tag: String, fragment: Fragment)
    }

    /**
     * Null when the host activity does not implement ReplaceFragmentCallback.
     */
    var replaceFragmentCallback: ReplaceFragmentCallback? = null
    var ajioLoaderView: AjioLoaderView? = null
    var isReEnterBankAccountDetails = false
    var showBankDetailsReceived = false
    var isViewDestroyed = false
    var isFragmentRemoved = false

    /** -1 when no IMPS amount is set. */
    var impsAmount = -1.0F
    var availableCash = 0.0F
    var tvTransferableCash: TextView? = null
    var transferableCashLayout: View? = null
    var tvImpsAmount: TextView? = null
    var tvAjioCashAvailable: TextView? = null

    private var etAccountNumber: EditText? = null
    private var etIfsc: EditText? = null
    private var btnSubmit: Button? = null
    private var returnId: String? = null
    private var orderCode: String? = null
    /**
     * Scoped to this fragment, so it is a separate instance from the impsViewModel that
     * ReturnImpsActivity holds.
     */
    private val impsViewModel: ImpsViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        replaceFragmentCallback = context as? ReplaceFragmentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            returnId = it.getString("RETURN_ID")
            // A missing key falls back to -1, the same "no amount" value as the field's default.
            // With no arguments at all, every field keeps its default.
            impsAmount = it.getFloat("IMPS_AMOUNT", -1.0F)
            orderCode = it.getString("IMPS_ORDER_CODE")
            // ReturnImpsActivity passes its whole intent extras as these arguments, so both flags
            // come straight from the launching intent.
            isReEnterBankAccountDetails = it.getBoolean(RE_ENTER_BANK_ACCOUNT_DETAILS, false)
            showBankDetailsReceived = it.getBoolean(SHOW_BANK_DETAILS_RECEIVED, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tvImpsAmount = TextView(context).also { root.addView(it) }
        // Starts GONE, and nothing in this class shows it. Code that receives
        // transferableCashLayout decides when it appears.
        val cashLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        tvTransferableCash = TextView(context).also { cashLayout.addView(it) }
        tvAjioCashAvailable = TextView(context).also { cashLayout.addView(it) }
        transferableCashLayout = cashLayout
        root.addView(cashLayout)
        // The ids let Android save and restore the typed text when the view is recreated, because
        // views without an id are skipped by state saving.
        etAccountNumber = EditText(context).also { it.id = R.id.et_refund_accountnumber; root.addView(it) }
        etIfsc = EditText(context).also { it.id = R.id.et_refund_ifsccode; root.addView(it) }
        btnSubmit = Button(context).also {
            it.id = R.id.submit_btn
            it.setOnClickListener { submitRequest() }
            root.addView(it)
        }
        ajioLoaderView = AjioLoaderView(context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here because a fragment whose view was destroyed can get a new view later, for
        // example when it comes back from the back stack.
        isViewDestroyed = false
        val callback = ImpsAccountDetailsCallback(this)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, and a
        // fresh callback is registered each time a new view is created.
        impsViewModel.impsDataObservable.observe(viewLifecycleOwner) { callback(it) }
    }

    /**
     * Sends the bank details with the return's IMPS amount.
     */
    fun submitRequest() {
        val userInformation = UserInformation.getInstance(requireContext().applicationContext)
        val queryImps = QueryImps()
        // Trimmed input is sent; an empty field gives "" and not null.
        queryImps.extnBeneAccNo = etAccountNumber?.text?.toString()?.trim()
        queryImps.extnBeneIFSC = etIfsc?.text?.toString()?.trim()
        queryImps.extnBeneMobileNo = userInformation.userPhoneNumber
        queryImps.extnBeneCustomerMailId = userInformation.userEmailId
        // Float.toString gives, for example, "1250.5" for 1250.5F and "-1.0" when no amount was
        // set. From 10^7 upward it uses E notation, for example "1.0E7".
        queryImps.extnAmount = impsAmount.toString()
        queryImps.extnSalesOrderNo = orderCode
        queryImps.extnReturnOrderNo = returnId
        // The loader is started before the request; stopping it is left to whoever handles the
        // reply.
        ajioLoaderView?.startLoader()
        impsViewModel.getImps(queryImps)
    }

    fun showFailureDialog(message: String?) {
        // Returns without showing anything when the fragment is no longer attached to a context.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * "label amount", the amount in the given colour unless the colour is -1.
     */
    fun setTransferableAmount(amount: String, label: String, color: Int): Spannable {
        val text = SpannableString("$label $amount")
        if (color != -1) {
            // The span starts one past the label to skip the joining space. For label
            // "Transferable:" (13 chars) and amount "₹500", the text is 18 chars and chars 14 to
            // 18 are coloured. Since -1 is also the int for opaque white, white cannot be
            // requested.
            text.setSpan(ForegroundColorSpan(color), label.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    fun enableDisableFields(enable: Boolean, alpha: Float) {
        // Both fields and the button change together, and views that are not yet created are
        // skipped.
        listOf<View?>(etAccountNumber, etIfsc, btnSubmit).forEach {
            it?.isEnabled = enable
            it?.alpha = alpha
        }
    }

    /**
     * The user's account details were updated elsewhere: the form may be sent again.
     */
    fun onAccountDetailsUpdated() {
        enableDisableFields(true, 1.0F)
    }

    override fun onDestroyView() {
        // Set before super so the flag is already true while the rest of the teardown runs.
        isViewDestroyed = true
        super.onDestroyView()
    }

    override fun onDestroy() {
        isFragmentRemoved = true
        super.onDestroy()
    }

    companion object {
        /**
         * Key shared by the arguments, ReturnImpsActivity's intent extras and the result intent it
         * sets.
         */
        const val RE_ENTER_BANK_ACCOUNT_DETAILS = "RE_ENTER_BANK_ACCOUNT_DETAILS"
        const val SHOW_BANK_DETAILS_RECEIVED = "SHOW_BANK_DETAILS_RECEIVED"
    }
}

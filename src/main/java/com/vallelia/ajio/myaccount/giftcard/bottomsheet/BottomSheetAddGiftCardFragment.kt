/*
 * Arguments from newInstance set the mode and analytics fields in onCreate, and the whole view is
 * built in code. onSubmit checks the fields and the network, locks the submit button, and asks
 * AjioGiftCardVM for the card. Answers arrive through ajioGiftCardLD and are handed to
 * GiftCardAddCallbackLambda with this fragment. hideProgressBar, displayErrorMessage and
 * showSuccessDialog are public steps for unlocking the button, showing a refusal or opening the
 * next sheet.
 */
package com.vallelia.ajio.myaccount.giftcard.bottomsheet

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.drarorel.ril.core.utils.NetworkUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.giftcard.AJIOGiftCardListener
import com.vallelia.ajio.myaccount.giftcard.AjioGiftCardEvents
import com.vallelia.ajio.myaccount.giftcard.viewmodel.AjioGiftCardVM
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel
import com.vallelia.ajio.utility.UiUtils
import unnamed.AccessibilityActionRunnable
import unnamed.GiftCardAddCallbackLambda

/**
 * Takes a gift card's number and PIN, then either adds the card to the wallet (isAddGiftCard) or
 * checks its balance. A card added opens the success sheet; a balance opens the balance sheet,
 * from which the card can still be added. Refusals and failures show under the fields.
 */
class BottomSheetAddGiftCardFragment : BottomSheetDialogFragment() {

    private lateinit var ajioGiftCardVM: AjioGiftCardVM
    /**
     * Optional. While it is null, the success path still opens the next sheet, but no listener is
     * told of the redemption.
     */
    private var ajioGiftCardListener: AJIOGiftCardListener? = null
    /** Add the card to the wallet (true) or only check its balance (false). */
    var isAddGiftCard: Boolean = true
    /** The sheet's title says "add to wallet" when true, "check balance" otherwise. */
    var isAddWallet: Boolean = true
    /** The page the sheet was opened from, as the analytics name it (e.g. "wallet screen"). */
    var calledFrom: String = ""
    /**
     * Passed unchanged to whichever sheet opens next.
     */
    var walletTypeString: String = ""
    /**
     * Holds the number and PIN from the last submit, replaced each time. The balance sheet
     * receives them together with the model.
     */
    private var cardDetails: HashMap<String, String> = HashMap()

    private lateinit var cardNumberView: EditText
    private lateinit var cardPinView: EditText
    private lateinit var errorMessageView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var submitView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves add mode on, the same default as the fields above.
            isAddGiftCard = it.getBoolean(IS_ADD_GIFT_CARD, true)
            // isAddWallet is copied from isAddGiftCard, so with newInstance the title and the
            // submit label follow the same mode.
            isAddWallet = isAddGiftCard
            calledFrom = it.getString(CALLED_FROM) ?: ""
            walletTypeString = it.getString(WALLET_TYPE) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = ConstraintLayout(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        val title = TextView(context).apply {
            text = UiUtils.getString(if (isAddWallet) R.string.ag_add_wallet_dialog_title else R.string.ag_check_balance_dialog_title)
        }
        cardNumberView = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        cardPinView = EditText(context).apply {
            // The password variation masks the PIN while keeping the numeric keyboard.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        // INVISIBLE rather than GONE keeps the line's space, so the fields do not shift when an
        // error appears.
        errorMessageView = TextView(context).apply { visibility = View.INVISIBLE }
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        submitView = TextView(context).apply {
            setPadding(0, 32, 0, 0)
            setOnClickListener { onSubmit() }
        }
        val close = TextView(context).apply {
            text = UiUtils.getString(R.string.close)
            setPadding(0, 32, 0, 0)
            // dismissAllowingStateLoss does not throw when the activity state has already been
            // saved.
            setOnClickListener { dismissAllowingStateLoss() }
        }
        listOf(title, cardNumberView, cardPinView, errorMessageView, progressBar, submitView, close).forEach { content.addView(it) }
        root.addView(content)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, after the view exists, and scoped to this fragment.
        ajioGiftCardVM = ViewModelProvider(this)[AjioGiftCardVM::class.java]
        // Bound to viewLifecycleOwner, so answers arriving after the view is destroyed are not
        // delivered to it.
        ajioGiftCardVM.ajioGiftCardLD.observe(viewLifecycleOwner) { GiftCardAddCallbackLambda(this).invoke(it) }
        // submitView is created without text, so this call gives it its label and makes it
        // clickable.
        hideProgressBar()
        // TalkBack announces the sheet as an alert and starts reading at its title.
        view.post(AccessibilityActionRunnable(this, view as ConstraintLayout, 2))
    }

    private fun onSubmit() {
        // Trimmed before the empty check, so input of only spaces counts as empty.
        val cardNumber = cardNumberView.text?.toString()?.trim() ?: ""
        val cardPin = cardPinView.text?.toString()?.trim() ?: ""
        if (cardNumber.isEmpty() || cardPin.isEmpty()) {
            displayErrorMessage(UiUtils.getString(R.string.something_wrong_msg))
            return
        }
        // When offline, only a toast appears: the button is not locked and no request is made.
        if (!NetworkUtil.isConnectedToInternet(AJIOApplication.context)) {
            val errorInternetSubTitle = UiUtils.getString(R.string.pesdk_internet_alert_msg)
            // The subtitle is formatted into acc_error_message to build the second toast text.
            val errorMessage = String.format(UiUtils.getString(R.string.acc_error_message), errorInternetSubTitle)
            UiUtils.showShortToast(errorInternetSubTitle, errorMessage)
            return
        }
        // A fresh map on each submit, so the balance sheet never gets a mix of old and new values.
        cardDetails = hashMapOf("cardNumber" to cardNumber, "cardPin" to cardPin)
        errorMessageView.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        // Clearing the label and blocking clicks stop repeat requests while one is pending.
        submitView.text = ""
        submitView.isClickable = false
        // No result is returned here. It comes back through the LiveData observed in
        // onViewCreated.
        ajioGiftCardVM.fetchGiftCardData(isAddGiftCard, cardDetails)
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
        submitView.text = UiUtils.getString(
            if (isAddGiftCard) R.string.ag_add_wallet_dialog_title else R.string.ag_check_balance_dialog_title
        )
        submitView.isClickable = true
    }

    /**
     * The message stays visible until the next valid submit hides it.
     */
    fun displayErrorMessage(message: String) {
        errorMessageView.visibility = View.VISIBLE
        errorMessageView.text = message
    }

    /** Shown through the activity's manager, since this sheet is dismissed first. */
    fun showSuccessDialog(model: AjioGiftCardModel) {
        // Without an attached activity nothing happens, not even the analytics event.
        val fragmentManager = activity?.supportFragmentManager ?: return
        // The event fires in both modes, before the branch.
        AjioGiftCardEvents.addCardAPISuccessEvent(model, isAddGiftCard, calledFrom)
        if (isAddGiftCard) {
            // The listener hears of the redemption before the success sheet is shown.
            ajioGiftCardListener?.displayGiftCardRedemption(model)
            val successFragment = BottomSheetSuccessCardFragment()
            successFragment.setGiftCardResponse(model)
            successFragment.setPageFrom(calledFrom)
            successFragment.setWalletText(walletTypeString)
            successFragment.show(fragmentManager, "SuccessGiftCardDialog")
        } else {
            val balanceFragment = BottomSheetBalanceCardFragment()
            balanceFragment.setGiftCardResponse(model, cardDetails)
            // The listener is forwarded only when one was set.
            ajioGiftCardListener?.let { balanceFragment.setListener(it) }
            balanceFragment.setWalletText(walletTypeString)
            balanceFragment.show(fragmentManager, "BalanceGiftCardDialog")
        }
    }

    fun setListener(ajioGiftCardListener: AJIOGiftCardListener) {
        this.ajioGiftCardListener = ajioGiftCardListener
    }

    companion object {
        const val TAG = "BottomSheetAddGiftCardFragment"
        private const val IS_ADD_GIFT_CARD = "is_add_gift_card"
        private const val CALLED_FROM = "called_from"
        private const val WALLET_TYPE = "wallet_type"

        fun newInstance(isAddGiftCard: Boolean, calledFrom: String, walletTypeString: String): BottomSheetAddGiftCardFragment =
            BottomSheetAddGiftCardFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_ADD_GIFT_CARD, isAddGiftCard)
                    putString(CALLED_FROM, calledFrom)
                    putString(WALLET_TYPE, walletTypeString)
                }
            }
    }
}

/*
 * Shows a gift card's balance and expiry date in a bottom sheet and lets the user add the card to
 * a wallet. The host passes in the card model, the card details map, the wallet label and a
 * listener through the setters before the sheet is shown, and onViewCreated renders them. When the
 * device is online, tapping the add button locks it, shows a progress bar and asks the view model
 * to fetch gift card data with those details. It then observes the view model's LiveData. The
 * response either shows an inline error, or notifies the listener and opens a success sheet.
 */
package com.vallelia.ajio.myaccount.giftcard.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drarorel.ril.core.utils.AjioDateUtil
import com.drarorel.ril.core.utils.NetworkUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.RowAwAjioGiftBalanceBottomSheetBinding
import com.vallelia.ajio.myaccount.giftcard.AJIOGiftCardListener
import com.vallelia.ajio.myaccount.giftcard.AjioGiftCardEvents
import com.vallelia.ajio.myaccount.giftcard.viewmodel.AjioGiftCardVM
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.invisible
import com.vallelia.ajio.utility.visible
import kotlin.math.roundToInt
import unnamed.InteropUtils

class BottomSheetBalanceCardFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: RowAwAjioGiftBalanceBottomSheetBinding
    private lateinit var ajioGiftCardVM: AjioGiftCardVM
    private lateinit var ajioGiftCardListener: AJIOGiftCardListener
    /**
     * Passed unchanged to fetchGiftCardData, and stays null unless setGiftCardResponse was called.
     */
    var cardDetails: HashMap<String, String>? = null
    var giftCardModel: AjioGiftCardModel? = null
    /**
     * Must be set through setWalletText before the view is created, because onViewCreated,
     * hideProgressBar and showSuccessDialog all read it.
     */
    private lateinit var walletTypeString: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        InteropUtils.setSheetShowListener(12, dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.row_aw_ajio_gift_balance_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so its LiveData and any pending result last
        // only as long as this sheet.
        ajioGiftCardVM = ViewModelProvider(this)[AjioGiftCardVM::class.java]
        binding = RowAwAjioGiftBalanceBottomSheetBinding.bind(view)

        binding.closeDialog.setOnClickListener(this)
        binding.agAddToWallet.setOnClickListener(this)

        // The amount is rounded before formatting, so 499.6 is passed as 500.0f. If the model or
        // amount is null, the balance keeps the layout's default text.
        giftCardModel?.amount?.let {
            binding.agGiftCardBalance.text = PriceFormattingUtils.getRsSymbolFormattedString2(it.roundToInt().toFloat())
        }
        giftCardModel?.let {
            // cardExpiryDate is read as epoch milliseconds and formatted as day, short month name
            // and year.
            val expiryDate = AjioDateUtil.formatDateFromMillisecond(it.cardExpiryDate, "dd MMM, yyyy")
            binding.agGiftCardExpireDate.text = UiUtils.getString(R.string.ag_valid_till, expiryDate)
        }
        binding.agAddToWallet.text = UiUtils.getString(R.string.ag_add_wallet_dialog_button_text, walletTypeString)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Dismissing while allowing state loss lets the close tap work even after the host's
            // state has been saved.
            binding.closeDialog -> {
                dismissAllowingStateLoss()
            }
            binding.agAddToWallet -> {
                //APiCall
                if (NetworkUtil.isConnectedToInternet(AJIOApplication.context)) {
                    binding.agGiftCardProgressBar.visible()
                    binding.agErrorMessage.invisible()
                    // The label is cleared so only the progress bar shows inside the button.
                    // Disabling clicks blocks repeat requests until hideProgressBar turns them
                    // back on.
                    binding.agAddToWallet.text = ""
                    binding.agAddToWallet.isClickable = false
                    ajioGiftCardVM.fetchGiftCardData(true, cardDetails)
                    // The guard registers a single observer, so tapping again after an error does
                    // not stack observers that would each handle the same result.
                    if (!ajioGiftCardVM.ajioGiftCardLD.hasObservers()) ajioGiftCardVM.ajioGiftCardLD.observe(viewLifecycleOwner) {
                        hideProgressBar()
                        val error = it?.error
                        // The error is checked before the data, so a response carrying both shows
                        // only the error message.
                        if (error != null) {
                            displayErrorMessage(String.format(UiUtils.getString(R.string.acc_error_message), error.errorMessage?.message))
                        } else if (it?.data != null) {
                            showSuccessDialog(it.data!!)
                        }
                    }

                } else {
                    // When offline, only a toast is shown: no request is made and the button stays
                    // enabled.
                    val errorInternetSubTitle = UiUtils.getString(R.string.pesdk_internet_alert_msg)
                    val errorMessage = String.format(UiUtils.getString(R.string.acc_error_message), errorInternetSubTitle)
                    UiUtils.showShortToast(errorInternetSubTitle, errorMessage)
                }
            }
        }
    }

    private fun displayErrorMessage(message: String) {
        binding.agErrorMessage.visible()
        binding.agErrorMessage.text = message
    }

    private fun hideProgressBar() {
        // Restores the label that was cleared before the request.
        binding.agAddToWallet.text = UiUtils.getString(R.string.ag_add_wallet_dialog_button_text, walletTypeString)
        binding.agGiftCardProgressBar.gone()
        binding.agAddToWallet.isClickable = true
    }

    private fun showSuccessDialog(model: AjioGiftCardModel) {
        AjioGiftCardEvents.balanceCartAPISuccessEvent(model)
        // setListener must have been called first, because the listener is lateinit.
        ajioGiftCardListener.displayGiftCardRedemption(model)
        val successFragment = BottomSheetSuccessCardFragment()
        successFragment.setGiftCardResponse(model)
        successFragment.setPageFrom("wallet screen")
        successFragment.setWalletText(walletTypeString)
        // The success sheet is attached to the activity's fragment manager rather than to this
        // sheet.
        successFragment.show(requireActivity().supportFragmentManager, "SuccessGiftCardDialog")
    }

    /**
     * Meant to be called before the sheet is shown, since onViewCreated reads the model once.
     */
    fun setGiftCardResponse(data: AjioGiftCardModel?, cardDetails: HashMap<String, String>) {
        giftCardModel = data
        this.cardDetails = cardDetails
    }

    fun setListener(ajioGiftCardListener: AJIOGiftCardListener) {
        this.ajioGiftCardListener = ajioGiftCardListener
    }

    fun setWalletText(walletTypeString: String) {
        this.walletTypeString = walletTypeString
    }
}

package com.vallelia.ajio.payment.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.PEProgressView
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.CardType
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.BinRequest
import com.vallelia.ajio.services.data.Payment.BinResponse
import com.vallelia.ajio.services.data.Payment.Card
import com.vallelia.ajio.services.data.Payment.Error
import com.vallelia.ajio.services.data.Payment.Loyalty
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.PayNowRequest
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.web.CustomWebViewActivity
import unnamed.CardFormClickListener
import unnamed.ChoiceClickListener
import unnamed.CvvInfoClickListener
import unnamed.ExpiryMonthClickListener
import unnamed.ExpiryYearClickListener
import unnamed.FocusChangeDispatcher
import unnamed.LoyaltyToggleClickListener
import unnamed.PayNowCallbackHandler
import unnamed.PesdkAddCardCallbackLambda

/**
 * The new-card form of the payment screen: the number is grouped as typed (CardNumberTextWatcher),
 * its first eight digits ask for the card's network and loyalty status (BIN), a valid number asks
 * for the price, and paying sends the card with the pay-now request. A card that is to be saved
 * asks for the RBI consent first (SecureCardDetailsFragment). The answers come back through
 * PesdkAddCardCallbackLambda (0 loyalty balance, 1 pay-now, 2 price, 3 BIN, 4 OTP transaction).
 */
class PesdkAddCardFragment : Fragment() {

    companion object {
        const val TAG = "PesdkAddCardFragment"

        /** The request code of the bank's page (3-D secure). */
        private const val WEB_REQUEST_CODE = 1004

        fun newInstance(args: Bundle?): PesdkAddCardFragment = PesdkAddCardFragment().apply { arguments = args }
    }

    private val peSharedViewModel: PESharedViewModel by createViewModelLazy(
        PESharedViewModel::class,
        PesdkAddCardViewModelStoreProducer(this)::invoke,
        PesdkAddCardCreationExtrasProducer(null, this)::invoke,
        PesdkAddCardViewModelFactoryProducer(this)::invoke
    )

    @get:JvmName("paymentViewModelValue")
    val paymentViewModel: PaymentViewModel by viewModels()

    fun getPaymentViewModel(): PaymentViewModel = paymentViewModel

    fun sharedViewModel(): PESharedViewModel = peSharedViewModel

    fun getPaymentData(): PESharedViewModel = peSharedViewModel

    /** The payment screen, which goes back when the transaction ends here. */
    val navigationClickListener: OnNavigationClickListener
        get() = (parentFragment as? OnNavigationClickListener) ?: requireActivity() as OnNavigationClickListener

    lateinit var numberEt: EditText
    lateinit var expiremonthEt: TextView
    lateinit var expireyearEt: TextView
    lateinit var nameEt: EditText
    lateinit var cvvEt: EditText
    lateinit var checkBox: CheckBox
    lateinit var progressView: PEProgressView
    lateinit var txtInvalidCardNumber: View
    lateinit var txtExpiryMonthError: View
    lateinit var txtExpiryYearError: View
    private var txtCardNameError: View? = null
    private var txtCvvError: View? = null
    private var cardTypeImage: ImageView? = null
    private var loyaltyLayout: View? = null
    private var loyaltyBalanceTv: TextView? = null
    private var loyaltyCb: CheckBox? = null

    /** The BIN answer for the number typed in. */
    var binResponse: BinResponse? = null
    var binInfo: BinResponse?
        get() = binResponse
        set(value) { binResponse = value }

    /** The card's network and icon, as the BIN answer gives them. */
    val cardEntity: BinResponse?
        get() = binResponse

    /** The icon of the card's network while it is shown. */
    var cardImage: String? = null
    var cardType: CardType? = null

    var priceValidation: PriceValidation? = null
    var priceInfo: PriceValidation?
        get() = priceValidation
        set(value) { priceValidation = value }

    /** The loyalty (LR) balance of the card, when it has one. */
    var lpStoredCardBalance: LpStoredCardBalance? = null
    var loyaltyBalance: LpStoredCardBalance?
        get() = lpStoredCardBalance
        set(value) { lpStoredCardBalance = value }
    val loyaltyCardBalance: LpStoredCardBalance?
        get() = lpStoredCardBalance
    var lpError: Error? = null
    /** The mobile number the loyalty balance is registered to, once the customer gave it. */
    var loyaltyMobile: String? = null

    var payNowResponse: PayNowResponse? = null
    var payNowClick = false

    /** The card as the form holds it after fetchInputFields. */
    private var card: Card? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.pesdk_fragment_add_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PaymentAnalyticsManager.sendOpenScreenEvent("credit / debit card page")
        numberEt = view.findViewById(R.id.card_number_et)
        expiremonthEt = view.findViewById(R.id.expiry_month_et)
        expireyearEt = view.findViewById(R.id.expiry_year_et)
        nameEt = view.findViewById(R.id.card_name_et)
        cvvEt = view.findViewById(R.id.card_cvv_et)
        checkBox = view.findViewById(R.id.enroll_check_box)
        progressView = view.findViewById(R.id.payment_progress_bar)
        txtInvalidCardNumber = view.findViewById(R.id.txt_invalid_card_error)
        txtExpiryMonthError = view.findViewById(R.id.txt_expiry_month_error)
        txtExpiryYearError = view.findViewById(R.id.txt_expiry_year_error)
        txtCardNameError = view.findViewById(R.id.txt_card_name_error)
        txtCvvError = view.findViewById(R.id.txt_cvv_error)
        cardTypeImage = view.findViewById(R.id.card_number_img)
        loyaltyLayout = view.findViewById(R.id.card_lr_layout)
        loyaltyBalanceTv = view.findViewById(R.id.tv_lr_balance)
        loyaltyCb = view.findViewById(R.id.lr_check_box)

        numberEt.addTextChangedListener(CardNumberTextWatcher(this))
        numberEt.onFocusChangeListener = FocusChangeDispatcher(this, 5)
        expiremonthEt.setOnClickListener(ExpiryMonthClickListener(this))
        expireyearEt.setOnClickListener(ExpiryYearClickListener(this))
        view.findViewById<View>(R.id.cvv_detail)?.setOnClickListener(CvvInfoClickListener(this))
        loyaltyCb?.setOnClickListener(LoyaltyToggleClickListener(this))
        view.findViewById<View>(R.id.proceed_btn_tv)?.setOnClickListener(CardFormClickListener(this))

        paymentViewModel.lpBalanceData.observe(viewLifecycleOwner, PesdkAddCardCallbackLambda(this, 0)::invoke)
        paymentViewModel.payNowData.observe(viewLifecycleOwner, PesdkAddCardCallbackLambda(this, 1)::invoke)
        paymentViewModel.calculatePriceData.observe(viewLifecycleOwner, PesdkAddCardCallbackLambda(this, 2)::invoke)
        paymentViewModel.binInfoData.observe(viewLifecycleOwner, PesdkAddCardCallbackLambda(this, 3)::invoke)
        paymentViewModel.lpOtpData.observe(viewLifecycleOwner, PesdkAddCardCallbackLambda(this, 4)::invoke)
        paymentViewModel.payNowHtmlData.observe(viewLifecycleOwner, PayNowCallbackHandler(this)::invoke)
        updateLoyaltyView()
    }

    /** The digits of a number as typed (spaces between the groups removed). */
    fun normalizeCardNumber(number: String): String = number.replace("\\s".toRegex(), "")

    fun sanitizeCardNumber(number: String): String = normalizeCardNumber(number)

    /** 12 to 19 digits that pass the Luhn check. */
    fun isValidCardNumber(number: String): Boolean {
        if (number.length < 12 || number.length > 19 || !number.all { it.isDigit() }) return false
        var sum = 0
        var double = false
        for (i in number.indices.reversed()) {
            var digit = number[i] - '0'
            if (double) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
            double = !double
        }
        return sum % 10 == 0
    }

    fun format4_4_4_4(sb: StringBuilder): String = group(sb, intArrayOf(4, 4, 4, 4, 3))

    fun format4_6_5(sb: StringBuilder): String = group(sb, intArrayOf(4, 6, 5))

    fun format4_6_4(sb: StringBuilder): String = group(sb, intArrayOf(4, 6, 4))

    /** The digits in groups of the given sizes, a space between groups; digits past the last group are dropped. */
    private fun group(sb: StringBuilder, sizes: IntArray): String {
        val digits = sb.toString()
        val out = StringBuilder()
        var start = 0
        for (size in sizes) {
            if (start >= digits.length) break
            if (out.isNotEmpty()) out.append(' ')
            val end = minOf(start + size, digits.length)
            out.append(digits, start, end)
            start = end
        }
        return out.toString()
    }

    fun getBinInfo(request: BinRequest) {
        paymentViewModel.getBinInfo(request, peSharedViewModel.tenantResponse)
    }

    fun setCardType(data: BinResponse) {
        cardImage = data.iconUrl
        cardTypeImage?.visible()
    }

    fun removeCardType() {
        cardImage = null
        cardTypeImage?.setImageDrawable(null)
        cardTypeImage?.gone()
    }

    /** The price of the card typed in, with its loyalty points while they are chosen. */
    fun calculatePrice() {
        val number = sanitizeCardNumber(numberEt.text.toString())
        val request = PriceRequest(cardNumber = number, paymentInstrument = ConstantUtils.InstrumentTypeCard)
        val balance = lpStoredCardBalance
        if (balance != null && balance.isSelected) {
            request.loyalty = Loyalty(loyaltyPoints = balance.loyaltyPoints ?: 0f)
            request.customer = peSharedViewModel.tenantResponse?.customer
            request.isLRManaged = balance.isLRManaged
        }
        progressView.show()
        paymentViewModel.priceRequest(request, peSharedViewModel.paymentInstruments, peSharedViewModel.tenantResponse,
            CalculatePriceRequestType.ADD_CARD, peSharedViewModel.internalWalletSelectedViews)
    }

    /** The amounts of the price check on the pay button; no check clears them. */
    fun refreshPrice(priceValidation: PriceValidation?) {
        val netPayable = priceValidation?.priceSplitup?.netPayableAmount ?: peSharedViewModel.netPayable
        view?.findViewById<TextView>(R.id.proceed_btn_tv)?.text =
            getString(R.string.amount_payable, PriceFormattingUtils.getRsSymbolFormattedString(netPayable))
    }

    /** The loyalty row shows only for a card that has a loyalty balance. */
    fun updateLoyaltyView() {
        val balance = lpStoredCardBalance
        if (balance == null) {
            loyaltyLayout?.gone()
            return
        }
        loyaltyLayout?.visible()
        loyaltyCb?.isChecked = balance.isSelected
        loyaltyBalanceTv?.text = (balance.loyaltyPoints ?: 0f).toString()
    }

    fun onLpBalanceUpdated() {
        updateLoyaltyView()
    }

    /** The amount typed as a number (0 when it is none). */
    fun parseAmount(text: String): Float = sanitizeCardNumber(text).toFloatOrNull() ?: 0f

    /** Reprices with the loyalty points chosen. */
    fun applyLoyaltyAmount(amount: Float) {
        if (amount > 0f) calculatePrice()
    }

    fun onLoyaltySelected() {
        lpStoredCardBalance?.isSelected = true
        updateLoyaltyView()
        calculatePrice()
    }

    fun onLoyaltyDeSelected() {
        lpStoredCardBalance?.isSelected = false
        updateLoyaltyView()
        calculatePrice()
    }

    /** The month or year list; the choice goes to its field (ChoiceClickListener). */
    fun showExpiryPicker(mode: String) {
        val activity = activity ?: return
        val values: Array<String> = if (mode.equals("month", ignoreCase = true)) {
            Array(12) { String.format("%02d", it + 1) }
        } else {
            val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
            Array(20) { (year + it).toString() }
        }
        val listView = ListView(activity)
        listView.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, values)
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        val dialog = Dialog(activity)
        val apply = TextView(activity).apply {
            text = getString(R.string.select)
            setPadding(48, 32, 48, 32)
        }
        apply.setOnClickListener(ChoiceClickListener(listView, dialog, mode, this, values))
        dialog.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(apply)
        })
        dialog.show()
    }

    /** Reads and checks the form; each field that fails shows its error. */
    fun fetchInputFields(): Boolean {
        val number = sanitizeCardNumber(numberEt.text.toString())
        val month = expiremonthEt.text.toString()
        val year = expireyearEt.text.toString()
        val name = nameEt.text.toString().trim()
        val cvv = cvvEt.text.toString()
        var valid = true
        if (!isValidCardNumber(number)) { txtInvalidCardNumber.visible(); valid = false }
        if (month.isEmpty()) { txtExpiryMonthError.visible(); valid = false }
        if (year.isEmpty()) { txtExpiryYearError.visible(); valid = false }
        if (name.isEmpty()) { txtCardNameError?.visible(); valid = false } else txtCardNameError?.gone()
        if (cvv.length < 3) { txtCvvError?.visible(); valid = false } else txtCvvError?.gone()
        card = if (valid) Card(cardNumber = number, nameOnCard = name, expiryMonth = month, expiryYear = year, cvv = cvv,
            saveCard = checkBox.isChecked) else null
        return valid
    }

    /** The RBI consent screen's answer: consent keeps the card to be saved, skipping pays without saving it. */
    fun handleSecureCardDetailsFragmentCallbacks(state: SecureCardDetailsFragment.SecureCardDetailState) {
        childFragmentManager.popBackStack()
        when (state) {
            SecureCardDetailsFragment.SecureCardDetailState.ProceedSecureAndPay -> addCardToOneCard(true)
            SecureCardDetailsFragment.SecureCardDetailState.Skip -> {
                checkBox.isChecked = false
                addCardToOneCard(false)
            }
        }
    }

    /** Pays with the card of the form; saveCard keeps it for next time (with the customer's consent). */
    fun addCardToOneCard(saveCard: Boolean) {
        if (card == null && !fetchInputFields()) return
        val card = card ?: return
        card.saveCard = saveCard || checkBox.isChecked
        payNowClick = true
        PaymentInstanceData.isPayNowClicked = true
        val tenantResponse = peSharedViewModel.tenantResponse
        val request = PayNowRequest(
            tenant = tenantResponse?.tenant,
            customer = tenantResponse?.customer,
            order = tenantResponse?.order,
            paymentInstrument = ConstantUtils.InstrumentTypeCard,
            card = card,
            netPayableAmount = priceValidation?.priceSplitup?.netPayableAmount ?: peSharedViewModel.netPayable,
            accessToken = tenantResponse?.accessToken
        )
        priceValidation?.priceSplitup?.let {
            request.offerDetails = it.offerDetails
            request.loyalty = it.loyalty
        }
        lpStoredCardBalance?.takeIf { it.isSelected }?.let {
            request.isLRManaged = it.isLRManaged
            request.registeredMobile = loyaltyMobile
        }
        progressView.show()
        paymentViewModel.payNowByCard(request, peSharedViewModel.paymentInstruments, tenantResponse,
            peSharedViewModel.internalWalletSelectedViews)
    }

    /** The save-card box as it was when pay was tapped. */
    fun setPayNowChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun showOtpFragment() {
        VerifyOtpBottomSheetFragment().show(childFragmentManager, VerifyOtpBottomSheetFragment.TAG)
    }

    /** The bank's page for the card (3-D secure); its answer comes back in onActivityResult. */
    fun startWebActivity(webUrl: String?) {
        if (webUrl.isNullOrEmpty()) return
        val intent = Intent(requireContext(), CustomWebViewActivity::class.java).putExtra("URL", webUrl)
        startActivityForResult(intent, WEB_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WEB_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            endTransaction(data?.extras?.getString("transactionResponse"))
        }
    }

    /** Hands the transaction's answer (null when it failed) to the payment screen. */
    fun endTransaction(transactionResponse: String?) {
        peSharedViewModel.setFragmentData(
            PEFragmentData(TextUtils.isEmpty(transactionResponse), transactionResponse, false, false)
        )
        navigationClickListener.onNavigationClick()
    }
}

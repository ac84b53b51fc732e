/*
 * Shows a flash-sale product detail page and runs its Buy Now flow. onAttach takes the host as
 * FSFragmentInteractor, and onCreate reads the FSPDPExtra argument and copies the chosen size into
 * FlashPDPViewModel. onViewCreated binds the views and a PDPController. onActivityCreated then
 * fills the view model from the activity-scoped FSPlpPdpSVM and builds the list. PDPController
 * reads product data back through the provider overrides, which all delegate to the view model. A
 * Buy Now click calls requestBuyProduct, and the LiveData result goes through checkResponseBuyNow,
 * which leads to address navigation, an error dialog or a retry snackbar.
 */
package com.vallelia.ajio.flashsale.pdp

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.flashsale.FSFragmentInteractor
import com.vallelia.ajio.flashsale.commonrepo.FSInventoryRepo
import com.vallelia.ajio.flashsale.commonrepo.FSPurchaseRepo
import com.vallelia.ajio.flashsale.dialog.ErrorDialogFragment
import com.vallelia.ajio.flashsale.dialog.ErrorDialogInteractor
import com.vallelia.ajio.flashsale.model.transform.FSPDPExtra
import com.vallelia.ajio.flashsale.model.transform.FSSizeSelectionStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoSetter
import com.vallelia.ajio.flashsale.pdp.controller.PDPController
import com.vallelia.ajio.flashsale.pdp.viewmodels.FlashPDPViewModel
import com.vallelia.ajio.flashsale.plp.repo.FSAuthRepo
import com.vallelia.ajio.flashsale.plp.viewmodel.FSPlpPdpSVM
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerUtil
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerViewData
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.buynow.FSBuyNowData
import com.vallelia.ajio.services.data.flashsale.pdp.FeatureData
import com.vallelia.ajio.services.data.flashsale.pdp.MandatoryInfo
import com.vallelia.ajio.services.data.flashsale.pdp.Product
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

import kotlin.jvm.JvmStatic

import timber.log.Timber

/**
 * The fragment passes itself to PDPController for all three constructor arguments, so the
 * controller's data reads, size selection and font lookups all come back to this class.
 */
class FlashPDPFragment : Fragment(), FlashSaleInfoProvider, FlashSaleInfoSetter, View.OnClickListener, ErrorDialogInteractor {
    private val screenName: String = "Flash Sale PDP"

    private var progressBar: AjioProgressView? = null
    private var buyNowLayout: LinearLayout? = null
    private var buyNowText: AjioTextView? = null
    private var buyNowImage: ImageView? = null

    /**
     * Filled from the extra in onCreate and copied into viewModel.selectedSizeName, where buyNow
     * later reads it back.
     */
    var selectedProdSize: String? = null

    private var interactor: FSFragmentInteractor? = null
    private var pdpExtra: FSPDPExtra? = null

    /**
     * Built lazily and scoped to this fragment. The first access calls requireContext, so it must
     * come after attach; onCreate is the earliest place that touches it, and only when an extra is
     * present.
     */
    private val viewModel by lazy { ViewModelProvider(this, BaseViewModelFactory { FlashPDPViewModel(FlashPDPRepo, FSPurchaseRepo, FSAuthRepo(requireContext().applicationContext), FSInventoryRepo) }).get(FlashPDPViewModel::class.java) }

    /**
     * Starts as an empty string and stays that way when there are no arguments. It is otherwise
     * replaced by the extra's productCode, which is passed into the product info built in buyNow.
     */
    var productCode: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments or no extra under this key, pdpExtra stays null and the block below is
        // skipped.
        arguments?.let {
            // The typed getParcelable overload is only available from API 33
            pdpExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("FS_PDP_EXTRA", FSPDPExtra::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("FS_PDP_EXTRA") as? FSPDPExtra
            }
        }

        pdpExtra?.let {
            productCode = it.productCode
            selectedProdSize = it.selectedSize
            viewModel.selectedSizeName = selectedProdSize
        }

        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_flash_pdp, container, false)

    private var backImageView: ImageView? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (interactor)?.setToolbarTitle(null, "flashPDP")

        backImageView = view.findViewById(R.id.pdp_toolbar_imv_back)
        backImageView?.setOnClickListener(this)
        pdpRecyclerView = view.findViewById(R.id.pdp_rv)
        progressBar = view.findViewById(R.id.product_details_progress_bar)
        buyNowLayout = view.findViewById(R.id.buy_now_layout)
        buyNowLayout?.isClickable = true
        buyNowLayout?.setOnClickListener(this)
        buyNowText = view.findViewById(R.id.buy_now_tv)
        buyNowImage = view.findViewById(R.id.buy_now_imv)
        timerView = view.findViewById(R.id.timer_view)
        val layoutManger = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        pdpRecyclerView?.layoutManager = layoutManger
        // The controller is created before the adapter is read from it, so the non-null assertion
        // on the next line holds.
        pdpController = PDPController(this, this, this)
        pdpRecyclerView?.adapter = pdpController!!.getAdapter()

        // getTypeFace maps code 1 to the font loaded with 8, code 0 to 5, code 2 to 7 and code 3
        // to 3.
        typefaceCode1 = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.context, 8)
        typefaceCode0 = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.context, 5)
        typefaceCode2 = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.context, 7)
        typefaceCode3 = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.context, 3)
        // update() returns true until this point and false after it; nothing in this class sets it
        // back to true.
        update = false
    }

    /**
     * Needs both a size name and a SKU code, plus a non-empty customer UUID. If any is missing it
     * returns with no message and no request. The progress bar shown here is dismissed in
     * checkResponseBuyNow.
     */
    private fun buyNow() {
        val sizeSelectionStoreHelper = FSSizeSelectionStoreHelper()
        val plpProduct = FlashPLPTransformProductInfo(viewModel.brandName, null, null, null, null, viewModel.product?.brickName, viewModel.product?.brickCategory, this.productCode, 0, null)
        sizeSelectionStoreHelper.size = (viewModel.selectedSizeName)
        sizeSelectionStoreHelper.skuCode = (viewModel.selectedProductSize)
        if (!sizeSelectionStoreHelper.size.isNullOrEmpty() && !sizeSelectionStoreHelper.skuCode.isNullOrEmpty()) {
            // Gives null when the fragment has no context, which then blocks the purchase.
            val customerUUID = if (context?.applicationContext != null) UserInformation.getInstance(context?.applicationContext!!).customerUUID else null
            if (!customerUUID.isNullOrEmpty()) {
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Buy Now Click/ Place Order Click", viewModel.productName, AnalyticsManager.getInstance().gtmEvents.screenName)
                progressBar?.show()
                viewModel.requestBuyProduct(sizeSelectionStoreHelper, customerUUID, plpProduct)
            }
        }
    }


    /**
     * This member and the provider members after it read from or write to viewModel directly, so
     * PDPController sees whatever populatePDPData and setSelectedSize last stored.
     */
    override val heroImages: ArrayList<String?> get() {
        return viewModel.imageUrls
    }

    override val bannerImageUrl: String? get() {
        return viewModel.bannerImageUrl
    }

    override val productName: String? get() {
        return viewModel.productName
    }

    override val brandName: String? get() {
        return viewModel.brandName
    }


    override val descriptionDataList: List<FeatureData> get() {
        return viewModel.getDescriptionDataList()
    }

    override val productOptionList: ArrayList<VariantOptionQualifier> get() {
        return viewModel.sizeProductOptionList
    }

    override val productSizeFormat: String? get() {
        return viewModel.sizeFormat
    }

    override fun shouldSizeBeUpdated(): Boolean {
        return viewModel.shouldSizeBeUpdated
    }

    override val sizeToolTipText: Array<String> get() {
        return viewModel.sizeToolTipText
    }

    override val flashProduct: Product? get() {
        return viewModel.product
    }

    override fun setPreviouslySelectedSize(selectedVariant: VariantOptionQualifier?) {
        viewModel.previouslySelectedProduct = selectedVariant
    }

    override val currentPrice: Price? get() {
        return viewModel.currentPrice
    }

    override val wasPrice: Price? get() {
        return viewModel.wasPrice
    }

    override val selectedVariant: VariantOptionQualifier? get() {
        return viewModel.selectedProduct
    }

    override val mandatoryDisclosure: List<MandatoryInfo> get() {
        return viewModel.mandatoryDisclosure
    }

    private var pdpController: PDPController? = null
    /**
     * For Buy Now, a null selectedProduct shows a notification with the message also placed into
     * the accessibility format string. Otherwise buyNow makes its own further checks.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buy_now_layout -> {
                if (viewModel.selectedProduct != null) {
                    buyNow()
                } else {
                    val a11yErrorMsg = UiUtils.getString(R.string.acc_error_message)
                    val errorMsg = "Please select the size"
                    interactor?.showNotification(errorMsg, String.format(a11yErrorMsg, errorMsg))
                }
            }
            R.id.pdp_toolbar_imv_back -> {
                (activity as AppCompatActivity).supportFragmentManager?.popBackStack()
            }
        }

    }

    private var typefaceCode1: Typeface? = null
    private var typefaceCode0: Typeface? = null
    private var typefaceCode2: Typeface? = null
    private var typefaceCode3: Typeface? = null

    /**
     * Unknown codes fall back to code 0's typeface, so for example 7 returns typefaceCode0. All
     * four are null before onViewCreated runs.
     */
    override fun getTypeFace(code: Int): Typeface? {
        return when (code) {
            1 -> typefaceCode1
            0 -> typefaceCode0
            2 -> typefaceCode2
            3 -> typefaceCode3
            else -> typefaceCode0
        }
    }

    /**
     * A null or empty sizeCode is ignored, with no analytics event sent. Otherwise the rebuild
     * makes the controller read the new selectedVariant.
     */
    override fun setSelectedSize(sizeCode: String?, sizeName: String?) {
        if (!sizeCode.isNullOrEmpty()) {
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Size Select", sizeName, AnalyticsManager.getInstance().gtmEvents.screenName)
            viewModel.setSelectedSize(sizeCode)
            pdpController?.requestModelBuild()
        }
    }

    private lateinit var fsPlpPdpSVM: FSPlpPdpSVM

    /**
     * LiveData hands its latest value to a new observer when the view is recreated. This reference
     * lets the observer skip that replayed object instead of navigating or opening the dialog a
     * second time.
     */
    private var lastBuyNowResponse: FlashSaleResponse<FSBuyNowData>? = null

    /**
     * Population waits until here because FSPlpPdpSVM is scoped to the activity. The model build,
     * timer and stock check that follow all read fields that populatePDPData sets. If there is no
     * activity, none of them run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer's lifecycle owner is the fragment's view, and a response already handled is skipped.
        viewModel.getFSBuyNowLiveData().observe(viewLifecycleOwner, Observer {
            if (it !== lastBuyNowResponse) {
                lastBuyNowResponse = it
                checkResponseBuyNow(it)
            }
        })
        this.activity?.let {
            fsPlpPdpSVM = ViewModelProvider(it).get(FSPlpPdpSVM::class.java)
            viewModel.populatePDPData(fsPlpPdpSVM.flashPDPDataStoreHelper)
            pdpController?.requestModelBuild()
            timerSetTest()
            // Out of stock turns Buy Now both disabled and non-clickable. It also restyles the
            // button, since the onClick guard alone would still call buyNow.
            if (!viewModel.isStockAvailable) {
                val error = "This product is currently out of stock."
                val a11yStr = UiUtils.getString(R.string.acc_error_message)
                interactor?.showNotification(error, String.format(a11yStr, error))
                buyNowLayout?.isEnabled = false
                buyNowLayout?.isClickable = false
                buyNowLayout?.setBackgroundColor(UiUtils.getColor(R.color.color_333333))
                buyNowImage?.setImageResource(R.drawable.ic_oos)
                buyNowText?.setText(R.string.out_of_stock)
            }
        }
    }

    private var timerView: ConstraintLayout? = null

    /**
     * Shows a countdown only for a positive saleEndTime. A null time counts as 0, so for example
     * null leads to the timer view being hidden.
     */
    private fun timerSetTest() {
        if ((viewModel.saleEndTime ?: 0L) > 0L) {
            val lpTimerViewData = LPTimerViewData()
            timerView?.let {
                lpTimerViewData.offerInfo = it.findViewById(R.id.info)
                lpTimerViewData.offerDays = it.findViewById(R.id.days)
                lpTimerViewData.offerDaysPostfix = it.findViewById(R.id.days_postfix)
                lpTimerViewData.offerHours = it.findViewById(R.id.hours)
                lpTimerViewData.offerMinutes = it.findViewById(R.id.minutes)
                lpTimerViewData.offerSeconds = it.findViewById(R.id.seconds)
            }
            val timerUtils = LPTimerUtil(lpTimerViewData)
            timerUtils.setFlashSaleTimer(viewModel.saleEndTime!!)
        } else {
            timerView?.visibility = View.GONE
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the host activity to implement FSFragmentInteractor; the cast throws otherwise.
        interactor = activity as FSFragmentInteractor
    }

    var update: Boolean = true
    private var pdpRecyclerView: RecyclerView? = null

    override fun update(): Boolean? {
        return update
    }

    /**
     * Every branch returns true, and the observer ignores the result. The retry action on the
     * exception snackbar calls buyNow again, so it uses the current selection rather than the one
     * that failed.
     */
    private fun checkResponseBuyNow(response: FlashSaleResponse<FSBuyNowData>): Boolean {
        progressBar?.dismiss()
        return when (response) {
            is FlashSaleResponse.ApiSuccess -> {
                ErrorMessageDisplayHandler.dismissSnackbar()
                interactor?.toAddress(true)
                true
            }
            is FlashSaleResponse.ApiError -> {
                ErrorMessageDisplayHandler.dismissSnackbar()
                val errorDialog = ErrorDialogFragment.newInstance(response.customError.errorMessage,
                        response.customError.subText, response.errorData?.status)
                // Setting this fragment as the dialog's interactor sends its call-to-action taps
                // to onErrorCtaClicked.
                errorDialog.errorDialogInteractor = this
                errorDialog.show(childFragmentManager, ErrorDialogFragment.Companion::class.java.simpleName)
                true
            }
            is FlashSaleResponse.ApiException -> {
                ErrorMessageDisplayHandler.showShortSnackbarWithAction(activity, response.customError.errorMessage,
                        getString(R.string.try_again)) { buyNow() }
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen-open event on every resume, not only the first.
        AnalyticsManager.getInstance().gtmEvents.pushOpenScreenEvent(screenName)
    }

    override val isExclusive: Boolean get() {
        return viewModel.isExclusive()
    }

    companion object {
        val TAG: String = FlashPDPFragment::class.java.simpleName


        @JvmStatic
        fun newInstance(fsPDPExtra: FSPDPExtra) =
                FlashPDPFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("FS_PDP_EXTRA", fsPDPExtra)
                    }
                }
    }

    /**
     * Code 2 goes to the app home and code 1 goes back to the "flashHome" entry in the back stack.
     * Any other code is ignored.
     */
    override fun onErrorCtaClicked(errorType: Int) {
        when (errorType) {
            2 -> {
                Timber.e("onErrorCtaClicked: navigating to ajio home.")
                interactor?.toAjioHome()
            }
            1 -> {
                Timber.e("onErrorCtaClicked: navigating to flash home, clear all backStack.")
                interactor?.navigateInBackStack("flashHome")
            }
        }
    }
}

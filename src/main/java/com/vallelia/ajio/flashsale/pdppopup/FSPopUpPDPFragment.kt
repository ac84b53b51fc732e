/*
 * Shows a flash-sale product in an expanded bottom sheet with a horizontal size list, then either
 * buys the chosen size or opens the fuller product view. fsPLPPopPDPSVM and fsPopPDPSVM come from
 * the activity, so they share product data with other screens, while fsPopPDPVM belongs to this
 * fragment and runs the requests. fsPopPDPVM posts each result to LiveData observed in
 * onActivityCreated. Tapping a size may fetch live inventory; the observer then calls
 * updateSizeSelection, which records size and SKU in sizeSelectionStoreHelper and switches the buy
 * button between in-stock and out-of-stock states. Navigation goes through the host's
 * FSFragmentInteractor, so onAttach must succeed first.
 */
package com.vallelia.ajio.flashsale.pdppopup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.databinding.FragmentFlashPopupPdpBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.flashsale.FSFragmentInteractor
import com.vallelia.ajio.flashsale.dialog.ErrorDialogFragment
import com.vallelia.ajio.flashsale.dialog.ErrorDialogInteractor
import com.vallelia.ajio.flashsale.model.transform.FSPDPExtra
import com.vallelia.ajio.flashsale.model.transform.FSSizeSelectionStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformSizeData
import com.vallelia.ajio.flashsale.pdppopup.adapter.FSPopUpPDPSizeAdapter
import com.vallelia.ajio.flashsale.pdppopup.listener.FSPopUpPDPListener
import com.vallelia.ajio.flashsale.pdppopup.viewmodel.FSPopPDPSVM
import com.vallelia.ajio.flashsale.pdppopup.viewmodel.FSPopPDPVM
import com.vallelia.ajio.flashsale.plp.viewmodel.FSPLPPopPDPSVM
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.HorizontalSizeItemDecoration
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

import kotlin.Lazy
import kotlin.jvm.JvmStatic

import timber.log.Timber
import unnamed.FSPopUpPdpLambda

class FSPopUpPDPFragment : BottomSheetDialogFragment(), FSPopUpPDPListener, ErrorDialogInteractor, View.OnClickListener {
 
    /**
     * Public so FSPopUpPDPSizeScrollListener and NotificationAnimationListener can change views
     * through it.
     */
    val binding by viewBinding(FragmentFlashPopupPdpBinding::bind)
    /**
     * Assigned in onAttach from the host context; any navigation before attach fails on the
     * uninitialized property.
     */
    private lateinit var fsFragmentInteractor: FSFragmentInteractor
    private var sizeAdapter: FSPopUpPDPSizeAdapter? = null
    /**
     * The same list object is handed to sizeAdapter, so it is cleared and refilled in place, never
     * reassigned; adapter positions index straight into it.
     */
    internal lateinit var sizeDataList: ArrayList<FlashPLPTransformSizeData?>
    lateinit var fsPopPDPVM: FSPopPDPVM
    lateinit var fsPLPPopPDPSVM: FSPLPPopPDPSVM
    private lateinit var fsPopPDPSVM: FSPopPDPSVM
    private var errorDialogFragment: ErrorDialogFragment? = null
    /**
     * Holds the chosen size and skuCode; both stay empty until updateSizeSelection runs, which
     * keeps Buy now from sending a request.
     */
    private val sizeSelectionStoreHelper: FSSizeSelectionStoreHelper = FSSizeSelectionStoreHelper()
    private val userInformationLazy: Lazy<UserInformation> =
            lazy { UserInformation.getInstance(AJIOApplication.getContext()) }
    /**
     * Read once when the fragment is constructed, which forces the lazy at that moment; buyProduct
     * does nothing while it is null or empty.
     */
    private val customerUUID = userInformationLazy.value.customerUUID

    /**
     * Success clears any snackbar and moves to the address step before closing the sheet. An API
     * error keeps its dialog in errorDialogFragment, so onErrorCtaClicked with -1 can dismiss it.
     * An exception shows a snackbar whose retry calls buyProduct again. The progress bar is hidden
     * first in every case, and the Boolean result is not used by the observer.
     */
    private fun checkBuyNowResponse(response: FlashSaleResponse<FlashBaseModel>): Boolean {
        binding.fsPopPdpProgressBar.forceDismiss()
        when (response) {
            is FlashSaleResponse.ApiSuccess -> {
                ErrorMessageDisplayHandler.dismissSnackbar()
                fsFragmentInteractor.toAddress(true)
                dismiss()
            }
            is FlashSaleResponse.ApiError -> {
                ErrorMessageDisplayHandler.dismissSnackbar()
                errorDialogFragment = ErrorDialogFragment.newInstance(
                    response.customError.errorMessage,
                    response.customError.subText,
                    response.errorData?.status
                )
                errorDialogFragment?.errorDialogInteractor = this
                errorDialogFragment?.show(childFragmentManager, "ErrorDialogFragment")
            }
            is FlashSaleResponse.ApiException -> {
                ErrorMessageDisplayHandler.showShortSnackbarWithAction(
                    activity,
                    response.customError.errorMessage,
                    getString(R.string.try_again)
                ) { buyProduct() }
            }
        }
        return true
    }

    private fun checkPDPResponse(response: FlashSaleResponse<PDPFlashSale>): Boolean {
        binding.fsPopPdpProgressBar.forceDismiss()
        when (response) {
            is FlashSaleResponse.ApiSuccess -> {
                // Stored in the activity-scoped view model before navigating, so the next screen
                // can read it from there.
                fsPopPDPSVM.flashPDPDataStoreHelper = response.data
                dismiss()
                // Passes the product's option code and the currently chosen size, which is null
                // when no size was picked.
                fsFragmentInteractor.toPDP(
                    FSPDPExtra(fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.optionCode!!, sizeSelectionStoreHelper.size),
                    true
                )
            }
            is FlashSaleResponse.ApiError -> {
                val errorDialog = ErrorDialogFragment.newInstance(
                    response.customError.errorMessage,
                    response.customError.subText,
                    response.errorData?.status
                )
                errorDialog.errorDialogInteractor = this
                errorDialog.show(childFragmentManager, "ErrorDialogFragment")
            }
            is FlashSaleResponse.ApiException -> {
                ErrorMessageDisplayHandler.showShortSnackbarWithActionAboveBottomSheet(
                    activity,
                    this,
                    response.customError.errorMessage,
                    getString(R.string.try_again)
                ) { binding.fsMoreDetails.performClick() }
            }
        }
        return true
    }

    /**
     * The out-of-stock branch removes the buy button's listener, so taps do nothing, and the other
     * branch reattaches this fragment's onClick. The two branches must stay mirrored because
     * either one can follow the other as sizes change.
     */
    private fun setOutOfStockState(isOutOfStock: Boolean) {
        if (isOutOfStock) {
            binding.fsBuyNowBtn.setOnClickListener(null)
            binding.fsBuyNowBtn.setBackgroundColor(UiUtils.getColor(R.color.color_333333))
            binding.fsBag.setImageResource(R.drawable.ic_oos)
            binding.fsBagText.text = getString(R.string.out_of_stock)
        } else {
            binding.fsBuyNowBtn.setOnClickListener(this)
            binding.fsBuyNowBtn.setBackgroundColor(UiUtils.getColor(R.color.color_d4a048))
            binding.fsBag.setImageResource(R.drawable.ic_bag_white)
            binding.fsBagText.text = getString(R.string.textview_coupons_buynow)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // In order to get the expanded dialog
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_flash_popup_pdp, container, false)
    }

    /**
     * The adapter starts on an empty list; sizes arrive later in onActivityCreated. The arrows
     * scroll to the first or last visible position, which pulls a partly hidden edge item fully
     * into view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE keeps the tooltip's space reserved until updateSizeSelection switches it
        // between VISIBLE and GONE.
        binding.fsSizeToolTip.visibility = View.INVISIBLE
        sizeDataList = ArrayList()
        sizeAdapter = FSPopUpPDPSizeAdapter(sizeDataList, this)
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        val recyclerView = binding.fsSizeRv
        recyclerView.adapter = sizeAdapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(HorizontalSizeItemDecoration(UiUtils.getDimensionPixelSize(R.dimen.margin_8)))
        binding.fsSizeRv.addOnScrollListener(FSPopUpPDPSizeScrollListener(layoutManager, this))
        binding.fsImvPrevSize.setOnClickListener {
            binding.fsSizeRv.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition())
        }
        binding.fsImvNextSize.setOnClickListener {
            binding.fsSizeRv.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition())
        }
        binding.fsMoreDetails.setOnClickListener { FSPopUpPdpLambda(this, 1).invoke() }
        // Active by default; setOutOfStockState may remove this listener once sizes or inventory
        // are known.
        binding.fsBuyNowBtn.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.run {
            // Owned by this fragment, unlike the next two, which are scoped to the activity.
            fsPopPDPVM = ViewModelProvider(this@FSPopUpPDPFragment).get(FSPopPDPVM::class.java)
            fsPLPPopPDPSVM = ViewModelProvider(this).get(FSPLPPopPDPSVM::class.java)
            fsPopPDPSVM = ViewModelProvider(this).get(FSPopPDPSVM::class.java)
            fsPopPDPVM.getFSPLPSizeLiveData().observe(this@FSPopUpPDPFragment, {
                sizeAdapter?.notifyDataSetChanged()
            })
            fsPopPDPVM.getFSBuyNowLiveData().observe(this@FSPopUpPDPFragment, { response ->
                checkBuyNowResponse(response)
            })
            fsPopPDPVM.getFSLiveInventoryData().observe(this@FSPopUpPDPFragment, { data ->
                binding.fsPopPDPProgressBar.forceDismiss()
                // A negative count leaves the list value unchanged. For example, if position 2
                // holds 4 and the response carries -1, the selection still proceeds with 4.
                if (data.inventoryCount >= 0) sizeDataList[data.selectedSizePosition]?.inventoryCount = data.inventoryCount
                updateSizeSelection(data.selectedSizePosition)
            })
            fsPopPDPVM.flashPDPObservable.observe(this@FSPopUpPDPFragment, { response ->
                checkPDPResponse(response)
            })
            // -1 matches no list position, so no size starts out as previously clicked.
            fsPopPDPVM.prevSizeClickPosition = -1
            AjioImageLoader.getInstance()
                .loadSrcImage(fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.popUpPDPData?.imageUrl, binding.fsProductImg)
            // Copied into the existing list so sizeAdapter, which holds that same list, sees the
            // new items.
            fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.popUpPDPData?.sizeDataList?.let { it ->
                sizeDataList.clear()
                sizeDataList.addAll(it)
                // Buying is disabled when no size has stock left
                if (sizeDataList.all { sizeData -> (sizeData?.inventoryCount ?: 0) <= 0 }) {
                    // all() is true on an empty list, so a product with no sizes also shows as out
                    // of stock; a null count counts as 0.
                    setOutOfStockState(true)
                }
                sizeAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * With a SKU code, only the inventory request starts here; the selection is finished later by
     * the inventory observer. Without one, the size is selected at once using the count already in
     * the list.
     */
    override fun sizeClickListener(position: Int) {
        AnalyticsManager.getInstance()
            .gtmEvents
            .pushButtonTapEvent("Size Select", sizeDataList[position]?.size, fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.gtmScreenName)
        if (!sizeDataList[position]?.skuCode.isNullOrEmpty()) {
            binding.fsPopPDPProgressBar.show()
            fsPopPDPVM.getSizeLiveInventory(position, sizeDataList[position]?.skuCode!!)
        } else {
            updateSizeSelection(position)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fsBuyNowBtn -> {
                // Both values must be present. The size prompt only shows when size is missing, so
                // a size without a skuCode returns silently.
                if (sizeSelectionStoreHelper.size.isNullOrEmpty() || sizeSelectionStoreHelper.skuCode.isNullOrEmpty()) {
                    if (sizeSelectionStoreHelper.size.isNullOrEmpty()) {
                        showNotification(getString(R.string.select_the_size), String.format(UiUtils.getString(R.string.acc_alert_message), UiUtils.getString(R.string.select_the_size)))
                    }
                    return
                }
                AnalyticsManager.getInstance()
                    .gtmEvents
                    .pushButtonTapEvent("Buy Now Click/ Place Order Click", fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.productName, fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.gtmScreenName)
                buyProduct()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FSFragmentInteractor) {
            fsFragmentInteractor = context
        } else {
            // Thrown during attach, so a host that lacks the interface fails at once rather than
            // at first navigation.
            throw ClassCastException(context.toString() + " must implement ActivityFragmentListener")
        }
    }

    /**
     * Also the retry action of the buy-now error snackbar.
     */
    fun buyProduct() {
        if (!customerUUID.isNullOrEmpty()) {
            binding.fsPopPdpProgressBar.show()
            fsPopPDPVM.requestBuyProduct(sizeSelectionStoreHelper, customerUUID, fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper)
        }
    }

    /**
     * Size and skuCode are stored before the stock check, so even an out-of-stock pick counts as
     * chosen. With a threshold of 5, a count of 3 shows the stock-left text, and a count of 0
     * shows the out-of-stock notice, disables buying, and shows the stock-left text too, because 0
     * < 5.
     */
    fun updateSizeSelection(sizePosition: Int) {
        if (!TextUtils.isEmpty(sizeDataList[sizePosition]?.sizeToolTipText)) {
            binding.fsSizeToolTip.visibility = View.VISIBLE
            binding.fsSizeToolTip.text = sizeDataList[sizePosition]?.sizeToolTipText
        } else {
            binding.fsSizeToolTip.visibility = View.GONE
        }
        sizeSelectionStoreHelper.size = sizeDataList[sizePosition]?.size
        sizeSelectionStoreHelper.skuCode = sizeDataList[sizePosition]?.skuCode
        if ((sizeDataList[sizePosition]?.inventoryCount ?: 0) <= 0) {
            showNotification(getString(R.string.fs_size_oos), String.format(UiUtils.getString(R.string.acc_error_message), UiUtils.getString(R.string.fs_size_oos)))
            setOutOfStockState(true)
        } else {
            setOutOfStockState(false)
        }
        // The threshold is read from remote config on every selection; a count equal to or above
        // it hides the text but keeps its space.
        if ((sizeDataList[sizePosition]?.inventoryCount ?: 0) < ConfigManager.getInstance(requireActivity().application).configProvider.getInt(
                        "flash_sale_stock_threshold")) {
            binding.fsSizeStockLeft.text = getString(R.string.inventory_left, sizeDataList[sizePosition]?.inventoryCount)
            binding.fsSizeStockLeft.visibility = View.VISIBLE
        } else {
            binding.fsSizeStockLeft.visibility = View.INVISIBLE
        }
        binding.fsSelectSizeText.text = getString(R.string.selected_size, sizeDataList[sizePosition]?.size)
        // Reported to fsPopPDPVM last, after the views already reflect the chosen size.
        fsPopPDPVM.onPDPPOPUpSizeClick(sizePosition, sizeDataList)
    }

    /**
     * -1 dismisses the stored buy-now error dialog, 1 returns to the "flashHome" back-stack entry,
     * 2 goes to the app home, and 3 closes this sheet; any other code does nothing.
     */
    override fun onErrorCtaClicked(errorType: Int) {
        when (errorType) {
            -1 -> {
                errorDialogFragment?.dismiss()
            }
            2 -> {
                Timber.d("onErrorCtaClicked: navigating to ajio home.")
                fsFragmentInteractor.toAjioHome()
            }
            1 -> {
                Timber.d("onErrorCtaClicked: navigating to flash home, clear all backStack.")
                fsFragmentInteractor.navigateInBackStack("flashHome")
            }
            3 -> {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The size list lives in an activity-scoped view model that outlives this view, so the
        // selection kept in it is reset here.
        fsPopPDPVM.resetSizeSelection(fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.popUpPDPData?.sizeDataList)
    }

    companion object {
        @JvmStatic fun newInstance() = FSPopUpPDPFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Slides the text down from 100 px above over speed milliseconds, and a TalkBack-specific pair
     * of resource values replaces the normal one. The slide-out is scheduled delay milliseconds
     * from this call, not from the end of the slide-in, and the view is hidden again by
     * NotificationAnimationListener when it ends.
     */
    fun showNotification(message: String, contentDescription: String?) {
        val speed: Int
        val delay: Int
        val accessibilityHelper = AppUtils.getInstance()
        if (accessibilityHelper.checkIfTalkbackServiceEnabled()) {
            speed = UiUtils.getInteger(R.integer.notification_anim_delay_accesibility)
            delay = UiUtils.getInteger(R.integer.notification_anim_post_release_delay_accesibility)
        } else {
            speed = UiUtils.getInteger(R.integer.notification_anim_delay)
            delay = UiUtils.getInteger(R.integer.notification_anim_post_release_delay)
        }

        binding.fsNotificationText.text = message
        val toast = TranslateAnimation(0f, 0f, -100f, 0f)
        toast.duration = speed.toLong()

        binding.fsNotificationText.visibility = View.VISIBLE
        contentDescription?.run {
            // Announced 100 ms later, after the text and visibility set above have taken effect.
            Handler(Looper.getMainLooper()).postDelayed({
                                                            binding.fsNotificationText.announceForAccessibility(contentDescription)
                                                        }, 100)
        }

        //Timer to Hide the Notification Drawer
        binding.fsNotificationText.postDelayed({
                                                   val toastOuter = TranslateAnimation(0f, 0f, 0f, -100f)
                                                   toastOuter.duration = speed.toLong()
                                                   toastOuter.setAnimationListener(NotificationAnimationListener(this))
                                                   binding.fsNotificationText.startAnimation(toastOuter)
                                               },         delay.toLong())

        // Started after the hide timer is posted; both are timed from this call.
        binding.fsNotificationText.startAnimation(toast)
    }

}

/*
 * Shows the screen that confirms a flash-sale order. The fragment is built by newInstance with a
 * parcelable OrderConfirm and reads that order back from its arguments in onCreate. In
 * onViewCreated it binds the views and passes the order to FlashOrderConfirmViewModel, which
 * flattens it into display strings, then fills the views from those strings. The host activity
 * must implement FSFragmentInteractor, which supplies the toolbar title and the route home. The
 * MRP is drawn struck through above the offer price.
 */
package com.vallelia.ajio.flashsale.order.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.flashsale.FSFragmentInteractor
import com.vallelia.ajio.flashsale.dialog.ErrorDialogInteractor
import com.vallelia.ajio.flashsale.order.viewmodel.FlashOrderConfirmViewModel
import com.vallelia.ajio.services.data.flashsale.order.OrderConfirm
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * newInstance writes the order under this key and onCreate reads it back, so both must use the
 * same key.
 */
private const val KEY_FS_ORDER_CONFIRM = "FS_CONFIRM_EXTRA"

class FlashSaleOrderConfirmation : Fragment(), ErrorDialogInteractor {

    /**
     * The view model is built straight from NewInstanceFactory, so it is not held in any
     * ViewModelStore. Each fragment instance, including one that is recreated, gets a new view
     * model on first access.
     */
    private val viewModel: FlashOrderConfirmViewModel by lazy {
        ViewModelProvider
            .NewInstanceFactory()
            .create(FlashOrderConfirmViewModel::class.java)
    }

    /**
     * Set in onAttach. Every call through it in this class is null-safe.
     */
    var fsInteractor: FSFragmentInteractor? = null
    private var banner: ImageView? = null
    private var productView: View? = null
    private var productImage: ImageView? = null
    private var productName: AjioTextView? = null
    private var productPrice: AjioTextView? = null
    private var productOfferPrice: AjioTextView? = null
    private var sizeValue: AjioTextView? = null
    /**
     * Stays null when no arguments were set. The view model then keeps its empty-string defaults.
     */
    private var orderConfirm: OrderConfirm? = null

    companion object {
        val TAG: String = FlashSaleOrderConfirmation::class.java.simpleName
        @JvmStatic
        fun newInstance(orderData: OrderConfirm): FlashSaleOrderConfirmation {
            val flashSaleLandingFragment = FlashSaleOrderConfirmation()
            val bundle = Bundle()
            bundle.putParcelable(KEY_FS_ORDER_CONFIRM, orderData)
            flashSaleLandingFragment.arguments = bundle
            return flashSaleLandingFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity does not implement FSFragmentInteractor, so only
        // such an activity can host this fragment.
        fsInteractor = activity as FSFragmentInteractor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 adds a getParcelable overload that takes a class and deprecates the untyped
            // one. The branch picks the overload by SDK level, and on older levels the safe cast
            // turns a value of another type into null.
            orderConfirm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_FS_ORDER_CONFIRM, OrderConfirm::class.java)
            } else {
                it.getParcelable<OrderConfirm>(KEY_FS_ORDER_CONFIRM) as? OrderConfirm
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.flash_sale_order_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        banner = view.findViewById(R.id.banner_image)
        productView = view.findViewById(R.id.flash_sale_product)
        productImage = productView?.findViewById(R.id.product_imv)
        productName = productView?.findViewById(R.id.product_name)
        productPrice = productView?.findViewById(R.id.product_price)
        productOfferPrice = productView?.findViewById(R.id.product_offer_price_value)
        sizeValue = productView?.findViewById(R.id.size_value_tv)
        val continueShoppingButton: AjioButton? = view.findViewById(R.id.continue_shopping_button)
        // Continue shopping leaves the flash sale for the app home, as back does on this screen.
        continueShoppingButton?.setOnClickListener { view ->
            UiUtils.performHapticVibrationFeedback(view)
            fsInteractor?.toAjioHome()
        }
        // The view model must be filled before populateViews runs, because populateViews reads
        // only the view model's fields.
        viewModel.populateData(orderConfirm)
        populateViews()
        AnalyticsManager.instance.trackScreen("Flash Sale Order Confirmation")
        fsInteractor?.setToolbarTitle(getString(R.string.fs_order_conf_title), "flashOrderConfirm")
    }

    /**
     * Must run after the views are bound in onViewCreated. banner and productImage are asserted
     * non-null, so the layout must contain both.
     */
    fun populateViews() {
        AjioImageLoader.instance.loadSrcImagePDP(viewModel.bannerUrl, banner!!)
        AjioImageLoader.instance.loadSrcImagePDP( viewModel.productImageUrl, productImage!!)
        productName?.text = viewModel.productName
        // The formatted price may be null or empty. In that case productPrice is left untouched.
        val returnPriceCorrectNumber = PriceFormattingUtils.getFormattedCorrectedNumber(viewModel.productPriceValue)
        if (!TextUtils.isEmpty(returnPriceCorrectNumber)) {
            val mrpContent = SpannableString(returnPriceCorrectNumber)
            val discountPrice = StrikethroughSpan()
            // The span runs from 0 to the full length, which strikes through the whole MRP.
            // EXCLUSIVE_EXCLUSIVE stops it from spreading to text added at either end.
            mrpContent.setSpan(discountPrice, 0, returnPriceCorrectNumber!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            productPrice?.text = mrpContent
        }
        // Unlike the MRP, the offer price is assigned even when the formatter returns null or
        // empty.
        productOfferPrice?.text =
            PriceFormattingUtils.getFormattedCorrectedNumber(viewModel.productOfferPriceValue)
        sizeValue?.text = viewModel.productSizeValue
    }

    /**
     * This screen takes no action when an error dialog's button is tapped.
     */
    override fun onErrorCtaClicked(errorType: Int) {}

}

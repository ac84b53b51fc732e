package com.vallelia.ajio.pdprefresh.fragments

import android.app.Application
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.network.AnonymousToken
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StartAddToCartTimer
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.customview.PDPCustomDoDView
import com.vallelia.ajio.pdprefresh.uidelegate.SizeSelectionUiDelegate
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import com.vallelia.ajio.services.data.Product.CategoryTags
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.services.data.Product.PDPClosetActionIdentifier
import com.vallelia.ajio.services.data.Product.PrepaidOffers
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.services.data.Product.TagResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.player.VideoAutoPlayHelper
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashSet
import java.util.Timer
import unnamed.AnalyticsHelper
import unnamed.ConfigHelper
import unnamed.LazyFactory

@AndroidEntryPoint
class NewProductDetailsFragment : Hilt_NewProductDetailsFragment(), PDPInfoProvider, PDPInfoSetter,
        PDPUIDelegateListener, OnPromotionClickListener, MoreProductOfferCallback, OnColorClickListener, OnSizeClickListener,
        View.OnClickListener, View.OnTouchListener, OnProductClickListener, onFragmentBackClickListener,
        LuxeFooterClickListener, BrandDescriptionClickListener, ReferralClickListener,
        FragmentActivityResultListener, SimilarPopListener, AssuredGiftClickListener, InAppUpdateListener, RateReviewClickListener, BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {

    private lateinit var loginViewModel: LoginViewModel
    private var addedToClosetView: View? = null
    private var addToClosetButton : ImageButton? = null
    private var clickedEdd: Boolean = false
    private var recyclerView: RecyclerView? = null
    private var addToCartTimer: StartAddToCartTimer? = null
    private var controller: NewPDPController? = null
    private var bankOffer: BankOffer? = null
    private var addingItemToCart: Boolean = false
    private lateinit var footerViewParent: LinearLayout
    private var customDoDView: PDPCustomDoDView? = null
    private var addToCartButton: LinearLayout? = null
    private var addToCartImageView: ImageView? = null
    private var cartRefreshState: Int = 0
    private var cartBadge: AjioTextView? = null
    private var homeListener: HomeListener? = null
    private var productTimer: Timer? = null
    private lateinit var ajioVideoPlayer: AjioMultiVideoPlayer
    private var sizeSelectionUiDelegate: SizeSelectionUiDelegate? = null
    private lateinit var footerView: View
    private var layoutManager: LinearLayoutManager? = null
    private val trackedItems: HashSet<Any> = HashSet()
    private var exitIntentCheckEnabled = true

    private val pdpViewModelLazy: Lazy<UserInformation?> = lazy(LazyFactory(this, 9))
    private val appPreferencesLazy: Lazy<AppPreferences> = lazy(LazyFactory(this, 7))
    private val applicationLazy: Lazy<Application> = lazy(LazyFactory(this, 1))
    val customEvents: NewCustomEventsRevamp
    private val appPreferences: Lazy<AppPreferences>
    private val scrollDepthReported: BooleanArray
    private var sizeRecomResponse: ProductUserSizeRecomResponse? = null

    fun addPrepaidOffers(prepaidOffers: PrepaidOffers?) {
        val list: ArrayList<BankOfferItem> = ArrayList()
        prepaidOffers?.let {
            list.addAll(it.map { prepaidOffersItem ->
                BankOfferItem(prepaidOffersItem.description, prepaidOffersItem.bankName, prepaidOffersItem.type, prepaidOffersItem.endDate, prepaidOffersItem.tncUrl, prepaidOffersItem.offerDetails)
            })
        }
        // With the both-offers config on and bank offers already held, the prepaid offers are
        // appended to that list and the existing BankOffer is kept. Otherwise bankOffer is
        // replaced, even by an empty list when prepaidOffers is null.
        if (ConfigUtils.isPDPBothOfferEnabled()) {
            if (bankOffer?.allBankOffer?.isNotEmpty() == true) {
                bankOffer?.allBankOffer!!.addAll(list)
                return
            }
        }
        bankOffer = BankOffer(list)
    }

    fun setTimer() {
        //check for activity and not finishing
        if (activity != null && !requireActivity().isFinishing) {
            addToCartTimer?.startCartTimer()
            this.cartRefreshState = 1
            // Throws if the view was never bound, since addToCartImageView is nullable.
            addToCartImageView!!.visibility = View.GONE
            val task = SetTimerTask(this)
            // The previous timer is cancelled before a new one is created, so only one timer ticks
            // at a time.
            cancelTimer()
            productTimer = Timer()
            // Ticks start at once and repeat every 300 ms until the timer is cancelled.
            productTimer?.scheduleAtFixedRate(task, 0, 300)
            // The button stays unclickable and addingItemToCart stays true until the timer ends,
            // which blocks a second add while one is running.
            addToCartButton!!.isClickable = false
            addingItemToCart = true
        }
    }

    fun showSizeSelectionFooter() {
        // Hides every footer while the size slider is shown.
        exitIntentCheckEnabled = false
        footerViewParent.visibility = View.GONE
        footerView.visibility = View.GONE
        customDoDView?.visibility = View.GONE
        if (shouldShowBrandSizingSwitch()) {
            // The size list is rebuilt only when the brand sizing switch applies. The third
            // argument is false for luxe products.
            sizeSelectionUiDelegate?.setSizeUI(layoutManager, productViewModel.sizeProductOptionList, !isLuxe())
        }
        sizeSelectionUiDelegate?.showSizeSlider()
        sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)
        // The half-cut screen is tracked only for products eligible for the new size interaction.
        if (sizeSelectionUiDelegate?.isProductEligibleForNewSizeInteraction == true) {
            AnalyticsHelper.trackScreen(AnalyticsManager.Companion, "size selection halfcut screen")
        }
    }

    fun updateCartBadge() {
        if (activity != null && !requireActivity().isFinishing && cartBadge != null) {
            val cartCount: Int = appPreferences.value.cartCount
            // An empty cart shows a "0" badge only when the highlight config is on; otherwise the
            // badge is hidden.
            if (cartCount == 0) {
                if (ConfigHelper.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "enable_highlight_empty_cart")) {
                    cartBadge!!.visibility = View.VISIBLE
                    cartBadge?.text = cartCount.toString()
                    cartBadge?.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.circle_shape_cart_count_product) }
                } else {
                    cartBadge!!.visibility = View.GONE
                }
            } else {
                cartBadge?.background = context?.let { it1 -> AppCompatResources.getDrawable(it1, R.drawable.circle_shape_pink_cart_menu) }
                cartBadge!!.visibility = View.VISIBLE
                // Counts above 9 show "9" with a superscript plus, so 12 shows as "9+".
                if (cartCount <= 9) {
                    cartBadge!!.text = cartCount.toString()
                } else {
                    cartBadge!!.text = UiUtils.fromHtml("9<sup>+</sup>")
                }
            }
        }
    }

    fun updatePrState(prState: Int) {
        // The state is stored and the models rebuilt only when the view model allows a PR state
        // update.
        if (productViewModel.isPRStateUpdatePossible) {
            productViewModel.prState = prState
            // Rebuilds the controller's models so the new state is drawn.
            controller?.requestModelBuild()
        }
    }

    fun addToCart() {
        // A guest needs an anonymous token and a GUID before adding. When one is missing, this
        // call only starts getting it and adds nothing.
        if (!userViewModel.isUserOnline) {
            if (TextUtils.isEmpty(AnonymousToken.getAccessToken())) {
                // Without a token, only the anonymous login runs here.
                loginViewModel.loginAnonymousUser("pdp screen")
            } else if (CartSessionData.isGUIDPresent()) {
                //send add to cart call
                if (productViewModel.selectedProduct != null && productViewModel.selectedProduct?.code != null) {
                    // The timer starts before the request, so the button is already locked while
                    // the call is in flight.
                    setTimer()
                    productViewModel.addToCart(productViewModel.selectedProduct?.code!!, 1, productViewModel.selectedProduct?.commercialType, productViewModel.selectedProduct?.batchID)
                }
            } else {
                // arg1 = 1 is stored on the view model before the new GUID is requested, and
                // addedToCart is reset to false.
                val message = Message()
                message.arg1 = 1
                productViewModel.addedToCart = false
                productViewModel.message = message
                productViewModel.getNewGuId()
            }
        } else if (CartSessionData.isCartIDPresent()) {
            //send add to cart call
            if (productViewModel.selectedProduct != null && productViewModel.selectedProduct?.code != null) {
                setTimer()
                productViewModel.addToCart(productViewModel.selectedProduct?.code!!, 1, productViewModel.selectedProduct?.commercialType, productViewModel.selectedProduct?.batchID)
            }
        } else {
            // For a signed-in user without a cart ID, a new cart is requested with the same
            // message and addedToCart false.
            val message = Message()
            message.arg1 = 1
            getNewCartId(message, false)
        }
    }

    override fun addToCartFromHolder() {
        exitIntentCheckEnabled = false
        addToCart()
    }

    override fun addToCartFromUIDelegate() {
        exitIntentCheckEnabled = false
        // Shows the footers again that showSizeSelectionFooter hid.
        footerViewParent.visibility = View.VISIBLE
        footerView.visibility = View.VISIBLE
        sizeSelectionUiDelegate?.animateSlider()
        addToCart()
    }

    override fun addToCloset(product: Product?, itemCode: String?, sourceGA: String?, isSTLPopup: Boolean) {
        exitIntentCheckEnabled = false
        if (activity != null && !requireActivity().isFinishing && product != null) {
            // The source is set before the online check, so both the login path and the direct
            // path carry it.
            productViewModel.wishlistDelegate.pdpClosetActionIdentifier = if (isSTLPopup) PDPClosetActionIdentifier.FROM_SIMILAR_STL else PDPClosetActionIdentifier.FROM_SIMILAR
            if (!userViewModel.isUserOnline) {
                // A guest's item code and product are kept so the closet add can resume after
                // login.
                productViewModel.loginSaveForLaterPrdCode = itemCode
                productViewModel.wishlistDelegate.setAddToClosetProduct(product)
                showLoginDialog()
            } else {
                addToCloset2(product, itemCode, sourceGA)
            }
        }
    }

    override fun checkEDDAvailability(pincode: String?) {
        if (pincode != null) {
            val productCode: String? = productViewModel.selectedProduct?.code
            // Nothing is requested unless both the product code and the pincode are non-empty.
            if (!TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(pincode)) {
                // This code is for PDP edd new calculation
                if (Utility.isNewFlowEDDReturnPdp() && userViewModel.isUserOnline) {
                    productCode?.let { code -> productViewModel.getProductEddNew(pincode, code, 1, false, productViewModel.product) }
                } else {
                    productCode?.let { code -> productViewModel.getProductEdd(pincode, code, 1, false) }
                }
            }
        }
    }

    override fun clearScrollFlags() {
        // Resets every depth flag so scroll-depth events can be reported again.
        for (i in scrollDepthReported.indices)
            scrollDepthReported[i] = false
    }

    override fun eddClicked(isEddClicked: Boolean) {
        this.clickedEdd = isEddClicked
        // Rebuilds so the EDD click state is drawn.
        controller?.requestModelBuild()
    }

    override fun getBankOfferEnable(): Boolean {
        return ConfigManager.getInstance(applicationLazy.value).configProvider.getBoolean("pdp_bank_offer_enable")
    }

    override fun getBankOfferExpValue(): Int {
        return ConfigManager.getInstance(applicationLazy.value).configProvider.getInt("pdp_bank_offer_exp")
    }

    override fun getComprehensiveProductImagesVideos(): ArrayList<KYPMedia> {
        val kypMediaList: ArrayList<KYPMedia> = productViewModel.comprehensiveProductImagesVideos
        val lowRamDeviceVideoMediaList: ArrayList<KYPMedia> = ArrayList()
        for (media in kypMediaList) {
            // media type 2 marks a video
            if (media.mediaType == 2)
                lowRamDeviceVideoMediaList.add(media)
        }
        // The video player is set up only when at least one video exists and the SDK is above 23
        // (API 24 and up).
        if (lowRamDeviceVideoMediaList.isNotEmpty() && Util.SDK_INT > 23) {
            ajioVideoPlayer.initializeMediaPlayerList(1)
            val videoAutoPlayHelper: VideoAutoPlayHelper = VideoAutoPlayHelper.Builder(recyclerView).build()
            ajioVideoPlayer.setVideoAutoPlayer(videoAutoPlayHelper)
        }
        // The full media list is returned, not just the videos. The video list only decides
        // whether the player is set up.
        return kypMediaList
    }

    override fun getCustomerType() {
        // Skipped when the email is null or empty.
        if (pdpViewModelLazy.value?.userEmailId != null && pdpViewModelLazy.value?.userEmailId?.isNotEmpty() == true) {
            userViewModel.getUserType(pdpViewModelLazy.value?.userEmailId!!)
        }
    }

    fun getNewCartId(message: Message, isAddedToCart: Boolean) {
        productViewModel.addedToCart = isAddedToCart
        productViewModel.message = message
        productViewModel.getNewCartId()
    }

    override fun getOtherColorList(): ArrayList<ProductOptionVariant>? {
        //Create an ArrayList obj which is used to store the colors other than the current product's
        //"getColorList" method return type is an ArrayList, with type - ProductOptionVariant
        val otherColor = ArrayList<ProductOptionVariant>()

        // With a null colorList the result is an empty list.
        productViewModel.colorList?.run {
            //Getting the size of the colorList Array
            val size = productViewModel.colorList!!.size
            for (i in 0 until size) {
                //Checking each iteration that does the ProductOptionVariantItem.code is equal to getProduct.code
                if (!productViewModel.colorList!![i].code.equals(productViewModel.product?.code)){
                    //checking failed, adding data into otherColor list
                    otherColor.add(productViewModel.colorList!![i])
                }
            }
        }

        return otherColor

    }

    override fun getProductSizeChartTag(tagKey: String): String {
        var sizeChartURL = ""

        productViewModel.product?.let {
            val tag: TagResponse? = it.tagResponse

            val categoryList: List<CategoryTags>? = tag?.tag?.categoryTags

            //Iterate through the categoryList and return the primary.value of the category matching "tagKey"

            categoryList?.forEach {
                // The category match ignores case, and the first matching category wins.
                if (it?.category.equals(tagKey, true)) {
                    sizeChartURL = it?.primary?.value.toString()
                    return sizeChartURL
                }
            }

            // Returns an empty string when no category matches.
            return sizeChartURL
        }
        // Returns an empty string when there is no product.
        return ""
    }

}

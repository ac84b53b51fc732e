package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.EnumPdpSizeTooltipPriority
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.performance.constants.PerformanceTrace
import com.vallelia.ajio.permission.Permission
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.permission.PermissionTrigger
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.getColorFromAttr
import com.vallelia.ajio.utility.getResourceFromAttr
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.utility.share.ShareFileHelper
import com.vallelia.ajio.utility.share.ShareUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashSet
import kotlin.jvm.JvmStatic

private const val PDP_DATA = "PDP_DATA"

@AndroidEntryPoint
class NewProductDetailsFragment : PDPBaseFragment(),
    PDPInfoProvider, PDPInfoSetter, PDPUIDelegateListener, OnPromotionClickListener, MoreProductOfferCallback,
    OnColorClickListener, OnSizeClickListener, View.OnClickListener, View.OnTouchListener, OnProductClickListener, onFragmentBackClickListener,
    LuxeFooterClickListener, BrandDescriptionClickListener, ReferralClickListener, FragmentActivityResultListener, SimilarPopListener,
    AssuredGiftClickListener, InAppUpdateListener, RateReviewClickListener, BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {

    companion object {

        @JvmStatic
        fun newInstance(pdpExtras: PDPExtras) =
            NewProductDetailsFragment().apply {
                // The extras are passed as a Serializable under PDP_DATA, so PDPExtras must stay
                // Serializable.
                arguments = Bundle().apply {
                    putSerializable(PDP_DATA, pdpExtras)
                }


            }

        val OPTIONS = arrayOf(
            SIZE,
            COLOR,
            PROMOTION
        )

        /**
         * Maps the current tooltip priority to the next one to show, walking fieldPriority in
         * order. Returning inside forEach leaves the whole function, because forEach is inline.
         */
        fun resolveSizeTooltipPriority(priority: EnumPdpSizeTooltipPriority, fieldPriority: List<String>): EnumPdpSizeTooltipPriority {
            // For any priority other than BRAND_VOICE, the result is the entry right after the
            // first match of priority. If the converted list is [X, Y, Z] and priority is Y, the
            // result is Z. If priority is last, absent, or the list is empty, the result is
            // BRAND_VOICE.
            if (priority != EnumPdpSizeTooltipPriority.BRAND_VOICE) {
                var prio = EnumPdpSizeTooltipPriority.BRAND_VOICE
                var found = false

                fieldPriority.forEach { rawField ->
                    val field = EnumPdpSizeTooltipPriority.fromString(rawField)
                    // Checked before the match test, so the entry after the match is returned even
                    // if it equals priority or BRAND_VOICE.
                    if (found) {
                        return field
                    } else if (field == priority) {
                        found = true
                    }
                }

                return prio
            } else {
                // For BRAND_VOICE, the result is the first entry that is not BRAND_VOICE. If every
                // entry is BRAND_VOICE, or the list is empty, BRAND_VOICE is returned again.
                var prio = EnumPdpSizeTooltipPriority.BRAND_VOICE

                fieldPriority.forEach { rawField ->
                    val field = EnumPdpSizeTooltipPriority.fromString(rawField)
                    if (field != EnumPdpSizeTooltipPriority.BRAND_VOICE) {
                        return field
                    }
                }

                return prio
            }
        }
    }

    private val trackedItems = HashSet<String>()

    private val userInformation: Lazy<UserInformation> = lazy {
        UserInformation.getInstance(AJIOApplication.getContext())
    }

    private val configManager: ConfigManager by lazy { ConfigManager.getInstance(AJIOApplication.getContext()) }

    private val application by lazy { AJIOApplication.getContext() }

    private val analytics by lazy { AnalyticsManager.getInstance() }

    private val permissionManager: PermissionManager = PermissionManager.from(this).init()
        .request(Permission.Notification).rationaleTrigger(PermissionTrigger.RATINGS)
    private val eCommerceEvents: NewEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    private val appPreferences: Lazy<AppPreferences> = lazy { AppPreferences(AJIOApplication.getContext()) }
    private var controller: NewPDPController? = null
    private lateinit var loginViewModel: LoginViewModel
    private var homeListener: HomeListener? = null
    private var activityFragmentListener: ActivityFragmentListener? = null
    private var isShareInProgress = false
    private var similarProducts: ArrayList<Product>? = null
    private var recentlyViewedProducts: ArrayList<Product>? = null
    private var toolbar: androidx.appcompat.widget.Toolbar? = null
    private var addToCartButton: LinearLayout? = null
    private var addToCartImageView: ImageView? = null
    private var cartRefreshState: Int = 0
    private var actionButtonText: TextView? = null
    private var addToCartText: String? = null
    private var sizeRecomResponse: ProductUserSizeRecomResponse? = null

    private fun setRecentlyViewedProducts(products: ArrayList<Product>?) {
        // A null or empty list is ignored, so earlier products stay shown and no rebuild is
        // requested.
        if (!products.isNullOrEmpty()) {
            recentlyViewedProducts = products
            controller?.requestModelBuild()
        }
    }

    private fun setSimilarProductUi(products: ArrayList<Product>?) {
        // As with recently viewed products, null or empty input keeps the previous list and skips
        // the rebuild.
        if (!products.isNullOrEmpty()) {
            similarProducts = products
            controller?.requestModelBuild()
        }
    }

    private fun setSizeRecommGAEvents() {
        // The event is sent only when the user is online, the SizeRecommendation config value is
        // exactly 1 and a recommendation response exists.
        if (userViewModel.isUserOnline() && ConfigManager.getInstance(AJIOApplication.getContext())
                .configProvider.getLong("SizeRecommendation") == 1L && sizeRecomResponse != null
        ) {
            // The recommended size must be valid in the display format. The size that gets
            // reported is the one in the standard format.
            if (Utility.validStr(Utility.getRecommendedSizeBasedOnFormat(pdpViewModel.sizeDisplayType, sizeRecomResponse))
                && pdpViewModel.product != null
            ) {
                val ga = AnalyticsManager.getInstance().ga
                val customerUUID = userInformation.value.customerUUID
                val code = pdpViewModel.product!!.code
                val recommendedSize =
                    Utility.getRecommendedSizeBasedOnFormat(pdpViewModel.standardSizeFormat, sizeRecomResponse)
                // The label reads Size_Reco_<customerUUID>_<product code>_<recommended size>.
                ga.trackBannerImpressionEvent(
                    "PDP Size recommendations call",
                    "Size_Reco_${customerUUID}_${code}_$recommendedSize"
                )
            }
        }
    }

    private fun setToolbarFleekBrands() {
        // Switches the toolbar to brand-logo mode only for Fleek pages with a brand available.
        // Otherwise the toolbar is left untouched.
        if (isFleek()) {
            val brand = brandResponse()?.brand
            if (brand != null) {
                toolbarListener.toolbar?.let { ajioToolbar ->
                    ajioToolbar.setDisplayMode(AjioCustomToolbar.DisplayMode.BRAND_LOGO)
                    ajioToolbar.setBrandName(brand.name)
                    ajioToolbar.setBrandLogo(brand.logo)
                }
            }
        }
    }

    private fun showShareOptions(shareText: String?) {
        if (pdpViewModel.product != null && pdpViewModel.product!!.productGalleryImageUrls != null) {
            val galleryImages = pdpViewModel.product!!.productGalleryImageUrls
            // The share needs a context and at least one gallery image. In that case the first
            // image's URL is attached.
            if ((galleryImages?.size ?: 0) > 0 && context != null) {
                // Share with the first gallery image attached
                val imageUrl = pdpViewModel.product!!.productGalleryImageUrls?.get(0)?.url
                // The image file URI arrives in a callback. isShareInProgress is cleared there,
                // not before, so it stays set while the file is being prepared.
                ShareFileHelper.getInstance().getImageFileURi(imageUrl, requireContext()) { imageUri ->
                    ShareUtils.shareInfo(
                        context, shareText, UiUtils.getString(R.string.pop_n_peek_share_subject), imageUri,
                        UiUtils.getString(R.string.share_product)
                    )
                    isShareInProgress = false
                }
                // Returning here stops the image-less share below from also firing after the image
                // share is started.
                return
            }
        }
        // Fallback share with text only, used when there is no product, no gallery image, or no
        // context for image loading.
        if (context != null) {
            ShareUtils.shareInfo(
                context, shareText, UiUtils.getString(R.string.pop_n_peek_share_subject), null,
                UiUtils.getString(R.string.share_product)
            )
            isShareInProgress = false
        }
    }

    private fun stopPdpTrace() {
        PerformanceTrace.stopPdpTrace()
    }

    fun updateCartButton(isAddedToBag: Boolean, isAvailable: Boolean?) {
        // Does nothing once the activity is finishing or before the cart button view is set.
        // actionButtonText is dereferenced with !!, so it must be set together with
        // addToCartButton.
        if (activity != null && !requireActivity().isFinishing && addToCartButton != null) {
            stopCartProgress()
            // Set to 100 whenever a cart result is applied, right after the progress indicator is
            // stopped.
            cartRefreshState = 100
            if (isAvailable == true) {
                if (isAddedToBag) {
                    actionButtonText!!.text = getString(R.string.refresh_view_bag)
                    addToCartButton?.accessibilityFocus()
                    TextViewCompat.setTextAppearance(actionButtonText!!, R.style.header_large)
                    addToCartButton?.setBackgroundResource(R.drawable.view_bag_pdp_bg)
                    actionButtonText?.let { textView ->
                        textView.setTextColor(textView.context?.getColorFromAttr(R.attr.bg_color_accent_3)!!)
                    }
                    addToCartImageView?.let { imageView ->
                        imageView.setImageResource(imageView.context?.getResourceFromAttr(R.attr.footer_cart_added)!!)
                    }
                    addToCartImageView?.visibility = View.VISIBLE
                    controller?.requestModelBuild()
                } else {
                    showAddToBag()
                }
            } else {
                // Out of stock
                TextViewCompat.setTextAppearance(actionButtonText!!, R.style.header_large)
                addToCartButton?.setBackgroundResource(R.drawable.cart_oos_btn_bg)
                actionButtonText?.let { textView ->
                    textView.setTextColor(textView.context?.getColorFromAttr(R.attr.cart_oos_text_color)!!)
                }
                addToCartImageView?.let { imageView ->
                    imageView.setImageResource(imageView.context?.getResourceFromAttr(R.attr.footer_cart_oos)!!)
                }
                // Out of stock clears the click listener. Only showAddToBag puts it back, so a
                // product coming back in stock must go through that path to become clickable
                // again.
                addToCartButton?.setOnClickListener(null)
                actionButtonText?.text = getString(R.string.refresh_out_of_stock)
            }
            controller?.requestModelBuild()
        }
    }

    fun showAddToBag() {
        TextViewCompat.setTextAppearance(actionButtonText!!, R.style.header_large)
        addToCartButton?.setBackgroundResource(R.drawable.rounded_rect_black_bg_fleek)
        actionButtonText?.let { textView ->
            textView.setTextColor(textView.context?.getColorFromAttr(R.attr.plp_product_bg)!!)
        }
        addToCartImageView?.let { imageView ->
            imageView.setImageResource(imageView.context?.getResourceFromAttr(R.attr.footer_cart)!!)
        }
        // Re-attaches this fragment as the click handler, because the out-of-stock state removes
        // it.
        addToCartButton?.setOnClickListener(this)
        actionButtonText?.text = addToCartText
        addToCartImageView?.visibility = View.VISIBLE
    }

    fun updateLuxeCartButton(isAddedToBag: Boolean, isAvailable: Boolean?) {
        if (activity != null && !requireActivity().isFinishing && addToCartButton != null) {
            stopCartProgress()
            cartRefreshState = 100
            if (isAvailable == true) {
                if (isAddedToBag) {
                    actionButtonText?.text = getString(R.string.refresh_view_bag)
                    addToCartButton?.accessibilityFocus()
                    TextViewCompat.setTextAppearance(actionButtonText!!, R.style.luxe_header_dim_14)
                    addToCartButton?.setBackgroundResource(R.drawable.luxe_view_bag_pdp_bg)
                    addToCartImageView?.setImageResource(R.drawable.ic_luxe_view_bag)
                    addToCartImageView?.visibility = View.VISIBLE
                    controller?.requestModelBuild()
                } else {
                    showLuxeAddToBag()
                }
            } else {
                // Unlike the regular button, the luxe out-of-stock state keeps addToCartText as
                // the label. The only changes are the disabled style, the icon and the removed
                // listener.
                TextViewCompat.setTextAppearance(actionButtonText!!, R.style.luxe_header_dim_14_989898)
                addToCartButton?.setBackgroundResource(R.drawable.luxe_disable_btn_bg)
                addToCartImageView?.setImageResource(R.drawable.ic_luxe_bag_disable)
                addToCartButton?.setOnClickListener(null)
                actionButtonText?.text = addToCartText
            }
            controller?.requestModelBuild()
        }
    }

    fun updateCartCount() {
        val cartCountView = toolbar?.findViewById<TextView>(R.id.menu_cart_count_tv)
        if (cartCountView != null) {
            val cartCount = appPreferences.value.cartCount
            // A zero count shows a "0" badge only when the remote flag enable_highlight_empty_cart
            // is on. Otherwise the badge is hidden.
            if (cartCount == 0) {
                if (ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
                        .getBoolean("enable_highlight_empty_cart")
                ) {
                    cartCountView.visibility = View.VISIBLE
                    cartCountView.text = cartCount.toString()
                    // Uses the same badge background as for non-zero counts. If the fragment has
                    // no context, the background becomes null.
                    cartCountView.background = context?.let {
                        AppCompatResources.getDrawable(it, R.drawable.circle_shape_cart_count_product)
                    }
                } else {
                    cartCountView.visibility = View.GONE
                }
            } else {
                cartCountView.background = context?.let {
                    AppCompatResources.getDrawable(it, R.drawable.circle_shape_cart_count_product)
                }
                cartCountView.visibility = View.VISIBLE
                // Counts up to 9 are shown as they are. Anything larger is capped, so 12 shows as
                // "9" with a superscript "+".
                if (cartCount <= 9) {
                    cartCountView.text = cartCount.toString()
                } else {
                    cartCountView.text = UiUtils.fromHtml("9<sup>+</sup>")
                }
            }
        }
    }

    fun showLuxeAddToBag() {
        TextViewCompat.setTextAppearance(actionButtonText!!, R.style.luxe_header_dim_14_e0e0e0)
        addToCartButton?.setBackgroundResource(R.drawable.luxe_add_to_cart_bg)
        addToCartImageView?.setImageResource(R.drawable.ic_luxe_add_to_bag_pdp)
        // Restores the click handler that the luxe out-of-stock state clears.
        addToCartButton?.setOnClickListener(this)
        actionButtonText?.text = addToCartText
        addToCartImageView?.visibility = View.VISIBLE
    }

}

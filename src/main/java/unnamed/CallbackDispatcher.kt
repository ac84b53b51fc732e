/*
 * Routes one-argument callbacks to screen and view-model code, picking the action by the integer
 * code fixed at construction and the receiver by casting the stored target to the type that code
 * expects. The Function1 entry point casts the incoming argument for each code and then either
 * acts directly or hands off to a typed helper. Each helper branches on the same code again, so a
 * code must reach the helper whose branch expects it. Most codes return Unit, but codes 4, 5, 7
 * and 16 return values. A target or argument of the wrong type throws ClassCastException at the
 * cast.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.OrderListFunctionalRepo
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler
import com.vallelia.ajio.flashsale.home.FlashHomeViewModel
import com.vallelia.ajio.flashsale.pdp.viewmodels.FlashPDPViewModel
import com.vallelia.ajio.home.category.revamp.CategoryFragment
import com.vallelia.ajio.home.category.revamp.NewCMSCategoryFragment
import com.vallelia.ajio.home.landingpage.fragment.HomePageRatingFragment
import com.vallelia.ajio.home.viewmodel.CommonCmsModel
import com.vallelia.ajio.launch.InstallReferrerDeligate
import com.vallelia.ajio.launch.UTMParams
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.activity.LoginActivityRevamp
import com.vallelia.ajio.login.fragment.LoginNewSignUpFragment
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.address.fragment.AddAddressFragment
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.AjioWalletVM
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.myaccount.order.imps.ImpsAccountDetailsFragment
import com.vallelia.ajio.payment.adapter.CheckoutStoreAddressAdapter
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.emi.EmiAdapterUtil
import com.vallelia.ajio.payment.fragment.CheckoutFragment
import com.vallelia.ajio.payment.fragment.CheckoutStoreAddressFragment
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.payment.fragment.ReturnFormBottomSheetFragment
import com.vallelia.ajio.payment.listener.OnPaymentClickListener
import com.vallelia.ajio.payment.utils.NetBankingAdapterUtil
import com.vallelia.ajio.payment.utils.OrderConfirmUiComponent
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.home.FlashHome
import com.vallelia.ajio.services.data.flashsale.buynow.FSBuyNowData
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import com.vallelia.ajio.services.data.fleek.explore_brands.Hotspot
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.utility.ConfigUtils
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback shared by many screens; [switching_field] selects what is done with [target].
 */
class CallbackDispatcher(val target: Any?, val switching_field: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached from code 23 and from every code that has no branch of its own in the main invoke.
     * Code 23 sends the data to an EmiAdapterUtil target, and any other code sends it to a
     * NetBankingAdapterUtil target.
     */
    fun onPriceValidationData(data: PriceValidationData) {
        when (switching_field) {
            23 -> {
                val util = target as EmiAdapterUtil
                util.handlePriceCalculateResult(data)
            }
            else -> {
                val util = target as NetBankingAdapterUtil
                util.handlePriceCalculateResult(data)
            }
        }
    }

    /**
     * Reached from codes 1 and 2. Code 1 fills the flash home view model with postValue, and every
     * other code, here 2, fills the flash PDP buy-now data with setValue. The generic payload is
     * cast unchecked to the type each property holds.
     */
    fun onFlashSaleResponse(response: FlashSaleResponse<*>?) {
        when (switching_field) {
            1 -> (target as FlashHomeViewModel).flashHomeLiveData.postValue(response as FlashSaleResponse<FlashHome>?)
            else -> (target as FlashPDPViewModel).fsBuyNowLiveData.setValue(response as FlashSaleResponse<FSBuyNowData>?)
        }
    }

    /**
     * Code 22 reacts only to a true result, so null and false are ignored. The other code that
     * reaches here, 24, ignores the value entirely.
     */
    fun onBooleanResult(result: Boolean?) {
        when (switching_field) {
            22 -> {
                if (result != null && result) {
                    (target as ImpsAccountDetailsFragment).onAccountDetailsUpdated()
                }
            }
            else -> {
                // Work is done only once the checkout fragment has checkout data. The
                // RunnableDispatcher with code 2 is posted to the recycler view, so it runs on a
                // later pass of the UI thread and not inside this callback.
                val fragment = target as CheckoutFragment
                if (fragment.checkoutData != null) {
                    val view: View = fragment.recyclerView
                    view.post(RunnableDispatcher(fragment, 2))
                }
            }
        }
    }

    /**
     * Serves codes 10, 19, 20 and 21, one fragment type each. For every type, a rating of 4.0 or
     * more also triggers the notification-permission check when the config flag is on. For
     * example, 4.5 rates the item and checks permission, while 3.0 only rates it.
     */
    fun onRatingChanged(rating: Float?) {
        when (switching_field) {
            10 -> {
                if (rating != null) {
                    val fragment = target as HomePageRatingFragment
                    val floatValue: Float = rating
                    // A zero rating counts as cleared and resets the rating instead of submitting
                    // it. A null rating, in the outer else, resets it as well.
                    if (floatValue != 0.0f) {
                        fragment.rateItem(floatValue)
                    } else {
                        fragment.resetProductRating()
                    }
                    if (ConfigUtils.isNotificationPermissionRatingsEnabled() && floatValue >= 4.0f) {
                        fragment.notificationPermissionHelper.checkPermission(PermissionRequestSource.HOME_PAGE_RATING)
                    }
                } else {
                    (target as HomePageRatingFragment).resetProductRating()
                }
            }
            19 -> {
                if (rating != null) {
                    val fragment = target as OrderSummaryFragment
                    val floatValue: Float = rating
                    // Zero only pushes 0 into the view model. A non-zero rating updates the
                    // listing, collapses the expanded rating view and reloads the data, in that
                    // order.
                    if (floatValue == 0.0f) {
                        fragment.viewModel.productRating(0.0f)
                    } else {
                        fragment.updateOrderListingData(floatValue)
                        fragment.viewModel.showProductRatingExpandedView(false)
                        fragment.pullDataAndObserve()
                    }
                    if (ConfigUtils.isNotificationPermissionRatingsEnabled() && floatValue >= 4.0f) {
                        fragment.notificationPermissionHelper.checkPermission(PermissionRequestSource.ORDER_SUMMARY)
                    }
                } else {
                    (target as OrderSummaryFragment).viewModel.productRating(0.0f)
                }
            }
            20 -> {
                val fragment = target as OrderListFragment
                // The selected position indexes the shared order list, and getOrNull yields null
                // when it is out of range. In that case the rating is sent with a null base
                // product id. With no selected position, or a null rating, nothing happens.
                val position: Number? = fragment.selectedOrderPosition
                if (position != null) {
                    val orderItemLine: OrderItemLine? =
                        OrderListFunctionalRepo.orderList.getOrNull(position.toInt())
                    val baseProductId = orderItemLine?.baseProductId
                    if (rating != null) {
                        val floatValue: Float = rating
                        if (floatValue != 0.0f) {
                            fragment.rateProduct(floatValue, baseProductId)
                        } else {
                            fragment.rateProduct(0.0f, baseProductId)
                        }
                        if (ConfigUtils.isNotificationPermissionRatingsEnabled() && floatValue >= 4.0f) {
                            fragment.notificationPermissionHelper.checkPermission(PermissionRequestSource.ORDER_LIST)
                        }
                    }
                }
            }
            else -> {
                // Serves code 21. Null ratings are ignored.
                if (rating != null) {
                    val fragment = target as ReturnOrderDetailsFragment
                    val floatValue: Float = rating
                    if (rating != 0.0f) {
                        // The listing update and details refresh need a non-empty order id, and
                        // the flag is set before reloading. The permission check runs even when
                        // the order id is empty.
                        if (!fragment.orderId.isNullOrEmpty()) {
                            fragment.isRatingUpdated = true
                            fragment.updateOrderListingData(rating)
                            fragment.getOrderDetails(fragment.orderId!!)
                        }
                        if (ConfigUtils.isNotificationPermissionRatingsEnabled() && floatValue >= 4.0f) {
                            fragment.notificationPermissionHelper.checkPermission(PermissionRequestSource.RETURN_ORDER_DETAILS)
                        }
                    } else {
                        // Clearing the rating to zero only refetches the order details, without
                        // marking the rating as updated.
                        if (!fragment.orderId.isNullOrEmpty()) {
                            fragment.getOrderDetails(fragment.orderId!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Serves codes 18, 25 and 27.
     */
    fun onStringResult(value: String?) {
        when (switching_field) {
            18 -> {
                // TextUtils.isEmpty is true for both null and "", so focus is requested only for a
                // non-empty string.
                if (!TextUtils.isEmpty(value)) {
                    (target as FocusRequester).requestFocus()
                }
            }
            25 -> {
                if (value != null) {
                    // A null adapter skips the pin code silently.
                    val adapter: CheckoutStoreAddressAdapter? = (target as CheckoutStoreAddressFragment).storeAddressAdapter
                    adapter?.setPinCode(value)
                }
            }
            else -> {
                // Code 27 ignores the string and only dismisses the payment progress view, if a
                // listener is set.
                val listener: OnPaymentClickListener? = (target as PeCheckoutFragment).onPaymentClickListener
                listener?.dismissProgressView()
            }
        }
    }

    /**
     * Returns the uuid at index i as a String, or "" when the list is null, i is out of range or
     * the uuid is null. For example, i = 5 on a three-item list returns "". Code 4 reads the
     * subcomponents of a Component target. Code 5 treats the target as a list whose elements must
     * be Component.
     */
    fun invoke(i: Int): Any {
        var result = ""
        when (switching_field) {
            4 -> {
                val subcomponents: SnapshotStateList<Subcomponent>? = (target as Component).subcomponents
                if (subcomponents != null) {
                    val uuid = subcomponents.getOrNull(i)?.uuid
                    if (uuid != null) {
                        result = uuid
                    }
                }
            }
            else -> {
                val list = target as SnapshotStateList<*>?
                if (list != null) {
                    val component = list.getOrNull(i) as Component?
                    val uuid = component?.uuid
                    if (uuid != null) {
                        result = uuid
                    }
                }
            }
        }
        return result
    }

    /**
     * Dispatches the single callback argument by switching_field. Several codes only cast the
     * argument and pass it to a typed helper, which checks the code again.
     */
    override fun invoke(data: Any?): Any? {
        return when (switching_field) {
            0 -> {
                // A null argument or one that is not an Int throws here.
                val sessionId = data as Int
                (target as DynamicFeatureHandler).currentSessionId = sessionId
                Unit
            }
            1 -> {
                onFlashSaleResponse(data as FlashSaleResponse<*>?)
                Unit
            }
            2 -> {
                onFlashSaleResponse(data as FlashSaleResponse<*>?)
                Unit
            }
            3 -> {
                val subcomponent = data as Subcomponent
                val hotspots: List<Hotspot>? = subcomponent.hotspots
                // Only the first hotspot's URL is used, and nothing is opened when the list is
                // null, empty, or the URL is null.
                val hotspotUrl = hotspots?.firstOrNull()?.hotspotUrl
                if (hotspotUrl != null) {
                    val activity = target as Activity
                    DeepLinkResolver.getInstance().setPageLink(activity, hotspotUrl)
                }
                Unit
            }
            // Codes 4 and 5 accept any Number and truncate it to Int before the index lookup. Both
            // return the uuid string.
            4 -> invoke((data as Number).toInt())
            5 -> invoke((data as Number).toInt())
            6 -> {
                val constraintSetScope = data as ConstraintSetScope
                // All four references are created before any constraint, because each later block
                // is anchored on the reference before it. Tags come first, then the description
                // relative to the tags, the title relative to the description, and the image
                // relative to the title.
                val tagsListRef: ConstrainedLayoutReference = constraintSetScope.createRefFor("tagsListComposable")
                val brandDescriptionRef: ConstrainedLayoutReference = constraintSetScope.createRefFor("brandDescriptionComposable")
                val brandTitleRef: ConstrainedLayoutReference = constraintSetScope.createRefFor("brandTitleComposable")
                val brandImageRef: ConstrainedLayoutReference = constraintSetScope.createRefFor("brandImageComposable")
                val subcomponent = target as com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
                constraintSetScope.constrain(tagsListRef, SubcomponentConstraints(subcomponent))
                constraintSetScope.constrain(brandDescriptionRef, SubcomponentMottoConstraints(tagsListRef, subcomponent))
                constraintSetScope.constrain(brandTitleRef, SubcomponentConstraint(brandDescriptionRef, subcomponent))
                constraintSetScope.constrain(brandImageRef, BrandImageConstraints(brandTitleRef, subcomponent))
                Unit
            }
            // Ignores the argument and returns the target itself as a PlayerView.
            7 -> target as PlayerView
            8 -> {
                invoke(data as DataCallback<*>?)
                Unit
            }
            9 -> {
                invoke(data as DataCallback<*>?)
                Unit
            }
            10 -> {
                onRatingChanged(data as Float?)
                Unit
            }
            11 -> {
                invoke(data as DataCallback<*>?)
                Unit
            }
            12 -> {
                val utmParams = data as UTMParams
                (target as InstallReferrerDeligate).onUtmParamsReceived(utmParams)
                Unit
            }
            13 -> {
                invoke(data as DataCallback<*>?)
                Unit
            }
            14 -> {
                invoke(data as DataCallback<*>?)
                Unit
            }
            15 -> {
                (target as AddAddressFragment).startLocationUpdates()
                Unit
            }
            16 -> {
                val walletVM = target as AjioWalletVM
                // Returns whatever getFAQ returns instead of Unit. It passes the view model's own
                // FAQ holder under the "ajioWallet" key.
                walletVM.referralRepo.getFAQ(walletVM.faqLiveData, "ajioWallet")
            }
            17 -> {
                val fragment = target as NewMyAccountFragment
                // Login starts only while the fragment has an account activity. In that state
                // loginListener must be set, or the non-null assertion throws.
                if (fragment.accountActivity != null) {
                    val listener: LoginListener? = fragment.loginListener
                    listener!!.startLogin("source - account", 6)
                }
                Unit
            }
            18 -> {
                onStringResult(data as String?)
                Unit
            }
            19 -> {
                onRatingChanged(data as Float?)
                Unit
            }
            20 -> {
                onRatingChanged(data as Float?)
                Unit
            }
            21 -> {
                onRatingChanged(data as Float?)
                Unit
            }
            22 -> {
                onBooleanResult(data as Boolean?)
                Unit
            }
            23 -> {
                onPriceValidationData(data as PriceValidationData)
                Unit
            }
            24 -> {
                onBooleanResult(data as Boolean?)
                Unit
            }
            25 -> {
                onStringResult(data as String?)
                Unit
            }
            26 -> {
                val component = data as com.vallelia.ajio.services.entity.Component?
                val banners: List<Banner>? = component?.banners
                // Null or empty banner lists leave the confirmation screen untouched.
                if (banners != null && !banners.isEmpty()) {
                    val fragment = target as OrderConfirmationFragment
                    fragment.bannerComponent = component
                    val uiComponents = fragment.uiComponents
                    // Inserting at index 1 puts the banner entry after the first existing
                    // component. List.add(1, …) needs at least one element already present, or it
                    // throws IndexOutOfBoundsException. If uiComponents is null, the adapter is
                    // still refreshed.
                    uiComponents?.add(1, OrderConfirmUiComponent(9, 0.0f, fragment.bannerComponent))
                    val adapter: RecyclerView.Adapter<*>? = fragment.orderConfirmationAdapter
                    adapter?.notifyDataSetChanged()
                }
                Unit
            }
            27 -> {
                onStringResult(data as String?)
                Unit
            }
            28 -> {
                invoke(data as DataCallback<*>?)
                Unit
            }
            else -> {
                onPriceValidationData(data as PriceValidationData)
                Unit
            }
        }
    }

    /**
     * Handles the DataCallback-based codes 8, 9, 11, 13, 14 and 28. Codes 8, 9, 11, 14 and 28
     * assert a non-null callback. Code 13 uses the login view model's state instead of the
     * callback.
     */
    fun invoke(callback: DataCallback<*>?) {
        when (switching_field) {
            8 -> {
                val fragment = target as CategoryFragment
                fragment.handleLoginSignupBenefitsBannerData(callback!!)
            }
            9 -> {
                val fragment = target as NewCMSCategoryFragment
                fragment.handleLoginSignupBenefitsBannerData(callback!!)
            }
            11 -> {
                val model = target as CommonCmsModel
                // The products are stored on the model before the whole callback is set on the
                // live data.
                model.lastRecentlyViewedProducts = callback!!.data as RecentlyViewedProducts?
                model.rvDataLiveData.setValue(callback as DataCallback<RecentlyViewedProducts>?)
            }
            13 -> {
                val activity = target as LoginActivityRevamp
                // The profile is applied only when the view model already holds one, together with
                // its set-password flag and OTP value.
                val userProfile: UserProfileData? = activity.loginViewModel.userProfile
                if (userProfile != null) {
                    val setPassword = activity.loginViewModel.isSetPassword
                    activity.setUserProfile(userProfile, setPassword, activity.loginViewModel.otpValue)
                }
            }
            14 -> {
                val fragment = target as LoginNewSignUpFragment
                fragment.handleLoginSignupBenefitsBannerData(callback!!)
            }
            else -> {
                val fragment = target as ReturnFormBottomSheetFragment
                // Callbacks that arrive while no upload is in progress are dropped, and so is the
                // status check.
                if (fragment.uploadInProgress) {
                    val status = callback!!.status
                    // Status 0 reports success with the data cast to ImageUploadResponse, and
                    // status 1 reports failure. Both target the index currently uploading, and any
                    // other status is ignored. For example, status 2 changes nothing.
                    if (status != 0) {
                        if (status == 1) {
                            fragment.onUploadFailed(fragment.uploadingIndex)
                        }
                    } else {
                        fragment.onUploadSuccess(fragment.uploadingIndex, callback.data as ImageUploadResponse?)
                    }
                }
            }
        }
    }
}

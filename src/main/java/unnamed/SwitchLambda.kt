/*
 * Acts as a zero-argument function whose result depends on the caseIndex fixed at construction.
 * invoke casts target to the type that index expects and returns a preference store, user
 * information, a view model, an application, an image URL, or Unit after a side effect. Preference
 * and user-information cases go to createAppPreferences and createUserInformation, which switch on
 * the same caseIndex again, so both switches must agree on the target type. A target of the wrong
 * type makes the cast throw ClassCastException, and each invoke call re-runs its branch.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import com.vallelia.ajio.ThemeBaseFragment
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.delegates.ViewBindingEpoxyModel
import com.vallelia.ajio.delegates.getBindMethodFrom
import com.vallelia.ajio.devsettings.DevSettingsActivity
import com.vallelia.ajio.flashsale.FlashSaleBaseActivity
import com.vallelia.ajio.flashsale.order.view.FlashSaleOrderConfirmation
import com.vallelia.ajio.flashsale.order.viewmodel.FlashOrderConfirmViewModel
import com.vallelia.ajio.flashsale.plp.FlashPLPFragment
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.home.category.revamp.CategoryFragment
import com.vallelia.ajio.home.category.revamp.LuxCMSSubCategoryDetailFragment
import com.vallelia.ajio.home.category.revamp.LuxSubCategoryDetailFragment
import com.vallelia.ajio.home.category.revamp.NewCMSSubCategoryFragment
import com.vallelia.ajio.home.category.revamp.SubCategoryFragment
import com.vallelia.ajio.home.landingpage.view.PermissionsBottomSheetDialogFragment
import com.vallelia.ajio.login.activity.LoginActivityRevamp
import com.vallelia.ajio.login.fragment.LoginOtpFragment
import com.vallelia.ajio.login.fragment.LoginOtpFragmentRevamp
import com.vallelia.ajio.login.fragment.LoginPasswordFragmentRevamp
import com.vallelia.ajio.login.fragment.LoginSetPasswordFragmentRevamp
import com.vallelia.ajio.login.fragment.LoginSocialMobileNumberFragmentRevamp
import com.vallelia.ajio.myaccount.address.fragment.AddAddressFragment
import com.vallelia.ajio.myaccount.address.fragment.AddressListFragment
import com.vallelia.ajio.myaccount.ajiocash.fragment.ACNonTransferableFragment
import com.vallelia.ajio.myaccount.ajiocash.fragment.ACTransferableFragment
import com.vallelia.ajio.myaccount.ajiocash.fragment.ActivePointsFragment
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashDetailFragmentRefresh
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACNonTransferableVM
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ActivePointsVM
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.AjioCashTransferableVM
import com.vallelia.ajio.services.data.fleek.explore_brands.Resource
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Media
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.viewmodel.UserViewModel

// Shared initializer: caseIndex selects what is built from target.
class SwitchLambda(
    private val target: Any?,
    private val caseIndex: Int
) : Function0<Any?> {
    /**
     * Each branch's cast decides the target type its index needs; an index with no branch here,
     * such as 29, falls to else and needs an AjioCashDetailFragmentRefresh.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // kinds 0, 1: Accompanist insets and JioWebView SDK internals; the library runs its own copy
        2 -> createAppPreferences()
        // Passes the model's runtime class, so a subclass of ViewBindingEpoxyModel is looked up by
        // its own class rather than the declared one.
        3 -> getBindMethodFrom((target as ViewBindingEpoxyModel<*>)::class.java)
        4 -> createAppPreferences()
        // The activity's application is used both for the view model and for the UserRepo it is
        // given.
        5 -> UserViewModel(
            (target as FlashSaleBaseActivity).application, UserRepo((target).application)
        )
        // If ConfigLambda.FLASH_ORDER_CONFIRM_VIEW_MODEL is non-null, the provider uses a
        // BaseViewModelFactory built from it, otherwise the default factory; either way get
        // returns the model already stored for this activity if one exists, so the factory only
        // matters on first creation.
        6 -> ConfigLambda.FLASH_ORDER_CONFIRM_VIEW_MODEL?.let {
            ViewModelProvider(target as FlashSaleOrderConfirmation, BaseViewModelFactory(it))
                .get(FlashOrderConfirmViewModel::class.java)
        } ?: ViewModelProvider(target as FlashSaleOrderConfirmation)
            .get(FlashOrderConfirmViewModel::class.java)
        // Yields Unit: getFSPDPData runs only when clickedProductOptionCode is neither null nor
        // empty.
        7 -> (target as FlashPLPFragment).run {
            if (!fsPLPViewModel.clickedProductOptionCode.isNullOrEmpty()) {
                getFSPDPData()
            }
        }
        // A null target or a null url both give an empty string.
        8 -> (target as Media?)?.url ?: ""
        // Picks the first image whose format is exactly mobileProductListingImage; a null target,
        // no such image or a null url gives an empty string.
        9 -> (target as Resource?)?.let {
            it.images?.firstOrNull { image -> image?.format == "mobileProductListingImage" }
        }?.url ?: ""
        // Example: heading "Shoes" with 3 subcomponents sends "category menu - Shoes impression"
        // and "3"; a null heading and a null list give "category menu -  impression" and "0".
        10 -> (target as Component).run {
            FleekGAUtils.pushFeedInsertCategoryEvent(
                "fleek_feed_inserts_interactions",
                "category menu - ${heading ?: ""} impression",
                (subcomponents?.size ?: 0).toString()
            )
        }
        // Pauses playback by turning off play-when-ready; the branch yields Unit.
        11 -> {
            (target as ExoPlayer).playWhenReady = false
        }
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        12 -> (target as CategoryFragment).requireActivity().application
        13 -> createAppPreferences()
        14 -> createAppPreferences()
        15 -> createAppPreferences()
        16 -> createAppPreferences()
        17 -> createAppPreferences()
        // Indices 18 and 24 go to createUserInformation, which repeats the index switch to pick
        // the target type.
        18 -> createUserInformation()
        19 -> createAppPreferences()
        20 -> createAppPreferences()
        21 -> createAppPreferences()
        22 -> createAppPreferences()
        23 -> createAppPreferences()
        24 -> createUserInformation()
        // Same factory-or-default lookup as index 6, scoped to the AddressListFragment; cases 26
        // to 28 follow it for their own fragments and view-model classes.
        25 -> ConfigLambda.ADDRESS_VIEW_MODEL_SECOND?.let {
            ViewModelProvider(target as AddressListFragment, BaseViewModelFactory(it))
                .get(AddressViewModel::class.java)
        } ?: ViewModelProvider(target as AddressListFragment).get(
            AddressViewModel::class.java
        )
        26 -> ConfigLambda.NON_TRANSFERABLE_CASH_VM?.let {
            ViewModelProvider(target as ACNonTransferableFragment, BaseViewModelFactory(it))
                .get(ACNonTransferableVM::class.java)
        } ?: ViewModelProvider(target as ACNonTransferableFragment).get(
            ACNonTransferableVM::class.java
        )
        27 -> ConfigLambda.TRANSFERABLE_CASH_VM?.let {
            ViewModelProvider(target as ACTransferableFragment, BaseViewModelFactory(it))
                .get(AjioCashTransferableVM::class.java)
        } ?: ViewModelProvider(target as ACTransferableFragment).get(
            AjioCashTransferableVM::class.java
        )
        28 -> ConfigLambda.ACTIVE_POINTS_VM?.let {
            ViewModelProvider(target as ActivePointsFragment, BaseViewModelFactory(it))
                .get(ActivePointsVM::class.java)
        } ?: ViewModelProvider(target as ActivePointsFragment).get(ActivePointsVM::class.java)
        else -> (target as AjioCashDetailFragmentRefresh).requireActivity().application
    }

    /**
     * Re-switches on caseIndex: invoke routes 2, 4, 13 to 17 and 19 to 23 here, and 23 has no
     * branch of its own, so it lands in else; any other index also casts to
     * LoginSocialMobileNumberFragmentRevamp.
     */
    fun createAppPreferences(): AppPreferences = when (caseIndex) {
        // Each branch passes the application context, not the activity or fragment itself, into
        // AppPreferences.
        2 -> AppPreferences((target as ThemeBaseFragment).requireActivity().applicationContext)
        // An activity target needs no requireActivity; its own applicationContext is used.
        4 -> AppPreferences((target as DevSettingsActivity).applicationContext)
        13 -> AppPreferences((target as LuxCMSSubCategoryDetailFragment).requireActivity().applicationContext)
        14 -> AppPreferences((target as LuxSubCategoryDetailFragment).requireActivity().applicationContext)
        15 -> AppPreferences((target as NewCMSSubCategoryFragment).requireActivity().applicationContext)
        16 -> AppPreferences((target as SubCategoryFragment).requireActivity().applicationContext)
        17 -> AppPreferences((target as PermissionsBottomSheetDialogFragment).requireActivity().applicationContext)
        19 -> AppPreferences((target as LoginOtpFragment).requireActivity().applicationContext)
        20 -> AppPreferences((target as LoginOtpFragmentRevamp).requireActivity().applicationContext)
        21 -> AppPreferences((target as LoginPasswordFragmentRevamp).requireActivity().applicationContext)
        22 -> AppPreferences((target as LoginSetPasswordFragmentRevamp).requireActivity().applicationContext)
        else -> AppPreferences(
            (target as LoginSocialMobileNumberFragmentRevamp).requireActivity().applicationContext
        )
    }

    /**
     * Index 18 reads from the login activity; every other index, including 24 from invoke, casts
     * target to AddAddressFragment.
     */
    fun createUserInformation(): UserInformation? = when (caseIndex) {
        18 -> UserInformation.getInstance((target as LoginActivityRevamp).applicationContext)
        else -> UserInformation.getInstance((target as AddAddressFragment).requireContext().applicationContext)
    }
}

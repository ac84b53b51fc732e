/*
 * Builds one object or config value on demand, chosen by an integer type code, so a single
 * no-argument function class can serve as many small factories. The companion holds one shared
 * instance for each code from 0 to 29. invoke switches on that code and hands a few cases to the
 * helper methods, which switch on the same code again. Nothing is cached: every call of invoke
 * constructs a fresh object or reads the config anew. Codes 11 and 29, and any code with no
 * branch, yield Unit.
 */
package unnamed

import com.galsavik.retargeting.JioAdsEventService
import com.galsavik.retargeting.utils.LogLevel
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.earlyaccess.EarlyAccessUtil
import com.vallelia.ajio.flashsale.home.FlashHomeRepo
import com.vallelia.ajio.flashsale.home.FlashHomeViewModel
import com.vallelia.ajio.flashsale.order.viewmodel.FlashOrderConfirmViewModel
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.isDebugOrQa
import com.vallelia.ajio.launch.utils.isProdUrl
import com.vallelia.ajio.launch.utils.isSitUrl
import com.vallelia.ajio.myaccount.ajiocash.datasource.ActivePointDataSource
import com.vallelia.ajio.myaccount.ajiocash.datasource.AjioCashDetailDataSource
import com.vallelia.ajio.myaccount.ajiocash.datasource.PendingPointDataSource
import com.vallelia.ajio.myaccount.ajiocash.datasource.SpendHistoryDataSource
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACNonTransferableVM
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ActivePointsVM
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.AjioCashTransferableVM
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.PendingPointsVM
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.SpendHistoryVM
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.startup.AppLifecycleObserver
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.viewmodel.AddressViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Lambda

/**
 * type is the only state and is fixed at construction; the 0 passed to Lambda is the arity,
 * matching Function0.
 */
class ConfigLambda(@JvmField val type: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Constants that share a target, such as ADDRESS_VIEW_MODEL and ADDRESS_VIEW_MODEL_SECOND,
     * still give separate new objects on every invoke.
     */
    companion object {
        @JvmField val APP_LIFECYCLE_OBSERVER = ConfigLambda(0)
        @JvmField val SIMILAR_FOR_BAG_ENABLED = ConfigLambda(1)
        @JvmField val SIMILAR_FOR_WISHLIST_ENABLED = ConfigLambda(2)
        @JvmField val SIMILAR_FOR_LUXE_WISHLIST_ENABLED = ConfigLambda(3)
        @JvmField val SIMILAR_FOR_WISHLIST_ENABLED_SECOND = ConfigLambda(4)
        @JvmField val SIMILAR_FOR_LUXE_WISHLIST_ENABLED_SECOND = ConfigLambda(5)
        @JvmField val SIMILAR_FOR_WISHLIST_ENABLED_THIRD = ConfigLambda(6)
        @JvmField val EARLY_ACCESS_CONFIG = ConfigLambda(7)
        @JvmField val FLASH_HOME_VIEW_MODEL = ConfigLambda(8)
        @JvmField val FLASH_ORDER_CONFIRM_VIEW_MODEL = ConfigLambda(9)
        @JvmField val USER_API = ConfigLambda(10)
        @JvmField val NO_OP = ConfigLambda(11)
        @JvmField val ADDRESS_VIEW_MODEL = ConfigLambda(12)
        @JvmField val ADS_EVENT_SERVICE = ConfigLambda(13)
        @JvmField val ADDRESS_VIEW_MODEL_SECOND = ConfigLambda(14)
        @JvmField val NON_TRANSFERABLE_CASH_VM = ConfigLambda(15)
        @JvmField val TRANSFERABLE_CASH_VM = ConfigLambda(16)
        @JvmField val ACTIVE_POINTS_VM = ConfigLambda(17)
        @JvmField val PENDING_POINTS_VM = ConfigLambda(18)
        @JvmField val SPEND_HISTORY_VM = ConfigLambda(19)
        @JvmField val SPEND_HISTORY_SOURCE = ConfigLambda(20)
        @JvmField val BONUS_ACTIVE_POINT_SOURCE = ConfigLambda(21)
        @JvmField val NT_ACTIVE_POINT_SOURCE = ConfigLambda(22)
        @JvmField val PENDING_POINT_SOURCE = ConfigLambda(23)
        @JvmField val CASH_DETAIL_SOURCE = ConfigLambda(24)
        @JvmField val COMPOSITE_DISPOSABLE = ConfigLambda(25)
        @JvmField val PRESET_INT_SET = ConfigLambda(26)
        @JvmField val EMPTY_INT_SET = ConfigLambda(27)
        @JvmField val SIMILAR_SHARED_VM = ConfigLambda(28)
        /**
         * Code 29 has no branch in invoke, so it falls to else and returns Unit, the same as
         * NO_OP.
         */
        @JvmField val NO_OP_SECOND = ConfigLambda(29)
    }

    override fun invoke(): Any? {
        return when (type) {
            0 -> AppLifecycleObserver()
            // Code 1 goes through isSimilarProductsEnabled, whose branch for 1 reads the bag
            // setting. Codes 2 to 6 read the wishlist settings directly: 4 and 6 match 2, and 5
            // matches 3.
            1 -> isSimilarProductsEnabled()
            2 -> ConfigUtils.isSimilarProductsForWishlistAjioEnabled()
            3 -> ConfigUtils.isSimilarProductsForWishlistLuxeEnabled()
            4 -> ConfigUtils.isSimilarProductsForWishlistAjioEnabled()
            5 -> ConfigUtils.isSimilarProductsForWishlistLuxeEnabled()
            6 -> ConfigUtils.isSimilarProductsForWishlistAjioEnabled()
            7 -> EarlyAccessUtil.getEarlyAccessConfig1()
            // A new view model is built on each call, given the FlashHomeRepo object itself.
            8 -> FlashHomeViewModel(FlashHomeRepo)
            9 -> FlashOrderConfirmViewModel()
            10 -> AjioApiConnector.getUserApi()
            11 -> Unit
            12 -> createAddressViewModel()
            13 -> {
                // JioAdsUtil.application is read at call time, so the service is built on whatever
                // value it holds then.
                val eventService = JioAdsEventService(JioAdsUtil.application)
                // Debug and QA builds log at debug level and pick the ads environment
                if (isDebugOrQa()) {
                    eventService.setLogLevel(LogLevel.DEBUG)
                    // For example, a QA build whose URL is neither prod nor SIT gets "stg", and
                    // the prod check wins if both checks hold. Outside debug and QA, the service
                    // is returned with neither setter called.
                    eventService.setConfigEnvironment(if (isProdUrl()) "Prod" else if (isSitUrl()) "sit" else "stg")
                }
                eventService
            }
            14 -> createAddressViewModel()
            15 -> ACNonTransferableVM()
            16 -> AjioCashTransferableVM()
            17 -> ActivePointsVM()
            18 -> PendingPointsVM()
            19 -> SpendHistoryVM()
            // Codes 20 to 24 read cashApi and userInformation from AjioWalletPagingRepo on every
            // call, so each new data source takes their current values.
            20 -> SpendHistoryDataSource(AjioWalletPagingRepo.cashApi, AjioWalletPagingRepo.userInformation)
            // Codes 21 and 22 build the same data source type and differ only in the wallet tag
            // passed as the third argument.
            21 -> ActivePointDataSource(AjioWalletPagingRepo.cashApi, AjioWalletPagingRepo.userInformation, "AJIO_CASH_BONUS")
            22 -> ActivePointDataSource(AjioWalletPagingRepo.cashApi, AjioWalletPagingRepo.userInformation, "AJIO_CASH_NT")
            23 -> PendingPointDataSource(AjioWalletPagingRepo.cashApi, AjioWalletPagingRepo.userInformation)
            24 -> AjioCashDetailDataSource(AjioWalletPagingRepo.cashApi, AjioWalletPagingRepo.userInformation)
            25 -> CompositeDisposable()
            // PRESET_INT_SET (26) yields {31, 32, 29} and EMPTY_INT_SET (27) an empty set, each a
            // new mutable HashSet per call.
            26 -> createIntSet()
            27 -> createIntSet()
            28 -> SimilarSharedVM()
            else -> Unit
        }
    }

    /**
     * Both branches build a new AddressViewModel over a new AddressRepo, so codes 12 and 14 give
     * equivalent but separate instances.
     */
    fun createAddressViewModel(): AddressViewModel {
        return when (type) {
            12 -> AddressViewModel(AddressRepo())
            else -> AddressViewModel(AddressRepo())
        }
    }

    /**
     * Only code 26 gets the three preset values; any other code, 27 included, gets an empty set.
     */
    fun createIntSet(): HashSet<Int> {
        return when (type) {
            26 -> hashSetOf(31, 32, 29)
            else -> HashSet()
        }
    }

    /**
     * invoke reaches this only for code 1. The other branches repeat invoke's direct calls, and
     * codes outside 1 to 5 fall back to the Ajio wishlist setting.
     */
    fun isSimilarProductsEnabled(): Boolean {
        return when (type) {
            1 -> ConfigUtils.isSimilarProductsForBagEnabled()
            2 -> ConfigUtils.isSimilarProductsForWishlistAjioEnabled()
            3 -> ConfigUtils.isSimilarProductsForWishlistLuxeEnabled()
            4 -> ConfigUtils.isSimilarProductsForWishlistAjioEnabled()
            5 -> ConfigUtils.isSimilarProductsForWishlistLuxeEnabled()
            else -> ConfigUtils.isSimilarProductsForWishlistAjioEnabled()
        }
    }
}

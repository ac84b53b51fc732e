/*
 * RxJava function used as an onErrorReturn-style fallback that turns a throwable into a value of
 * the type the stream chosen by index expects; it has 29 numbered cases plus a default. Indices 0
 * to 14, 26 and 27 delegate to repository handlers. Cases 15 to 24 share one pattern: log,
 * translate via TransformException, report a service error event and return
 * FlashSaleResponse.ApiException. Cases 25 and 28 log and return an ApiResponse.ApiException, and
 * anything else returns a WorkManager failure. The return type is Any, so each caller must pass
 * the index whose result type fits its stream.
 */
package unnamed

import androidx.work.ListenableWorker

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.CouponListRepo
import com.vallelia.ajio.data.repo.GameZoneRepo
import com.vallelia.ajio.data.repo.HomeRepo
import com.vallelia.ajio.data.repo.ImpsRepo
import com.vallelia.ajio.data.repo.NewPDPRepo
import com.vallelia.ajio.data.repo.NewPlpRepo
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.flashsale.address.FSAddressRepo
import com.vallelia.ajio.flashsale.address.FSConfirmOrderRepo
import com.vallelia.ajio.flashsale.commonrepo.FSInventoryRepo
import com.vallelia.ajio.flashsale.commonrepo.FSPurchaseRepo
import com.vallelia.ajio.flashsale.home.FlashHomeRepo
import com.vallelia.ajio.flashsale.pdp.FlashPDPRepo
import com.vallelia.ajio.flashsale.plp.repo.FSPLPRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.home.repo.AjioHomeRepo
import com.vallelia.ajio.services.data.flashsale.CustomError
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.user.ApiResponse

import io.reactivex.functions.Function

import timber.log.Timber

/**
 * Maps an error to the fallback result of the handler selected by [index].
 */
class ThrowableMapper(val index: Int) : Function<Throwable, Any> {

    /**
     * The index is fixed at construction, so one instance maps every error the same way; e.g.
     * ThrowableMapper(20) reports each failure under "FS_LIVE_INVENTORY".
     */
    override fun apply(t: Throwable): Any {
        return when (index) {
            // Cases 0 to 14 forward the throwable unchanged to the owning repository's handler and
            // return whatever it builds.
            0 -> CouponListRepo.handleCouponListError(t)
            1 -> CouponListRepo.handleCouponListResponseError(t)
            2 -> GameZoneRepo.handleGameZoneError(t)
            3 -> HomeRepo.handleHomeError(t)
            4 -> HomeRepo.handleHomeResponseError(t)
            5 -> ImpsRepo.handleImpsError(t)
            6 -> ImpsRepo.handleImpsResponseError(t)
            7 -> NewPDPRepo.handlePdpError(t)
            8 -> NewPDPRepo.handlePdpDataError(t)
            9 -> NewPDPRepo.handlePdpDetailsError(t)
            10 -> NewPDPRepo.handlePdpInfoError(t)
            11 -> NewPDPRepo.handlePdpResponseError(t)
            12 -> NewPDPRepo.handlePdpRequestError(t)
            13 -> NewPlpRepo.handlePlpError(t)
            14 -> WishListRepo.handleWishListError(t)
            // Cases 15 to 17 log the thread name and report through FSAddressRepo with 0 as the
            // first argument. The event message is the throwable's own message, or the translated
            // errorMessage when that message is null.
            15 -> {
                Timber.e(t)
                Timber.e("FlashAddressRepo - checkPincodeProductServiceable|onErrorReturn Thread: ${Thread.currentThread().name}")
                val e = TransformException.transform(t)
                FSAddressRepo.logServiceErrorEvent(0, "FS_SERVICEABILITY", t.message ?: e.errorMessage)
                FlashSaleResponse.ApiException(e)
            }
            16 -> {
                Timber.e(t)
                Timber.e("FlashHomeRepo - getUserAddress|onErrorReturn Thread: ${Thread.currentThread().name}")
                Timber.e("FlashHomeRepo - getUserAddress|onErrorReturn Throwable: ${t.message}")
                val e = TransformException.transform(t)
                // Same FSAddressRepo reporting as case 15, but under "FS_USER_ADDRESS"; case 17
                // uses "FS_VALIDATE_PINCODE".
                FSAddressRepo.logServiceErrorEvent(0, "FS_USER_ADDRESS", t.message ?: e.errorMessage)
                FlashSaleResponse.ApiException(e)
            }
            17 -> {
                Timber.e(t)
                Timber.e("FlashAddressRepo - checkPostalCode|onErrorReturn Thread: ${Thread.currentThread().name}")
                Timber.e("FlashAddressRepo - checkPostalCode|onErrorReturn Throwable: ${t.message}")
                val e = TransformException.transform(t)
                FSAddressRepo.logServiceErrorEvent(0, "FS_VALIDATE_PINCODE", t.message ?: e.errorMessage)
                FlashSaleResponse.ApiException(e)

            }
            18 -> {
                Timber.e(t)
                Timber.e("FlashHomeRepo - confirmOrder|onErrorReturn Thread: ${Thread.currentThread().name}")
                Timber.e("FlashHomeRepo - confirmOrder|onErrorReturn Throwable: ${t.message}")
                val e = TransformException.transform(t)
                // Cases 18 and 19 log different call names but report the same "FS_CONFIRM_ORDER"
                // event, so the two flows cannot be told apart in that event.
                FSConfirmOrderRepo.serviceErrorEventTracker.trackServiceErrorEvent(
                    "FS_CONFIRM_ORDER",
                    t.message ?: e.errorMessage,
                    0
                )
                FlashSaleResponse.ApiException(e)
            }
            19 -> {
                Timber.e(t)
                Timber.e("FlashHomeRepo - confirmOrderWithNewAddress|onErrorReturn Thread: ${Thread.currentThread().name}")
                Timber.e("FlashHomeRepo - confirmOrderWithNewAddress|onErrorReturn Throwable: ${t.message}")
                val e = TransformException.transform(t)
                FSConfirmOrderRepo.serviceErrorEventTracker.trackServiceErrorEvent(
                    "FS_CONFIRM_ORDER",
                    t.message ?: e.errorMessage,
                    0
                )
                FlashSaleResponse.ApiException(e)
            }
            // Cases 20 to 24 report through each repository's serviceErrorEventTracker with 0 as
            // the last argument instead of through FSAddressRepo; of these, only 22 also logs the
            // thread name.
            20 -> {
                Timber.e(t)
                val e = TransformException.transform(t)
                FSInventoryRepo.serviceErrorEventTracker.trackServiceErrorEvent("FS_LIVE_INVENTORY", t.message ?: e.errorMessage, 0)
                FlashSaleResponse.ApiException(e)
            }
            21 -> {
                Timber.e(t)
                val e = TransformException.transform(t)
                FSPurchaseRepo.serviceErrorEventTracker.trackServiceErrorEvent("FS_PURCHASE", t.message ?: e.errorMessage, 0)
                FlashSaleResponse.ApiException(e)
            }
            22 -> {
                Timber.e(t)
                Timber.e("FlashHomeRepo - getFlashHomeNew|onErrorReturn Thread: ${Thread.currentThread().name}")
                Timber.e("FlashHomeRepo - Throwable: ${t.message}")
                val e = TransformException.transform(t)
                FlashHomeRepo.serviceErrorEventTracker.trackServiceErrorEvent(
                    "FS_HOME_PAGE",
                    t.message ?: e.errorMessage,
                    0
                )
                FlashSaleResponse.ApiException(e)
            }
            23 -> {
                Timber.e(t)
                val e = TransformException.transform(t)
                FlashPDPRepo.serviceErrorEventTracker.trackServiceErrorEvent(
                    "FS_PRODUCT_DETAILS_PAGE",
                    t.message ?: e.errorMessage,
                    0
                )
                FlashSaleResponse.ApiException(e)
            }
            24 -> {
                Timber.e(t)
                val e = TransformException.transform(t)

                FSPLPRepo.serviceErrorEventTracker.trackServiceErrorEvent(
                    "FS_PRODUCT_LIST_PAGE",
                    t.message ?: e.errorMessage,
                    0
                )
                FlashSaleResponse.ApiException(e)
            }
            25 -> {
                Timber.e(t)
                // The result carries a fixed CustomError that does not depend on t, so only the
                // log keeps the cause; case 28 is identical.
                ApiResponse.ApiException(CustomError("", null))
            }
            // Cases 26 and 27 hand the throwable plus a fixed tag to shared handlers and do no
            // logging here.
            26 -> ApiErrorRepo.handleApiException(t, "CouponPromotionRequest")
            27 -> AjioHomeRepo.handleApiException(t, "BackGround_AllCMSCategories")
            28 -> {
                Timber.e(t)
                ApiResponse.ApiException(CustomError("", null))
            }
            else -> {
                // The default, taken by any index above 28 or below 0, returns ListenableWorker's
                // failure result rather than a response object.
                Timber.e(t)
                ListenableWorker.Result.failure()
            }
        }
    }

}

/*
 * Maps an error passed through an RxJava stream to whatever ApiErrorRepo.handleApiException
 * returns, with the call's arguments picked by the kind fixed at construction; tag is forwarded in
 * every branch.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import io.reactivex.functions.Function
import timber.log.Timber

final class ApiErrorMapper(val tag: String, val kind: Int) : Function<Any, Any> {
    /**
     * Each branch casts the input to Throwable, so any other value throws ClassCastException;
     * kinds 0 and 5 make the same call, and any kind outside 0 to 10 takes the last branch.
     */
    override fun apply(res: Any): Any = when (kind) {
        0 -> ApiErrorRepo.handleApiException<Any>(res as Throwable, tag)
        1 -> ApiErrorRepo.handleApiException<Any>(res as Throwable, "PlaceOrderRequest", true, tag, "Forward")
        2 -> ApiErrorRepo.handleApiException<Any>(res as Throwable, "CartCheckout", true, tag, "Forward")
        3 -> ApiErrorRepo.handleApiException<Any>(res as Throwable, "PETokenRequest", true, tag, "Forward")
        4 -> ApiErrorRepo.handleApiException<Any>(res as Throwable, "ShippingEddCheck", true, tag, "Forward")
        5 -> ApiErrorRepo.handleApiException<Any>(res as Throwable, tag)
        6 -> ApiErrorRepo.handleApiException<Any>(res as Throwable, "HomeCategoryContent", true, tag)
        // Logs the error through Timber before handing it on.
        7 -> ApiErrorRepo.handleApiException<Any>((res as Throwable).apply { Timber.e(this) }, "HomePageContent", true, tag)
        8 -> ApiErrorRepo.handleApiException<Any>(res as Throwable, tag, false)
        9 -> ApiErrorRepo.handleApiException<Any>((res as Throwable).apply { Timber.i("error is :${res.localizedMessage}") },
            "ajioCashWalletToBankTransferStatus", true, tag, "Forward")
        10 -> ApiErrorRepo.handleApiException<Any>(res as Throwable, "AJIOCashBonus", true, tag, "Forward")
        else -> ApiErrorRepo.handleApiException<Any>(res as Throwable, tag, true, "single page checkout", "Forward")
    }
}

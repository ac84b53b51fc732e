/*
 * Routes the outcome of payment API calls to the live data streams of a PaymentViewModel. The kind
 * fixed at construction decides both how invoke casts its argument and which stream gets the
 * value. Success kinds post the DataCallback unchanged. Failure kinds post whatever
 * ApiErrorRepo.handleApiException returns, tagged with the name of the failed call. Most calls
 * pair an even success kind with the next odd failure kind on one stream, for example 0 and 1 on
 * abortTransactionData. Values are written with setValue, so invoke has to run on the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel

/**
 * Posts a payment API response or failure to the live data of [viewModel] that [kind] selects.
 * Even kinds (and a few odd ones) carry a [DataCallback], the others a [Throwable].
 */
@Suppress("UNCHECKED_CAST")
class PaymentResultHandler(
    val viewModel: PaymentViewModel,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * The cast alone picks the overload. If the argument type does not match the kind, a
     * ClassCastException is thrown before any stream is touched. A null passes the DataCallback
     * casts but fails the non-null Throwable casts.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0 to 15 alternate: each even kind is a success and the odd kind after it is
            // the failure for the same stream.
            0 -> invoke(value as DataCallback<*>?)
            1 -> invoke(value as Throwable)
            2 -> invoke(value as DataCallback<*>?)
            3 -> invoke(value as Throwable)
            4 -> invoke(value as DataCallback<*>?)
            5 -> invoke(value as Throwable)
            6 -> invoke(value as DataCallback<*>?)
            7 -> invoke(value as Throwable)
            8 -> invoke(value as DataCallback<*>?)
            9 -> invoke(value as Throwable)
            10 -> invoke(value as DataCallback<*>?)
            11 -> invoke(value as Throwable)
            12 -> invoke(value as DataCallback<*>?)
            13 -> invoke(value as Throwable)
            14 -> invoke(value as DataCallback<*>?)
            15 -> invoke(value as Throwable)
            // Kinds 16, 17 and 18 have no success partner of their own; their success arrives as
            // kind 19 on payNowData.
            16 -> invoke(value as Throwable)
            17 -> invoke(value as Throwable)
            18 -> invoke(value as Throwable)
            19 -> invoke(value as DataCallback<*>?)
            // Kinds 20 to 23 are further payNowData failures, each with its own tag.
            20 -> invoke(value as Throwable)
            21 -> invoke(value as Throwable)
            22 -> invoke(value as Throwable)
            23 -> invoke(value as Throwable)
            // Kinds 24 and 25 pair on lpResendOtpData, and kinds 26 and 27 pair on
            // transactionGetStatusData.
            24 -> invoke(value as DataCallback<*>?)
            25 -> invoke(value as Throwable)
            26 -> invoke(value as DataCallback<*>?)
            27 -> invoke(value as Throwable)
            // Kind 28 is the success for transactionStatusData. Every kind above 28, and every
            // negative kind, is treated as a failure.
            28 -> invoke(value as DataCallback<*>?)
            else -> invoke(value as Throwable)
        }
    }

    /**
     * Posts the callback as it is. The stream is chosen by kind, not by the argument. A direct
     * call with a failure kind such as 1 falls to the last branch and writes
     * transactionStatusData.
     */
    fun invoke(callback: DataCallback<*>?) {
        when (kind) {
            // Each cast assumes the property is a MutableLiveData at runtime. The element type is
            // not checked.
            0 -> (viewModel.abortTransactionData as MutableLiveData<Any?>).value = callback
            2 -> (viewModel.deletePaymentInstrumentData as MutableLiveData<Any?>).value = callback
            4 -> (viewModel.captchaData as MutableLiveData<Any?>).value = callback
            6 -> (viewModel.binInfoData as MutableLiveData<Any?>).value = callback
            8 -> (viewModel.storedCardBalanceData as MutableLiveData<Any?>).value = callback
            10 -> (viewModel.lpBalanceData as MutableLiveData<Any?>).value = callback
            12 -> (viewModel.lpOtpData as MutableLiveData<Any?>).value = callback
            14 -> (viewModel.storedPaymentInstrumentData as MutableLiveData<Any?>).value = callback
            // Kind 19 is the one success kind for payNowData, shared by every pay-now failure kind
            // from 16 to 23.
            19 -> (viewModel.payNowData as MutableLiveData<Any?>).value = callback
            24 -> (viewModel.lpResendOtpData as MutableLiveData<Any?>).value = callback
            26 -> (viewModel.transactionGetStatusData as MutableLiveData<Any?>).value = callback
            else -> (viewModel.transactionStatusData as MutableLiveData<Any?>).value = callback
        }
    }

    /**
     * Each branch passes the throwable to ApiErrorRepo.handleApiException along with a tag naming
     * the call, true, "single page checkout" and "Forward". The returned value replaces the
     * stream's current value, so observers see the error in the same place they would see the
     * success.
     */
    fun invoke(throwable: Throwable) {
        when (kind) {
            1 -> {
                val data = viewModel.abortTransactionData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_AbortTransaction", true,
                        "single page checkout", "Forward")
            }
            3 -> {
                val data = viewModel.deletePaymentInstrumentData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_DeletePaymentInstrument", true,
                        "single page checkout", "Forward")
            }
            5 -> {
                val data = viewModel.captchaData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_GenerateCaptcha", true,
                        "single page checkout", "Forward")
            }
            7 -> {
                val data = viewModel.binInfoData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_BinInfo", true,
                        "single page checkout", "Forward")
            }
            9 -> {
                val data = viewModel.storedCardBalanceData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "LP_STORED_CARD_BALANCE", true,
                        "single page checkout", "Forward")
            }
            11 -> {
                val data = viewModel.lpBalanceData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "LP_BALANCE", true,
                        "single page checkout", "Forward")
            }
            13 -> {
                val data = viewModel.lpOtpData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "LP_OTP", true,
                        "single page checkout", "Forward")
            }
            15 -> {
                val data = viewModel.storedPaymentInstrumentData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_StoredPaymentInstrument", true,
                        "single page checkout", "Forward")
            }
            // Kinds 16 to 23, except 19, all write payNowData and differ only in the tag passed.
            16 -> {
                val data = viewModel.payNowData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_PayNowByCOD", true,
                        "single page checkout", "Forward")
            }
            17 -> {
                val data = viewModel.payNowData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_PayNowByCard", true,
                        "single page checkout", "Forward")
            }
            18 -> {
                val data = viewModel.payNowData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_PayNowByEMI", true,
                        "single page checkout", "Forward")
            }
            20 -> {
                val data = viewModel.payNowData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_PayNowByIW", true,
                        "single page checkout", "Forward")
            }
            21 -> {
                val data = viewModel.payNowData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_PayNowByNetBanking", true,
                        "single page checkout", "Forward")
            }
            22 -> {
                val data = viewModel.payNowData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_PayNowByUPI", true,
                        "single page checkout", "Forward")
            }
            23 -> {
                val data = viewModel.payNowData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_PayNowByWallet", true,
                        "single page checkout", "Forward")
            }
            25 -> {
                val data = viewModel.lpResendOtpData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "LP_RESEND_OTP", true,
                        "single page checkout", "Forward")
            }
            27 -> {
                val data = viewModel.transactionGetStatusData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_TransactionGetstatus", true,
                        "single page checkout", "Forward")
            }
            else -> {
                // Reached by kinds above 28, by negative kinds, and by any success kind passed
                // straight to this overload. All of these post the error to transactionStatusData.
                val data = viewModel.transactionStatusData as MutableLiveData<Any?>
                data.value = ApiErrorRepo.handleApiException<Any>(throwable, "PAYMENT_TransactionStatus", true,
                        "single page checkout", "Forward")
            }
        }
    }
}

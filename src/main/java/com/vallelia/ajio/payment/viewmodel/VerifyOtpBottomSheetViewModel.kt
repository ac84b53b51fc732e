/*
 * Runs the OTP send and OTP validate network calls for a bottom sheet through the payment API
 * repository inside viewModelScope, and reports each as loading, then success or error, on its own
 * LiveData. sendOTP and validateOTP are independent, and observers of each see the loading state
 * before the outcome.
 */
package com.vallelia.ajio.payment.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.payment.utils.CODUtil
import com.vallelia.ajio.services.data.Payment.RequestOtpResponse
import com.vallelia.ajio.services.data.Payment.Tenant
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.services.data.Payment.ValidateOTPResponse

import kotlinx.coroutines.launch

class VerifyOtpBottomSheetViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Built from the application context, so the repository does not hold a reference to any
     * Activity.
     */
    private val paymentApiRepo = PaymentApiRepo(getApplication())

    private val sendOtpLD_ = MutableLiveData<DataCallback<RequestOtpResponse>>()
    val sendOtpObservable: LiveData<DataCallback<RequestOtpResponse>> = sendOtpLD_

    private val validateOtpLD_ = MutableLiveData<DataCallback<ValidateOTPResponse>>()
    val validateOtpObservable: LiveData<DataCallback<ValidateOTPResponse>> = validateOtpLD_

    fun sendOTP(mobile: String, tenant: Tenant?) {
        viewModelScope.launch {

            // postValue is used because it is safe from any thread, unlike setValue.
            sendOtpLD_.postValue(DataCallback.onLoading())

            // A null response ends the coroutine silently, leaving the observable on the loading
            // state with no success or error posted.
            val result = paymentApiRepo.sendOTPCall(mobile, tenant) ?: return@launch

            // Success depends on CODUtil's check of the response; otherwise the server's
            // errorMessage becomes the error, falling back to the generic string resource when it
            // is null.
            if (CODUtil.isValidationOfCodRequired(result)) {
                sendOtpLD_.postValue(DataCallback.onSuccess(result))
            } else {
                sendOtpLD_.postValue(
                    DataCallback.onError(
                        throwable = Throwable(
                            result.errorMessage
                                ?: getApplication<Application>().getString(R.string.res_something_went_wrong)
                        )
                    )
                )
            }
        }
    }

    fun validateOTP(otp: String, mobile: String, tenantResponse: TenantResponse?) {
        viewModelScope.launch {

            validateOtpLD_.postValue(DataCallback.onLoading())

            val validateOTPResponse = paymentApiRepo.validateOtpCall(otp, mobile, tenantResponse)
                ?: return@launch

            // Any non-null statusCode counts as success whatever its value; only a missing
            // statusCode is treated as an error, using error.description or the generic message.
            if (validateOTPResponse.statusCode != null) {
                validateOtpLD_.postValue(DataCallback.onSuccess(validateOTPResponse))
            } else {
                validateOtpLD_.postValue(
                    DataCallback.onError(
                        throwable = Throwable(
                            validateOTPResponse.error.description ?: getApplication<Application>().getString(
                                R.string.res_something_went_wrong
                            )
                        )
                    )
                )
            }
        }
    }
}

package com.vallelia.ajio.data.repo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Login.OTPData
import com.vallelia.ajio.services.data.Login.QueryResetPassword
import com.vallelia.ajio.services.data.Login.QueryValidateOTP
import com.vallelia.ajio.services.data.Login.ValidateOTPData
import com.vallelia.ajio.services.data.SimpleStringData
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.data.user.User
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import javax.inject.Inject

/**
 * The sign-in calls: whether an account exists, the OTP to sign in or sign up, the login itself
 * (with a password, an OTP or a social token), the anonymous session, and setting a new password.
 * Each hands its result to the LiveData it is given, as a DataCallback.
 */
class LoginRepository @Inject constructor(private val context: Context?) : BaseRepo {

    constructor() : this(null)

    private fun helper(): ContentServiceHelper =
        ContentServiceHelperBuilder.getInstance(context ?: AJIOApplication.getContext()).build(false)

    private fun <T> receiver(liveData: MutableLiveData<DataCallback<T>>): ResponseReceiver<T> =
        object : ResponseReceiver<T> {
            override fun onResponse(response: Response<T>) {
                liveData.value = DataCallback.onSuccess(response.data)
            }

            override fun onError(response: Response<DataError>) {
                liveData.value = DataCallback.onFailed(response.data)
            }
        }

    fun accountCheck(queryCustomer: QueryCustomer, liveData: MutableLiveData<DataCallback<AccountCheckResponse>>) {
        liveData.value = DataCallback.onLoading()
        helper().accountCheck(receiver(liveData), queryCustomer, "accountCheck", null)
    }

    fun loginSendOtp(queryCustomer: QueryCustomer, liveData: MutableLiveData<DataCallback<Status>>) {
        liveData.value = DataCallback.onLoading()
        helper().loginSendOtp(receiver(liveData), queryCustomer, "loginSendOtp", null)
    }

    /** A social login (Facebook or Google) sends the network's token as its identity. */
    fun loginUser(queryCustomer: QueryCustomer, liveData: MutableLiveData<DataCallback<User>>) {
        liveData.value = DataCallback.onLoading()
        val social = !queryCustomer.token.isNullOrEmpty()
        helper().loginUser(receiver(liveData), queryCustomer, "loginUser", false, null, social, queryCustomer.token)
    }

    fun requestOtpCustomerToken(queryCustomer: QueryCustomer, liveData: MutableLiveData<DataCallback<OTPData>>) {
        liveData.value = DataCallback.onLoading()
        helper().requestOtpCustomerToken(receiver(liveData), "requestOtpCustomerToken", queryCustomer, false, null)
    }

    fun loginAnonymousUser(liveData: MutableLiveData<DataCallback<User>>) {
        liveData.value = DataCallback.onLoading()
        helper().loginAnonymousUser(receiver(liveData), "loginAnonymousUser", false, null)
    }

    /** Sets a new password with the OTP the user received. */
    fun resetPassword(queryValidateOTP: QueryValidateOTP, liveData: MutableLiveData<DataCallback<ValidateOTPData>>) {
        liveData.value = DataCallback.onLoading()
        helper().setPassword(receiver(liveData), queryValidateOTP, false, "setPassword", null)
    }

    /** Sets a new password with the token of a reset-password link. */
    fun resetPasswordWithToken(token: String, newPassword: String, liveData: MutableLiveData<DataCallback<SimpleStringData>>) {
        val query = QueryResetPassword()
        query.token = token
        query.newpassword = newPassword
        liveData.value = DataCallback.onLoading()
        helper().resetPassword(receiver(liveData), query, false, "resetPassword", null)
    }
}

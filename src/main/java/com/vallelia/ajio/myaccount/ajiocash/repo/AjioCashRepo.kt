package com.vallelia.ajio.myaccount.ajiocash.repo

import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.services.data.Order.AjioCash
import com.vallelia.ajio.services.data.Order.OrderPoints
import com.vallelia.ajio.services.exception.BaseException
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.data.ajiocash.AjioCashTransferStatus
import com.vallelia.ajio.services.data.ajiocash.BankTransferRequestBody
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.services.utils.ApiConstant
import com.vallelia.ajio.utility.ServiceUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The AJIO cash service calls of the wallet screens. The view model factories take an instance as
 * their repo; the calls themselves are on the companion.
 */
class AjioCashRepo : BaseRepo {

    companion object {

        /**
         * The status of a wallet-to-bank transfer. Emits on the main thread; an unsuccessful answer
         * or an empty body fails the Single with an HttpException.
         */
        @JvmStatic
        fun getAjioCashTransferStatusDetails(
            screenName: String,
            bankTransferRequestBody: BankTransferRequestBody
        ): Single<AjioCashTransferStatus> {
            val userInformation = UserInformation.getInstance(AJIOApplication.getContext())
            val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_AJIO_CASH, ApiConstant.KEY_BANK_TRANSFER_STATUS)
            return AjioApiConnector.getAjioCashApi()
                .getBankTransferStatus(url, "Bearer ${ServiceUtil.getToken(userInformation)}", screenName, bankTransferRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap<AjioCashTransferStatus> { response ->
                    val body = response.body()
                    if (response.isSuccessful && body != null) Single.just(body)
                    else Single.error<AjioCashTransferStatus>(HttpException(response))
                }
        }

        /**
         * The wallet's cash and points (the content service's wallet call, not cached). Emits on the
         * thread the service answers on; a service error fails the Single with its DataError.
         */
        @JvmStatic
        fun getWalletDetails(screenName: String): Single<AjioCash> = Single.create { emitter ->
            AJIOApplication.getContentServiceHelper().getWalletDetails(object : ResponseReceiver<AjioCash> {
                override fun onResponse(response: Response<AjioCash>) {
                    emitter.onSuccess(response.data)
                }

                override fun onError(response: Response<DataError>) {
                    emitter.onError(BaseException(response.data))
                }
            }, screenName, true)
        }

        /** The wallet's points history (active, pending, refunds), as getWalletDetails. */
        @JvmStatic
        fun getOrderPoints(screenName: String): Single<OrderPoints> = Single.create { emitter ->
            AJIOApplication.getContentServiceHelper().getOrderPoints(object : ResponseReceiver<OrderPoints> {
                override fun onResponse(response: Response<OrderPoints>) {
                    emitter.onSuccess(response.data)
                }

                override fun onError(response: Response<DataError>) {
                    emitter.onError(BaseException(response.data))
                }
            }, screenName, true)
        }
    }
}

package com.vallelia.ajio.myaccount.ajiocash.repo

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.BaseRepo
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
    }
}

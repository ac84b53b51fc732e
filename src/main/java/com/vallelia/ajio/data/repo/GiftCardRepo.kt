package com.vallelia.ajio.data.repo

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.services.utils.ApiConstant
import com.vallelia.ajio.utility.ServiceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The gift card calls of the wallet: add a card to the wallet (redeem) or check its balance, with
 * the card's details (number and PIN) as the body.
 */
class GiftCardRepo {

    private val ajioCashApi = AjioApiConnector.getAjioCashApi()

    /**
     * The card's model on success; the service's error, or the exception's, otherwise. The call
     * runs on the IO dispatcher.
     */
    suspend fun fetchGiftCardData(
        isAddGiftCard: Boolean,
        cardDetails: HashMap<String, String>?
    ): DataCallback<AjioGiftCardModel> {
        val requestId = if (isAddGiftCard) "GiftCardRedeem" else "GiftCardCheckBalance"
        val key = if (isAddGiftCard) ApiConstant.KEY_GIFTCARD_REDEEM else ApiConstant.KEY_GIFTCARD_CHECK_BALANCE
        return withContext(Dispatchers.IO) {
            try {
                val userInformation = UserInformation.getInstance(AJIOApplication.getContext())
                val response = ajioCashApi.postGiftCard(
                    UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_GIFTCARD, key),
                    "Bearer ${ServiceUtil.getToken(userInformation)}",
                    requestId,
                    cardDetails ?: HashMap()
                )
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    DataCallback.onSuccess(body)
                } else {
                    ApiErrorRepo.handleApiError(response, requestId)
                }
            } catch (throwable: Exception) {
                ApiErrorRepo.handleApiException(throwable, requestId)
            }
        }
    }
}

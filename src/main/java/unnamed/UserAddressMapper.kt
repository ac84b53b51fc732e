/*
 * Maps a flash-sale user address response to a FlashSaleResponse in one of three cases. An HTTP
 * success whose body reports success becomes ApiSuccess. An HTTP success whose body reports
 * failure becomes an ApiError built from the body's status. Any other response is parsed from its
 * error body into an ApiError. Both error cases log a service error event tagged FS_USER_ADDRESS,
 * together with the HTTP status code.
 */
package unnamed

import com.vallelia.ajio.flashsale.address.FSAddressRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.CustomError
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.address.UserAddress
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

object UserAddressMapper : (Response<UserAddress?>) -> FlashSaleResponse<UserAddress?>? {
  override operator fun invoke(response: Response<UserAddress?>): FlashSaleResponse<UserAddress?>? {
    Timber.d("FlashHomeRepo - getUserAddress|map Thread: " + Thread.currentThread().name)
    val userAddress: UserAddress? = response.body()
    return if (response.isSuccessful() && userAddress != null) {
      if (userAddress.isSuccess) {
        // Marks the address list when the default address is also serviceable
        if (userAddress.addresses?.any({
                it.defaultAddress == true && it.serviceability == true
                }) == true
        ) {
          // The flag is only ever set to true here. When the list is null, or no address is both
          // default and serviceable, the parsed value is left as it came.
          userAddress.isDefaultAddressServiceable = true
        }
        FlashSaleResponse.ApiSuccess(userAddress)
      } else {
        val customError: CustomError = TransformException.transform(userAddress.status)
        FSAddressRepo.logServiceErrorEvent("FS_USER_ADDRESS", customError.errorMessage, response.code())
        FlashSaleResponse.ApiError(userAddress, customError)
      }
    } else {
      val errorBody: ResponseBody? = response.errorBody()
      // string() consumes the OkHttp response body, so the error body can be read only once.
      val errorString: String? = errorBody?.string()
      Timber.e("FlashHomeRepo - getUserAddress|map ErrorBody: " + errorString)
      val errorJSON: UserAddress? = FSAddressRepo.objectMapper.readValue(
              errorString,
              UserAddress::class.java)
      val customError: CustomError = TransformException.transform(errorJSON?.status)
      FSAddressRepo.logServiceErrorEvent("FS_USER_ADDRESS", customError.errorMessage, response.code())
      FlashSaleResponse.ApiError(errorJSON, customError)
    }
  }
}

/*
 * Each method wraps one AddressApi call in apiCall under the caller's requestID, and hands the
 * same id to the API as well. Nothing is sent until the returned flow is collected, and each
 * collection sends the request again. A successful response with a null body (for example an empty
 * 204 reply) still comes out as an error DataCallback, because apiCall treats only a non-null body
 * as success.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo
import com.vallelia.ajio.services.data.Address.PostalCheck
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.addressplacedetail.AddressPlaceDetail
import com.vallelia.ajio.services.data.returnexchange.dropatstore.DropAtStoreReturn
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.AddressApi
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * The user's addresses (AddressViewModel's repository): each call is one flow that emits the
 * response as a DataCallback; a failed response or a thrown call becomes a DataCallback error.
 */
class AddressRepo : BaseRepo {

    /**
     * Created on the first call that needs it, from the shared Retrofit in ApiServices, and then
     * reused for the life of this repository.
     */
    private val addressApi: AddressApi by lazy { ApiServices.create(AddressApi::class.java) }

    /**
     * Builds the full url from the "address" group of UrlHelper for the given key. The args are
     * passed on in the order given, so each caller must list them in the order its key expects.
     */
    private fun url(key: String, vararg args: Any?) = UrlHelper.getInstance().getApiUrl("address", key, *args)

    fun getAddresses(
        requestID: String, accessToken: String, queryParam: HashMap<String, String>, userId: String
    ): Flow<DataCallback<CartDeliveryAddressInfo>> = apiCall(requestID) {
        addressApi.getAddresses(url("address_list", userId), requestID, accessToken, queryParam)
    }

    fun getExReturnAddressesNew(
        consignmentCode: String, requestID: String, accessToken: String,
        queryParam: HashMap<String, String>, userId: String, addressId: String
    ): Flow<DataCallback<AddressPlaceDetail>> = apiCall(requestID) {
        // Three path values go in, in this order: userId, consignmentCode, addressId.
        addressApi.getExReturnAddresses(
            url("exchange_return_address", userId, consignmentCode, addressId), requestID, accessToken, queryParam
        )
    }

    fun getDropAtStoreList(
        requestID: String, accessToken: String, userId: String, pincode: String, query: HashMap<String, String>
    ): Flow<DataCallback<DropAtStoreReturn>> = apiCall(requestID) {
        // This is the one url taken from the "order" group rather than "address", so it does not
        // go through url().
        addressApi.getDropAtStoreList(
            UrlHelper.getInstance().getApiUrl("order", "drop_at_store_list", userId, pincode), requestID, accessToken, query
        )
    }

    fun checkPostalCode(
        requestID: String, accessToken: String, queryParam: HashMap<String, String>, addressId: String
    ): Flow<DataCallback<PostalCheck>> = apiCall(requestID) {
        // Keyed on the address id alone, with no user id.
        addressApi.checkPostalCode(url("check_postalcode", addressId), requestID, accessToken, queryParam)
    }

    fun addDeliveryAddress(
        userId: String, requestID: String, accessToken: String,
        query: HashMap<String, String>, postBody: HashMap<String, Any>
    ): Flow<DataCallback<CartDeliveryAddress>> = apiCall(requestID) {
        addressApi.addDeliveryAddress(url("create_address", userId), requestID, accessToken, query, postBody)
    }

    fun updateDeliveryAddress(
        userId: String, requestID: String, accessToken: String, addressID: String,
        query: HashMap<String, String>, postBody: HashMap<String, Any>
    ): Flow<DataCallback<ResponseBody>> = apiCall(requestID) {
        // The same endpoint as setDeliveryAddress below; only the body the caller builds tells the
        // two apart.
        addressApi.updateDeliveryAddress(url("update_address", userId, addressID), requestID, accessToken, query, postBody)
    }

    /** Makes the address the default one: an update that carries defaultAddress in its body. */
    fun setDeliveryAddress(
        userId: String, requestID: String, accessToken: String, addressID: String,
        query: HashMap<String, String>, postBody: HashMap<String, Any>
    ): Flow<DataCallback<ResponseBody>> = apiCall(requestID) {
        addressApi.updateDeliveryAddress(url("update_address", userId, addressID), requestID, accessToken, query, postBody)
    }

    fun deleteAddress(
        id: String, requestID: String, accessToken: String, userId: String, query: HashMap<String, String>
    ): Flow<DataCallback<ResponseBody>> = apiCall(requestID) {
        // The user id comes first and the address id second, the reverse of this method's
        // parameter order.
        addressApi.deleteAddress(url("delete_address", userId, id), requestID, accessToken, query)
    }
}

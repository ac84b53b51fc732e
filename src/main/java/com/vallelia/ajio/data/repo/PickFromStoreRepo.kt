package com.vallelia.ajio.data.repo

import android.net.Uri
import com.vallelia.ajio.services.data.Cart.pickfromstore.PickFromStore
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.StoreApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The stores the bag can be picked up from (PickFromStoreViewModel's repository): one call that
 * gives the store list, or fails with the server's error.
 */
class PickFromStoreRepo : BaseRepo {

    private val storeApi: StoreApi by lazy { ApiServices.create(StoreApi::class.java) }

    /** The pickup stores for the user's bag; query goes on the address as its parameters. */
    fun getPickUpStoreList(
        userId: String, requestID: String, accessToken: String, cartID: String, query: HashMap<String, String>
    ): Single<PickFromStore> {
        val builder = Uri.parse(UrlHelper.getInstance().getApiUrl("cart", "pick_from_store_list", userId, cartID)).buildUpon()
        query.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return storeApi.getStorePickUpList(builder.build().toString(), accessToken, requestID)
            .map { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) body
                else throw IllegalStateException(response.errorBody()?.string() ?: "pickup stores failed: ${response.code()}")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

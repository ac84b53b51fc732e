/*
 * Wraps the service calls behind a wish-list half-card: it fetches size variants for a product,
 * loads one page of the closet (wish list), and adds a single unit of a product to the cart. Each
 * method publishes its outcome into a MutableLiveData the caller supplies, as a DataCallback
 * failure or success, and a request listener then posts a separate loading-completed value. Adding
 * to the cart first makes sure the session has the id it needs. Each prerequisite call re-enters
 * addToCart when it succeeds, so the checks run again before the product is sent. A cart-not-found
 * error on the add restarts this sequence.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.listener.OnRequestListener
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.user.User
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder

class HalfCardWishListRepo : BaseRepo {

    /**
     * Sends the product query under the request key "CartProductsSizeVariantAuth" and passes the
     * result to the observer; this request has no listener, so no loading-completed value is
     * posted.
     */
    fun getProductSize(query: QueryProductDetails, productSizeObservable: MutableLiveData<DataCallback<Product>>) {
        AJIOApplication.getService(true).getProductSize(object : ResponseReceiver<Product> {
            override fun onError(response: Response<DataError>?) {
                // The `!!` means a null response passed to onError throws instead of reaching
                // observers.
                productSizeObservable.value = DataCallback.onFailed<Product>(response!!.data)
            }

            override fun onResponse(response: Response<Product>?) {
                postResponse(response, response!!.data, productSizeObservable)
            }
        }, query, "CartProductsSizeVariantAuth", true, null)
    }

    /**
     * The service receives pageSize before pageNumber, the reverse of this method's parameter
     * order.
     */
    fun loadClosetList(pageNumber: Int, pageSize: Int, closetLiveData: MutableLiveData<DataCallback<ProductsList>>) {
        AJIOApplication.getService(true).showWishList(object : ResponseReceiver<ProductsList> {
            override fun onError(response: Response<DataError>?) {
                closetLiveData.value = DataCallback.onFailed(response!!.data)
            }

            override fun onResponse(response: Response<ProductsList>?) {
                postResponse(response, response!!.data, closetLiveData)
            }
        }, "ShowWishList", pageSize, pageNumber, object : OnRequestListener {
            override fun beforeRequest() {}

            override fun afterRequest(isDataSynced: Boolean) {
                // Whenever afterRequest runs, the loading-completed marker replaces the LiveData's
                // value, so observers see it as an emission separate from the success or failure.
                closetLiveData.value = DataCallback.onLoadingCompleted()
            }
        })
    }

    /**
     * Chooses the id step from the session state. Online with a cart id goes straight to the add,
     * and online without one gets a new cart id first. Offline with an access token logs in
     * anonymously first. Offline without a token either adds directly if a guest id is present or
     * fetches a new guest id first.
     */
    fun addToCart(code: String, productStockLevelStatus: MutableLiveData<DataCallback<ProductStockLevelStatus>>) {
        if (!ContentServiceHelperBuilder.getInstance(AJIOApplication.context).build(true).isUserOnline) {
            if (ContentServiceHelperBuilder.getInstance(AJIOApplication.context).build(true).isAccessTokenPresent) {
                getTokenForAnonymous(code,productStockLevelStatus)
            } else {
                if (ContentServiceHelperBuilder.getInstance(AJIOApplication.context).build(true).isGuIdPresent)
                    addProductToCart(code, productStockLevelStatus)
                else
                    getNewGuId(code,productStockLevelStatus)
            }
        } else {
            if (ContentServiceHelperBuilder.getInstance(AJIOApplication.context).build(true).isCartIdPresent)
                addProductToCart(code, productStockLevelStatus)
            else
                getNewCartId(code,productStockLevelStatus)
        }
    }

    /**
     * When a new cart id arrives, the call goes back through addToCart instead of straight to
     * addProductToCart, so the presence checks run again. A failure posts the error and does not
     * retry.
     */
    private fun getNewCartId(code: String, productStockLevelStatus: MutableLiveData<DataCallback<ProductStockLevelStatus>>) {
        AJIOApplication.getService(true).getNewCartId(object : ResponseReceiver<CartIdDetails> {
            override fun onError(response: Response<DataError>?) {
                productStockLevelStatus.value = DataCallback.onFailed(response!!.data)
            }

            override fun onResponse(response: Response<CartIdDetails>?) {
                addToCart(code,productStockLevelStatus)
            }
        }, "NewCartId", object : OnRequestListener {
            override fun beforeRequest() {
            }

            override fun afterRequest(isDataSynced: Boolean) {
                productStockLevelStatus.value = DataCallback.onLoadingCompleted()
            }
        })
    }

    /**
     * This mirrors getNewCartId for the offline path. On success it re-enters addToCart so the
     * guest-id check is evaluated again.
     */
    private fun getNewGuId(code: String, productStockLevelStatus: MutableLiveData<DataCallback<ProductStockLevelStatus>>) {
        AJIOApplication.getService(true).getNewGuId(object : ResponseReceiver<CartIdDetails> {
            override fun onError(response: Response<DataError>?) {
                productStockLevelStatus.value = DataCallback.onFailed(response!!.data)
            }

            override fun onResponse(response: Response<CartIdDetails>?) {
                addToCart(code,productStockLevelStatus)
            }
        }, "NewGUIId", object : OnRequestListener {
            override fun beforeRequest() {
            }

            override fun afterRequest(isDataSynced: Boolean) {
                productStockLevelStatus.value = DataCallback.onLoadingCompleted()
            }
        })
    }

    private fun getTokenForAnonymous(code: String, productStockLevelStatus: MutableLiveData<DataCallback<ProductStockLevelStatus>>) {
        AJIOApplication.getService(true).loginAnonymousUser(object : ResponseReceiver<User> {
            override fun onError(response: Response<DataError>?) {
                // Unlike the other handlers, this one ignores a null error response instead of
                // throwing, so observers then receive only the loading-completed marker from
                // afterRequest.
                if (response != null)
                    productStockLevelStatus.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<User>?) {
                addToCart(code, productStockLevelStatus)
            }
        }, "Anonymouslogin", false, object : OnRequestListener {
            override fun beforeRequest() {
            }

            override fun afterRequest(isDataSynced: Boolean) {
                productStockLevelStatus.value = DataCallback.onLoadingCompleted()
            }
        })
    }

    private fun addProductToCart(code: String, productStockLevelStatus: MutableLiveData<DataCallback<ProductStockLevelStatus>>) {
        // Every add sends exactly one unit. A caller needing more units must call again.
        var queryCart = QueryCart()
        queryCart.productCode = code
        queryCart.quantity = 1
        AJIOApplication.getService(true).addToCart(object : ResponseReceiver<ProductStockLevelStatus> {
            override fun onError(response: Response<DataError>?) {
                // The cart no longer exists on the server: obtain a new cart or guest id and retry
                if (response!!.data?.errorMessage?.subjectType.equals("cart", ignoreCase = true)) {
                    // The matching ignores case, so subjectType "Cart" with reason "NOTFOUND"
                    // still triggers the retry. If errorMessage is null, both checks are false and
                    // the error is posted as a failure.
                    if (response.data?.errorMessage?.reason.equals("notFound", ignoreCase = true)) {
                        // The online state is read again at the time of the error rather than
                        // taken from the earlier branch in addToCart. A session that went offline
                        // in between therefore gets a guest id instead of a cart id.
                        if (ContentServiceHelperBuilder.getInstance(AJIOApplication.context).build(true).isUserOnline) {
                            getNewCartId(code, productStockLevelStatus)
                        } else {
                            getNewGuId(code, productStockLevelStatus)
                        }
                        // Returning here skips the failure post, so observers see only the outcome
                        // of the retried add.
                        return
                    }
                }
                // Every other error, including a cart error with a different reason, reaches
                // observers unchanged.
                productStockLevelStatus.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<ProductStockLevelStatus>?) {
                postResponse(response,response!!.data,productStockLevelStatus)
            }
        }, queryCart, "AddtoCart", object : OnRequestListener {
            override fun afterRequest(isDataSynced: Boolean) {
                productStockLevelStatus.value = DataCallback.onLoadingCompleted()
            }
        })
    }

    /** Posts the response's data to the observers as a success. */
    private fun <T> postResponse(response: Response<T>?, data: T?, observable: MutableLiveData<DataCallback<T>>) {
        observable.value = DataCallback.onSuccess(data)
    }
}

/*
 * Issues closet requests for product size variants, a product by code, removal from the wishlist
 * and paged wishlist loads, and reports each result into a LiveData that the caller passes in.
 * Each method gets the content service helper through ContentServiceHelperBuilder with the
 * application context. It then starts one call with a ResponseReceiver and a string tag, and
 * returns at once. The receiver wraps response.data in DataCallback.onSuccess, or a DataError in
 * DataCallback.onFailed, so observers of one LiveData see both outcomes. No state is kept between
 * calls except the fixed tag list that cancelRequests uses.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.services.query.QuerySingleProduct
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder

class ClosetRepo : BaseRepo {

    /**
     * Tags that cancelRequests hands to cancel; each must match, character for character, the tag
     * a request was started with, as ShowWishList here pairs with the tag in showWishList below.
     */
    private val requestIds = arrayOf("AddtoCart", "RemoveFromWishList", "ShowWishList")

    /**
     * Cancels one tag at a time, looking the helper up again for each. Nothing is returned, and
     * results already posted stay in their LiveData.
     */
    fun cancelRequests() {
        requestIds.forEach {
            ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
                .cancel(it)
        }
    }

    fun getProductSize(
        query: QueryProductDetails,
        productSizeObservable: MutableLiveData<DataCallback<Product>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .getProductSize(object : ResponseReceiver<Product> {
                override fun onResponse(response: Response<Product>) {
                    // LiveData.value may only be set on the main thread, so this relies on the
                    // helper calling the receiver there; each response replaces the previous value
                    // rather than queuing behind it.
                    productSizeObservable.value = DataCallback.onSuccess(response.data)
                }

                override fun onError(response: Response<DataError>) {
                    productSizeObservable.value = DataCallback.onFailed(response.data)
                }

            }, query, "CartProductsSizeVariantAuth", true, null)
    }

    fun getProductWithCode(
        query: QuerySingleProduct,
        productWithCodeObservable: MutableLiveData<DataCallback<Product>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .getProductWithCode(object : ResponseReceiver<Product> {
                override fun onResponse(response: Response<Product>) {
                    productWithCodeObservable.value = DataCallback.onSuccess(response.data)
                }

                override fun onError(response: Response<DataError>) {
                    productWithCodeObservable.value = DataCallback.onFailed(response.data)
                }

            }, query, "ProductWithCode", null)
    }

    fun removeProductFromWishlist(
        queryCart: QueryCart,
        removeProductFromWishlistObservable: MutableLiveData<DataCallback<NoModel>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .removeProductFromWishlist(object : ResponseReceiver<NoModel> {
                override fun onResponse(response: Response<NoModel>) {
                    removeProductFromWishlistObservable.value = DataCallback.onSuccess(response.data)
                }

                override fun onError(response: Response<DataError>) {
                    removeProductFromWishlistObservable.value = DataCallback.onFailed(response.data)
                }

            }, queryCart, "RemoveFromWishList", null)
    }

    /**
     * Makes the same wishlist request as showWishList and differs only in the tag
     * BackGround_ShowWishList; pageNumber and wishListSize pass through unchecked.
     */
    fun showBackGroundWishList(
        pageNumber: Int,
        wishListSize: Int,
        showWishListObservable: MutableLiveData<DataCallback<ProductsList>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .showWishList(object : ResponseReceiver<ProductsList> {
                override fun onResponse(response: Response<ProductsList>) {
                    showWishListObservable.value = DataCallback.onSuccess(response.data)
                }

                override fun onError(response: Response<DataError>) {
                    showWishListObservable.value = DataCallback.onFailed(response.data)
                }

            }, "BackGround_ShowWishList", pageNumber, wishListSize, null)
    }

    /**
     * Passes pageNumber and wishListSize straight to the helper under the tag ShowWishList, the
     * one wishlist tag that cancelRequests names, so paging bounds are left to the service.
     */
    fun showWishList(
        pageNumber: Int,
        wishListSize: Int,
        showWishListObservable: MutableLiveData<DataCallback<ProductsList>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .showWishList(object : ResponseReceiver<ProductsList> {
                override fun onResponse(response: Response<ProductsList>) {
                    showWishListObservable.value = DataCallback.onSuccess(response.data)
                }

                override fun onError(response: Response<DataError>) {
                    showWishListObservable.value = DataCallback.onFailed(response.data)
                }

            }, "ShowWishList", pageNumber, wishListSize, null)
    }

}

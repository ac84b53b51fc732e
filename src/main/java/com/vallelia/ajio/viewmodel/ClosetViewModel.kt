/*
 * Connects the closet and wishlist screens to repository calls. Each request method builds any
 * query it needs and passes a private MutableLiveData to the repository, which fills it with the
 * result. The screen observes that result through the matching getter, which returns it as
 * read-only LiveData. Which methods can run depends on the runtime type of the repo passed to the
 * constructor. Saved closet data comes from the ClosetDaoHelper singleton instead.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.vallelia.ajio.data.database.dbhelper.ClosetDaoHelper
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.ClosetRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.HalfCardWishListRepo
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QuerySingleProduct

import java.util.HashMap

class ClosetViewModel(application: Application, val repo: BaseRepo) : AndroidViewModel(application) {

    private val _showWishListObservable = MutableLiveData<DataCallback<ProductsList>>()
    private val _removeProductFromWishlistObservable = MutableLiveData<DataCallback<NoModel>>()
    private val _productWithCodeObservable = MutableLiveData<DataCallback<Product>>()
    private val _addToCartObservable = MutableLiveData<DataCallback<ProductStockLevelStatus>>()
    private val _savedClosetDataObservable = android.arch.lifecycle.MutableLiveData<HashMap<String, String>>()
    private val _closetListObservable = MutableLiveData<DataCallback<ProductsList>>()

    private lateinit var mHalfCardWishListRepo: HalfCardWishListRepo
    private lateinit var mClosetRepo: ClosetRepo

    var product = Product()
    var selectedSizeProduct =ProductOptionItem()

    /**
     * Only one of the two lateinit repositories is set, chosen by the runtime type of repo, and a
     * BaseRepo of neither type leaves both unset. Any method that uses an unset repository throws
     * UninitializedPropertyAccessException. So showWishList, removeProductFromCloset,
     * getProductWithCode and cancelRequests need a ClosetRepo, while getClosetList and addToCart
     * need a HalfCardWishListRepo.
     */
    init {
        if (repo is HalfCardWishListRepo) this.mHalfCardWishListRepo = repo
        else if (repo is ClosetRepo) this.mClosetRepo = repo
    }

    fun showWishList(page: Int, pageSize: Int) {
        mClosetRepo.showWishList(page, pageSize, _showWishListObservable)
    }

    /**
     * This posts to the same observable as showWishList, so an observer cannot tell which of the
     * two calls produced a given result.
     */
    fun showBackGroundWishList(page: Int, pageSize: Int) {
        mClosetRepo.showBackGroundWishList(page, pageSize, _showWishListObservable)
    }

    fun getShowWishListObservable(): LiveData<DataCallback<ProductsList>> {
        return _showWishListObservable
    }

    fun removeProductFromCloset(productCode: String) {
        // The query sent for removal carries only the product code.
        val queryCart = QueryCart()
        queryCart.productCode = productCode
        mClosetRepo.removeProductFromWishlist(queryCart, _removeProductFromWishlistObservable)
    }

    fun getRemoveProductFromWishlistObservable(): LiveData<DataCallback<NoModel>> {
        return _removeProductFromWishlistObservable
    }

    fun getClosetList(page: Int, pageSize: Int) {
        mHalfCardWishListRepo.loadClosetList(page, pageSize, _closetListObservable)
    }

    fun getClosetListObservable(): LiveData<DataCallback<ProductsList>> {
        return _closetListObservable
    }

    fun getProductWithCode(productCode: String, options: Array<String>) {
        val query = QuerySingleProduct()
        query.productCode = productCode
        query.options = options
        mClosetRepo.getProductWithCode(query, _productWithCodeObservable)
    }

    fun getProductWithCodeObservable(): LiveData<DataCallback<Product>> {
        return _productWithCodeObservable
    }

    fun addToCart(code: String) {
        mHalfCardWishListRepo.addToCart(code, _addToCartObservable)
    }

    fun getAddToCartObservable(): LiveData<DataCallback<ProductStockLevelStatus>> {
        return _addToCartObservable
    }

    /**
     * This reads from the ClosetDaoHelper singleton, not from repo, so it works whichever
     * repository type was passed in.
     */
    fun getSavedClosetData() {
        ClosetDaoHelper.getInstance().fetchClosetData(_savedClosetDataObservable)
    }

    fun getSavedClosetDataObservable(): android.arch.lifecycle.LiveData<HashMap<String, String>> {
        return _savedClosetDataObservable
    }

    /**
     * Only ClosetRepo requests are cancelled, and this needs repo to be a ClosetRepo.
     */
    fun cancelRequests() {
        mClosetRepo.cancelRequests()
    }
}

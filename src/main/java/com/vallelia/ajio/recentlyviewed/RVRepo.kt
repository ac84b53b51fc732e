package com.vallelia.ajio.recentlyviewed

import android.app.Application
import android.os.Build
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.entity.ProductExperience
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.RVApi
import com.vallelia.ajio.data.repo.ApiServices
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppVersionHelper

/**
 * The recently viewed products: the ones viewed on this device are kept in the database (a
 * ProductExperience of kind 1 each), and their details come from the product service.
 */
class RVRepo(private val application: Application) : BaseRepo {

    private val rvApi: RVApi by lazy { ApiServices.create(RVApi::class.java) }

    private fun dao() = DatabaseCreator.getInstance().let {
        it.createDb(application)
        it.getDatabase()?.recentlyViewedDao()
    }

    /** Stores (or refreshes) the viewed product. */
    suspend fun addRecentlyViewed(productExperience: ProductExperience) = withContext(Dispatchers.IO) {
        dao()?.insertRecentlyViewed(productExperience)
    }

    /** The ids of the viewed products, latest first, comma-separated ("" when none). */
    suspend fun getRecentlyViewedProductIds(): String = withContext(Dispatchers.IO) {
        dao()?.fetchRecentlyViewedInOrder().orEmpty().joinToString(",") { it.productId }
    }

    /** The details of the products [productIds] (comma-separated), as a DataCallback on the main thread. */
    fun getRvProducts(productIds: String?, requestId: String): Single<DataCallback<RecentlyViewedProducts>> {
        val url = UrlHelper.getInstance().getApiUrl("pdp", "recently_viewed_list", productIds)
        return rvApi.getRvProducts(url, "Android/" + Build.VERSION.SDK_INT,
            AppVersionHelper.getVersionName(application), HashMap(), requestId)
            .map { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) DataCallback.onSuccess(body)
                else ApiErrorRepo.handleApiError<RecentlyViewedProducts>(response, requestId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

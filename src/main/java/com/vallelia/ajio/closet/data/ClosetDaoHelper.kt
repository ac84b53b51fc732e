package com.vallelia.ajio.closet.data

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.UiUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import com.vallelia.ajio.data.database.dbhelper.ClosetDaoHelper as ClosetDb

/**
 * The wishlist's price-drop store as Rx sources: the products added to the wishlist with the price
 * they had then, kept by the closet database helper (data.database.dbhelper.ClosetDaoHelper, which
 * hands its answers over on an android.arch MutableLiveData, so the read is observed on the main
 * thread).
 */
object ClosetDaoHelper {

    private val db: ClosetDb get() = ClosetDb.getInstance()

    @JvmStatic
    fun getInstance(): ClosetDaoHelper = this

    @JvmStatic
    fun hasPriceDrop(productsInCloset: List<Product>, closetProds: HashMap<String, String>): Boolean =
        db.hasPriceDrop(productsInCloset, closetProds)

    @JvmStatic
    fun hasPriceDrop(product: Product, closetPrice: String): Boolean = db.hasPriceDrop(product, closetPrice)

    /** Gives true once the product and its price are handed to the store. */
    fun addToDB(productId: String?, sellingPrice: String?): Single<Boolean> = Single.fromCallable {
        db.addToDB(productId, sellingPrice)
        true
    }

    /** Gives true once the products are handed to the store. */
    fun syncClosetData(products: List<Product>): Single<Boolean> = Single.fromCallable {
        db.syncClosetData(products)
        true
    }

    /** The stored product codes and prices, once; empty while the price-drop feature is off. */
    fun fetchClosetData(): Observable<HashMap<String, String>> = Observable.create<HashMap<String, String>> { emitter ->
        if (!UiUtils.isClosetPriceDropEnable()) {
            emitter.onNext(HashMap())
            emitter.onComplete()
            return@create
        }
        val data = MutableLiveData<HashMap<String, String>>()
        val observer = object : Observer<HashMap<String, String>> {
            override fun onChanged(value: HashMap<String, String>?) {
                data.removeObserver(this)
                emitter.onNext(value ?: HashMap())
                emitter.onComplete()
            }
        }
        data.observeForever(observer)
        emitter.setCancellable { data.removeObserver(observer) }
        db.fetchClosetData(data)
    }.subscribeOn(AndroidSchedulers.mainThread())
}

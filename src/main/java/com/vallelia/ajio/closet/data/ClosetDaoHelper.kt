package com.vallelia.ajio.closet.data

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.vallelia.ajio.data.database.dbhelper.ClosetDaoHelper as ClosetDb

/**
 * The wishlist's price-drop store as flows: the products added to the wishlist with the price they
 * had then, kept by the closet database helper (data.database.dbhelper.ClosetDaoHelper, which
 * hands its answers over on an android.arch MutableLiveData).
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

    /** Emits true once the product and its price are handed to the store. */
    fun addToDB(productId: String, sellingPrice: String): Flow<Boolean> = flow {
        db.addToDB(productId, sellingPrice)
        emit(true)
    }

    /** Emits true once the products are handed to the store. */
    fun syncClosetData(products: List<Product>): Flow<Boolean> = flow {
        db.syncClosetData(products)
        emit(true)
    }

    /** The stored product codes and prices; empty while the price-drop feature is off. */
    fun fetchClosetData(): Flow<HashMap<String, String>> = callbackFlow {
        if (!UiUtils.isClosetPriceDropEnable()) {
            trySend(HashMap())
            close()
            awaitClose { }
            return@callbackFlow
        }
        val data = MutableLiveData<HashMap<String, String>>()
        val observer = Observer<HashMap<String, String>> {
            trySend(it)
            close()
        }
        data.observeForever(observer)
        db.fetchClosetData(data)
        awaitClose { data.removeObserver(observer) }
    }.flowOn(Dispatchers.Main)
}

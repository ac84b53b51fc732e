package com.vallelia.ajio.data.database.dbhelper

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.dao.CartDao
import com.vallelia.ajio.data.database.entity.CartEntity
import com.vallelia.ajio.services.data.Cart.CartEntry
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The bag's products kept on the device (code, price, deal flag), so that a later price drop of a
 * product in the bag can be told. Reached as CartDaoHelper.getInstance() / getCartDaoHelper(); the
 * blocking forms run on the caller's thread, the Completable and Flow forms on a background one.
 */
class CartDaoHelper private constructor() {

    private fun dao(): CartDao? {
        val creator = DatabaseCreator.getInstance()
        creator.createDb(AJIOApplication.getContext())
        return creator.getDatabase()?.CartDao()
    }

    private fun insert(code: String?, price: Float, isDod: Boolean) {
        if (code.isNullOrEmpty()) return
        dao()?.insert(CartEntity(code, price, isDod))
    }

    /** Adds (or replaces) the product's row; a price that is no number is stored as 0. */
    fun addItemToCartDao(code: String?, price: String?, isDod: Boolean): Completable =
        Completable.fromAction { insert(code, price?.toFloatOrNull() ?: 0f, isDod) }

    fun addItemToCartDao(code: String?, price: String?) {
        insert(code, price?.toFloatOrNull() ?: 0f, false)
    }

    fun addItemToCartDao(code: String?, price: Double) {
        insert(code, price.toFloat(), false)
    }

    fun deleteItemFromCartDao(code: String?): Completable =
        Completable.fromAction { if (!code.isNullOrEmpty()) dao()?.deleteByCode(code) }

    fun deleteAllProducts() {
        dao()?.deleteAll()
    }

    /** Stores every entry of the bag with its product's price (entries without a product code are skipped). */
    fun addAllCartEntries(entries: List<CartEntry>?) {
        val rows = entries.orEmpty().mapNotNull { entry ->
            val product = entry.product ?: return@mapNotNull null
            val code = product.code
            if (code.isNullOrEmpty()) null
            else CartEntity(code, product.price?.value?.toFloatOrNull() ?: 0f, false)
        }
        if (rows.isNotEmpty()) dao()?.insertAll(rows)
    }

    /** Code to stored price of every product kept for the bag. */
    fun getAllCartEntity(): HashMap<String, Float> {
        val map = HashMap<String, Float>()
        dao()?.getAllCarts()?.forEach { map[it.code] = it.value }
        return map
    }

    companion object {
        private val lazyInstance: CartDaoHelper by lazy { CartDaoHelper() }

        @JvmStatic
        fun getInstance(): CartDaoHelper = lazyInstance

        @JvmStatic
        fun getCartDaoHelper(): CartDaoHelper = lazyInstance

        /** The Flow forms, for coroutine callers. */
        fun addItemToCartDao(code: String?, price: String?, isDod: Boolean): Flow<Unit> = flow {
            lazyInstance.insert(code, price?.toFloatOrNull() ?: 0f, isDod)
            emit(Unit)
        }.flowOn(Dispatchers.IO)

        fun deleteAllProducts(): Flow<Unit> = flow {
            lazyInstance.deleteAllProducts()
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }
}

/*
 * RxJava Function that passes the held entries, which may be null, and the current store ID to the
 * search DAO's removeSearchEntries and returns its Int result.
 */
package com.vallelia.ajio.pdp.data

import com.vallelia.ajio.data.database.AppDataBase
import com.vallelia.ajio.utility.Utility

import io.reactivex.functions.Function

class RemoveSearchEntriesMapper(val mEntries: List<String>?) : Function<AppDataBase, Int> {
    override fun apply(appDataBase: AppDataBase): Int {
        return appDataBase.searchDao().removeSearchEntries(mEntries, Utility.getStoreID())
    }

}

/*
 * RxJava Function that takes the database and calls the search DAO's removeLastSearchEntry,
 * returning Unit.
 */
package com.vallelia.ajio.pdp.data

import com.vallelia.ajio.data.database.AppDataBase

import io.reactivex.functions.Function

object  RemoveLastSearchEntryMapper : Function<AppDataBase, Unit> {
    override fun apply(appDataBase: AppDataBase) {
        appDataBase.searchDao().removeLastSearchEntry()
    }
}

package com.vallelia.ajio.pdp.data

import com.vallelia.ajio.data.database.AppDataBase

import unnamed.ValueMapper

/**
 * Runs on the given database and yields Unit, so callers receive no count.
 */
object  RemoveLastSearchEntryMapper : ValueMapper<AppDataBase, Unit> {
    override fun apply(appDataBase: AppDataBase) {
        appDataBase.searchDao().removeLastSearchEntry()
    }
}

/*
 * Mutable holder of a database handle, search entries and strings; every field defaults to null.
 */
package com.vallelia.ajio.search

import com.vallelia.ajio.data.database.AppDataBase
import com.vallelia.ajio.data.database.entity.SearchEntry
import java.util.ArrayList

data class SearchDBData(
    var appDataBase: AppDataBase? = null,
    var searchEntryList: List<SearchEntry>? = null,
    var entryList: ArrayList<String>? = null,
)

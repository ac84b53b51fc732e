/*
 * Records a past search; the composite key lets the same text be stored once per store type.
 */
package com.vallelia.ajio.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "SearchEntry", primaryKeys = arrayOf("searchText", "storeType"))
class SearchEntry(val searchText: String, val code: String?, val query: String?, @field:ColumnInfo(defaultValue = "1")
val isAutoSuggested: Boolean,
val time: Long, @field:ColumnInfo(defaultValue = "ajio")
val storeType: String, val imgUrl: String?)

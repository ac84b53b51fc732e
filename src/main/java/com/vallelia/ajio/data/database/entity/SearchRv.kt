package com.vallelia.ajio.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product the user looked at after a search ("recently viewed from search"): its price and the
 * size picked then, and when the details page was opened and left. The search page shows these
 * again, flagging a price drop when the product is cheaper now.
 */
@Entity(tableName = "SearchRv")
class SearchRv(
    @PrimaryKey val productCode: String,
    var priceValue: String?,
    var sizeSelected: String?,
    var entryTime: Long,
    var exitTime: Long
)

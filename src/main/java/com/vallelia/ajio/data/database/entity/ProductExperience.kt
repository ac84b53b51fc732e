package com.vallelia.ajio.data.database.entity

import androidx.room.Entity

/**
 * A product the user has had to do with on this device: its id and selling price then, when it
 * happened, its store (0 AJIO, 1 Luxe) and the kind of experience (1 viewed; the closet keeps its
 * own rows of another kind). One row per product and kind.
 */
@Entity(tableName = "ProductExperience", primaryKeys = ["productId", "expType"])
class ProductExperience {
    var productId: String = ""
    var sellingPrice: Float = 0f
    var viewedMillis: Long = 0L
    var storeType: Int = 0
    var expType: Int = 0
}

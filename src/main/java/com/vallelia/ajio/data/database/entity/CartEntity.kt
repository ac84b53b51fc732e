/*
 * Holds one cart line in Room, keyed by code; equality ignores the code's case, and hashCode is
 * built to agree with it.
 */
package com.vallelia.ajio.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CartEntity")
class CartEntity {

    @PrimaryKey
    var code: String = ""
    var value: Float = 0f
    var isDod: Boolean

    constructor(code: String,
                value: Float,
                isDod: Boolean = false) {
        this.code = code
        this.value = value
        this.isDod = isDod
    }

    override fun equals(other: Any?): Boolean {
        return other is CartEntity && code.equals(other.code, true)
    }

    override fun hashCode(): Int {
        var result = 0
        // Folding each char through upper then lower case makes "AB" and "ab" hash alike, as
        // equals requires.
        for (c in code) result = 31 * result + Character.toLowerCase(Character.toUpperCase(c)).hashCode()
        return result
    }
}

/*
 * Holds one product id listed under a shared product experience, as a child row whose cId points
 * at the parent's id.
 */
package com.vallelia.ajio.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The cascades make deleting the parent delete these rows, and changing the parent's id rewrite
 * their cId.
 */
@Entity(tableName = "ListShareProductExperiences", foreignKeys = arrayOf(ForeignKey(entity = ShareProductExperience::class, parentColumns = arrayOf("id"), childColumns = arrayOf("cId"), onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)))
class ListShareProductExperience {
    @PrimaryKey(autoGenerate = true)
    var lId: Int = 0
    var cId: Long = 0
    var productId: String = ""
    var isDeleted: Boolean = false

    /** The parent's id (cId) under the name the view model uses. */
    var shareProductExperienceId: Long
        get() = cId
        set(value) {
            cId = value
        }
}

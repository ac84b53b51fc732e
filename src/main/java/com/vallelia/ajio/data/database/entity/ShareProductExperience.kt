package com.vallelia.ajio.data.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A closet shared with this user (or by them): who shared it (sender and senderId as received,
 * encoded and encrypted), when it was received, its short link and the kind of share. The rows of
 * its products are ListShareProductExperience rows keyed on its id. The decrypted sender fields,
 * the expiry flag and the shared count are worked out on reading and are not stored.
 */
@Entity(tableName = "ShareProductExperiences")
class ShareProductExperience {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var sender: String? = null
    var senderId: String? = null
    var receivedMillis: Long = 0
    var shortLink: String? = null
    var shareType: Int = 0
    var expType: Int = 0
    var isDeleted: Boolean = false

    @Ignore
    var dSender: String? = null

    @Ignore
    var dSenderId: String? = null

    @Ignore
    var isLinkExpired: Boolean = false

    @Ignore
    var actualSharedCount: Int = 0

    override fun toString(): String =
        "ShareProductExperience(id=$id, senderId=$senderId, receivedMillis=$receivedMillis, shortLink=$shortLink)"
}

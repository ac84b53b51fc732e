package com.vallelia.ajio.services.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * One sort option of a product listing ("relevance", "prce-asc", ...), its display name and
 * whether it is the listing's current sort.
 */
@Parcelize
data class Sort(
    var code: String? = null,
    var name: String? = null,
    @get:JvmName("isSelected")
    var selected: Boolean = false
) : Parcelable, Serializable

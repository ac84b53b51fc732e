package com.vallelia.ajio.services.data.Product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** The main tag of a product's tag category: its name and the value shown (or a link, a JSON). */
@Parcelize
data class TagPrimary(
    val name: String? = null,
    val value: String? = null
) : Parcelable, Serializable

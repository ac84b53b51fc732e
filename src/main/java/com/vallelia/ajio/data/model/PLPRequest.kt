/*
 * Serializable holder of a nullable previous offset and the current page number.
 */
package com.vallelia.ajio.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PLPRequest(
    val prevProductListsOffset: String?,
    val currentPage: Int
) : Serializable {
}

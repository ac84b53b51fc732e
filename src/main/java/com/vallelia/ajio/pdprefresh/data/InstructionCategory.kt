package com.vallelia.ajio.pdprefresh.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One category of the size-instruction config: the brick category and the brick names it covers.
 */
@Keep
data class InstructionCategory(
    @SerializedName("brickCategory")
    val brickCategory: String? = null,
    @SerializedName("brickNames")
    val brickNames: List<String?> = emptyList()
)

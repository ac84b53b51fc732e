/*
 * Gson maps the JSON key "categories" to a nullable list, empty by default.
 */
package com.vallelia.ajio.pdprefresh.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SizeInstructionConfig(
    @SerializedName("categories")
    val categories: MutableList<InstructionCategory>? = mutableListOf()
)

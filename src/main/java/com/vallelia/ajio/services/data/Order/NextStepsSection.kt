package com.vallelia.ajio.services.data.Order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "next steps" block of a return or refund: a title, an HTML description and the sub-status
 * messages under their header.
 */
@Keep
data class NextStepsSection(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("subStatusHeader")
    val subStatusHeader: String? = null,
    @SerializedName("subStatusMessageList")
    val subStatusMessageList: List<SubStatusMessage>? = null
) : Serializable

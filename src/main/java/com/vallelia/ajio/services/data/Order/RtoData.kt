/*
 * Return record that Gson maps from JSON, holding an id, a creation string and entries, and
 * parcelable between Android components.
 */
package com.vallelia.ajio.services.data.Order

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RtoData(

        @SerializedName("returnId")
        var returnId: String? = null,

        @SerializedName("created")
        var created: String? = null,

        @SerializedName("entries")
        var entries: ArrayList<Entries> = ArrayList()

) : Parcelable

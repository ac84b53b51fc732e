package com.vallelia.ajio.services.data

import android.os.Parcel
import android.os.Parcelable
import com.vallelia.ajio.services.query.FacetQuery
import java.io.Serializable

/**
 * One value of a listing's filter facet (a brand, a size, a price band, a category...): its name
 * and server code, how many products it has, the query that selects it, and whether the user has
 * selected it. Title rows of a filter list (a letter, "Popular brands") are values with
 * [isTitleFacet] set and a [title]; a category value may carry its sub-values in
 * [facetValueDataList].
 */
open class FacetValue(
    var facet: Facet? = null,
    var facetCode: String? = null,
    var isTitleFacet: Boolean = false,
    var selected: Boolean = false,
    var count: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var value: String? = null,
    displayName: String? = null,
    var query: FacetQuery? = null,
    var isQuickFilter: Boolean = false,
    var isDeliveryFacetFromApi: Boolean = false,
    var isEnabled: Boolean = true,
    var title: String? = null,
    var facetValueDataList: ArrayList<FacetValue>? = null
) : Parcelable, Serializable, Comparable<FacetValue> {

    /** The name shown to the user; the value's name when the server sends none. */
    var displayName: String? = displayName
        get() = field ?: name

    /** A value for the given query, not selected. */
    constructor(query: FacetQuery?) : this(facet = null, query = query)

    /** A selected value for the given query string. */
    constructor(value: String?) : this(facet = null, query = FacetQuery(value), selected = true)

    /** Reads back what [writeToParcel] writes, in the same order. */
    constructor(parcel: Parcel) : this(facet = null) {
        facetCode = parcel.readString()
        isTitleFacet = parcel.readInt() != 0
        selected = parcel.readInt() != 0
        count = parcel.readInt()
        code = parcel.readString()
        name = parcel.readString()
        value = parcel.readString()
        displayName = parcel.readString()
        query = parcel.readParcelable(FacetQuery::class.java.classLoader)
        isQuickFilter = parcel.readInt() != 0
        isDeliveryFacetFromApi = parcel.readInt() != 0
        isEnabled = parcel.readInt() != 0
        title = parcel.readString()
    }

    /** Orders by name, ignoring case; values without a name come first. */
    override fun compareTo(other: FacetValue): Int {
        return (name ?: "").compareTo(other.name ?: "", ignoreCase = true)
    }

    override fun describeContents(): Int = 0

    /** The owning facet is not written (it holds this value in its own list). */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(facetCode)
        dest.writeInt(if (isTitleFacet) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(count)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(displayName)
        dest.writeParcelable(query, flags)
        dest.writeInt(if (isQuickFilter) 1 else 0)
        dest.writeInt(if (isDeliveryFacetFromApi) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacetValue> = object : Parcelable.Creator<FacetValue> {
            override fun createFromParcel(parcel: Parcel): FacetValue = FacetValue(parcel)
            override fun newArray(size: Int): Array<FacetValue?> = arrayOfNulls(size)
        }
    }
}

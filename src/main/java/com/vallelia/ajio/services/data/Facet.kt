package com.vallelia.ajio.services.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A filter facet of a product listing ("brand", "price", "category"...) with its values. For the
 * category facet, [setCategoryFacetValues] groups the values by gender: a category value is named
 * "Gender - Category", and the values are grouped under the part before " - ".
 */
open class Facet() : Parcelable, Serializable, Comparable<Facet> {

    /** Whether this facet is the category (title) section of the filter list. */
    var category: Boolean = false

    var code: String? = null

    var name: String? = null

    var multiSelect: Boolean = false

    var internalName: String? = null

    /** All values of this facet. */
    var values: ArrayList<FacetValue> = ArrayList()

    /** Values shown first (e.g. "Men" and "Women" of the gender facet). */
    var topValues: ArrayList<Any>? = null

    /** Common facets are listed before the others. */
    var commonFilter: Boolean = false

    /** Left out of curated listings' filters. */
    var hideIfCurated: Boolean = false

    var maxPrice: String? = null

    var minPrice: String? = null

    var priority: Int = 0

    var priceRangeValue: String? = null

    /** The category values grouped by gender (filled by [setCategoryFacetValues]). */
    var categoryFacetValues: LinkedHashMap<String, ArrayList<FacetValue>> = LinkedHashMap()
        private set

    /** The number of products of each gender (filled by [setCategoryFacetValues]). */
    var categoryGenderItemCount: LinkedHashMap<String, Int> = LinkedHashMap()
        private set

    constructor(parcel: Parcel) : this() {
        category = parcel.readInt() != 0
        code = parcel.readString()
        name = parcel.readString()
        multiSelect = parcel.readInt() != 0
        internalName = parcel.readString()
        val list = ArrayList<FacetValue>()
        parcel.readTypedList(list, FacetValue.CREATOR)
        values = list
        list.forEach { it.facet = this }
        commonFilter = parcel.readInt() != 0
        hideIfCurated = parcel.readInt() != 0
        maxPrice = parcel.readString()
        minPrice = parcel.readString()
        priority = parcel.readInt()
        priceRangeValue = parcel.readString()
    }

    /** The older spelling of [categoryGenderItemCount]. */
    fun getCategoryGendertItemCount(): LinkedHashMap<String, Int> = categoryGenderItemCount

    /**
     * Groups the category values by gender (the part of each name before " - "; a name without it
     * is its own group) and counts the products of each gender. A value without a display name
     * gets the part after " - ".
     */
    fun setCategoryFacetValues() {
        val grouped = LinkedHashMap<String, ArrayList<FacetValue>>()
        val counts = LinkedHashMap<String, Int>()
        for (value in values) {
            val fullName = value.name ?: continue
            val separator = fullName.indexOf(SEPARATOR)
            val gender = if (separator > 0) fullName.substring(0, separator).trim() else fullName.trim()
            if (separator > 0 && value.displayName == fullName) {
                value.displayName = fullName.substring(separator + SEPARATOR.length).trim()
            }
            grouped.getOrPut(gender) { ArrayList() }.add(value)
            counts[gender] = (counts[gender] ?: 0) + value.count
        }
        categoryFacetValues = grouped
        categoryGenderItemCount = counts
    }

    /** Common facets first. */
    override fun compareTo(other: Facet): Int = other.commonFilter.compareTo(commonFilter)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (category) 1 else 0)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeInt(if (multiSelect) 1 else 0)
        dest.writeString(internalName)
        dest.writeTypedList(values)
        dest.writeInt(if (commonFilter) 1 else 0)
        dest.writeInt(if (hideIfCurated) 1 else 0)
        dest.writeString(maxPrice)
        dest.writeString(minPrice)
        dest.writeInt(priority)
        dest.writeString(priceRangeValue)
    }

    companion object {
        private const val SEPARATOR = " - "

        @JvmField
        val CREATOR: Parcelable.Creator<Facet> = object : Parcelable.Creator<Facet> {
            override fun createFromParcel(parcel: Parcel): Facet = Facet(parcel)
            override fun newArray(size: Int): Array<Facet?> = arrayOfNulls(size)
        }
    }
}

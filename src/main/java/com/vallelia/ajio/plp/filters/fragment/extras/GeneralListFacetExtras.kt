/*
 * Parcelable carrying three display flags for the general facet list. Each flag is written as an
 * int, 1 for true and 0 for false, in the order showColor, showName, showCount.
 */
package com.vallelia.ajio.plp.filters.fragment.extras

import android.os.Parcel
import android.os.Parcelable

data class GeneralListFacetExtras (val showColor: Boolean = false, val showName: Boolean = false, val showCount: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showColor) 1 else 0)
        parcel.writeInt(if (showName) 1 else 0)
        parcel.writeInt(if (showCount) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralListFacetExtras> {
        override fun createFromParcel(parcel: Parcel): GeneralListFacetExtras {
            // Reads the ints in the same order writeToParcel wrote them, and any nonzero value
            // counts as true. Changing one order without the other would swap the flags.
            return GeneralListFacetExtras(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GeneralListFacetExtras?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Converts a service filter list into a parcelable filter group: the Builder copies the type and
 * wraps each value string, with every value and the group starting unselected.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable
import com.vallelia.ajio.services.data.flashsale.plp.FSPLPFilterList
import com.vallelia.ajio.services.data.flashsale.plp.FSPLPFilterValues
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FSPLPFilterData(
    var type: String?,
    var typeSelection: Boolean = false,
    var valueDataList: List<FSPLPFilterDataValues?>?) : Parcelable {

    class Builder() {

        var type: String? = null
        var valueDataList: MutableList<FSPLPFilterDataValues>? = null

        fun build(plpFilterData: FSPLPFilterList?): FSPLPFilterData {
            type = plpFilterData?.type
            // A null source or a null value list iterates an empty list, so nothing is added.
            for (values in plpFilterData?.values ?: mutableListOf<FSPLPFilterValues?>()) {
                // Created lazily, so a new Builder given no values returns a null list, not an
                // empty one.
                if (valueDataList == null) {
                    valueDataList = mutableListOf()
                }
                valueDataList?.add(FSPLPFilterDataValues(values?.value))
            }

            return FSPLPFilterData(type,false,valueDataList)
        }

    }

}

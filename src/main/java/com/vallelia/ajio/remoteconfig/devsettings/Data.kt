/*
 * Immutable parcelable config entry holding a key, its original value and an optional edited
 * value. Editing returns a new copy, and an empty edit counts as no edit.
 */
package com.vallelia.ajio.remoteconfig.devsettings

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(
        val key: String?,
        val value: String?,
        val editedValue: String?
) : Parcelable {

    fun modify(editedValue: String): Data {
        return Data(key, value, editedValue)
    }

    /**
     * An edited text equal to the original value also counts as unedited.
     */
    val isNotEdited: Boolean
        get() = TextUtils.isEmpty(editedValue) || TextUtils.equals(editedValue, value)

    fun valueIfEdited(): String {
        return (if (TextUtils.isEmpty(editedValue)) value else editedValue).toString()
    }
}

package com.vallelia.ajio.services.data.Order.orderhistory

import android.os.Parcel
import android.os.Parcelable

/** One choice of the order list's date filter: its key (sent to the server) and its label. */
data class DateRangeItem(var key: String?, var value: String?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DateRangeItem> {
        override fun createFromParcel(parcel: Parcel): DateRangeItem = DateRangeItem(parcel)
        override fun newArray(size: Int): Array<DateRangeItem?> = arrayOfNulls(size)
    }
}

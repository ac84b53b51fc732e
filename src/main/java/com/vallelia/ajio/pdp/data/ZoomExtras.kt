package com.vallelia.ajio.pdp.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What the image zoom screen opens with: the image URLs, the one to start at, and the product's
 * video when it has one. It travels as a Parcelable under "ZOOM_EXTRAS".
 */
class ZoomExtras(
    val startPos: Int,
    val urlList: ArrayList<String>?,
    val videoUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(startPos)
        dest.writeStringList(urlList)
        dest.writeString(videoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoomExtras> = object : Parcelable.Creator<ZoomExtras> {
            override fun createFromParcel(source: Parcel): ZoomExtras =
                ZoomExtras(source.readInt(), source.createStringArrayList(), source.readString())

            override fun newArray(size: Int): Array<ZoomExtras?> = arrayOfNulls(size)
        }
    }
}

/*
 * Carries a confirmed order's details between screens as a Parcelable. writeToParcel writes every
 * field in a fixed order, and CREATOR reads them back in exactly that order, so adding or
 * reordering a field means changing both sides together. The nullable Boolean and the nullable map
 * are each preceded by an int presence flag, so that null can be told apart from a value.
 */
package com.vallelia.ajio.ondemand.payments

import android.os.Parcel
import android.os.Parcelable

/** Parcelable holder for the details of a confirmed order. */
class ConfirmOrder(
    var firstName: String?,
    var cartCode: String?,
    var stringCartOrder: String?,
    var isSydaVik: Boolean?,
    var stringCartListItem: String?,
    var paymentType: String?,
    var isPrimeEnabled: Boolean,
    var isUserLinked: Boolean,
    var redeemText: String?,
    var primeMessage: String?,
    var primeResponseCode: String?,
    var ajioPoint: Float,
    var eddHashMap: HashMap<String, String>?,
    var estimateDeliveryDate: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.firstName)
        dest.writeString(this.cartCode)
        dest.writeString(this.stringCartOrder)
        // A null isSydaVik writes one int, 0. A present value writes two ints: true gives 1,1 and
        // false gives 1,0. The reader reads the second int only when the first is nonzero.
        val sydaVik = this.isSydaVik
        if (sydaVik != null) {
            dest.writeInt(1)
            dest.writeInt(if (sydaVik) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.stringCartListItem)
        dest.writeString(this.paymentType)

        dest.writeInt(if (this.isPrimeEnabled) 1 else 0)
        dest.writeInt(if (this.isUserLinked) 1 else 0)
        dest.writeString(this.redeemText)
        dest.writeString(this.primeMessage)
        dest.writeString(this.primeResponseCode)
        dest.writeFloat(this.ajioPoint)

        // The map is written as a flag of 1, then the entry count, then alternating key and value
        // strings. For example, {"a":"b"} writes 1,1,"a","b". Entry order does not matter, because
        // reading back rebuilds the map by key.
        val tmpMap = this.eddHashMap
        if (tmpMap != null) {
            dest.writeInt(1)
            dest.writeInt(tmpMap.size)
            for (entry in tmpMap.entries) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(estimateDeliveryDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmOrder> {
            override fun createFromParcel(source: Parcel): ConfirmOrder {
                // The named arguments are evaluated in the order they are written. That order is
                // what keeps each read lined up with the matching write.
                return ConfirmOrder(
                    firstName = source.readString(),
                    cartCode = source.readString(),
                    stringCartOrder = source.readString(),
                    isSydaVik = if (source.readInt() != 0) source.readInt() != 0 else null,
                    stringCartListItem = source.readString(),
                    paymentType = source.readString(),
                    isPrimeEnabled = source.readInt() != 0,
                    isUserLinked = source.readInt() != 0,
                    redeemText = source.readString(),
                    primeMessage = source.readString(),
                    primeResponseCode = source.readString(),
                    ajioPoint = source.readFloat(),
                    eddHashMap = if (source.readInt() != 0) {
                        val size = source.readInt()

                        var mapSize = size
                        val hashMap = HashMap<String, String>(mapSize)
                        // Reads exactly size key/value pairs. A count of 0 produces an empty map,
                        // which stays distinct from the null that a 0 flag produces.
                        while (mapSize != 0) {
                            hashMap.put(source.readString(), source.readString())
                            --mapSize
                        }
                        hashMap

                    } else {
                        null
                    },
                    estimateDeliveryDate = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ConfirmOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}

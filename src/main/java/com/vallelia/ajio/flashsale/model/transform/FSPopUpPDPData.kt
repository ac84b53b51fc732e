/*
 * Turns flash-sale option data into parcelable popup data: one image URL and a list of size
 * entries. It can also rebuild that data from existing product info. build walks the variant
 * options and keeps the first image URL it finds. It files a size entry under each non-empty size
 * string, hands the map to buildSizeToolTip, then flattens the map into the list.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable

import com.vallelia.ajio.services.data.flashsale.plp.FlashPLPOptionData

import kotlinx.android.parcel.Parcelize

/**
 * This class will be used to store top level PDPData.
 */
@Parcelize
data class FSPopUpPDPData(var imageUrl: String?, var sizeDataList: MutableList<FlashPLPTransformSizeData?>?) : Parcelable {

    class Builder {
        var imageUrl: String? = null
        /**
         * Keyed by size string, so a later variant with the same size replaces the earlier entry,
         * and the list follows HashMap order, not variant order.
         */
        var sizeDataMap: MutableMap<String, FlashPLPTransformSizeData>? = null
        var sizeDataList: MutableList<FlashPLPTransformSizeData?>? = null

        fun build(plpOptionData: FlashPLPOptionData?): FSPopUpPDPData {

            plpOptionData?.variantOptionResponses?.let {
                for (variantOptionData in it) {

                    // Only the first variant with at least one image sets the URL; builder fields
                    // persist, so a reused builder keeps its earlier URL.
                    if (imageUrl == null && (variantOptionData.imageResponse?.size ?: 0) > 0) {
                        imageUrl = variantOptionData.imageResponse!![0]?.url
                    }

                    variantOptionData.size?.let {

                        val sizeData: FlashPLPTransformSizeData = FlashPLPTransformSizeData.Builder().build(variantOptionData)
                        if (sizeDataMap == null) {
                            sizeDataMap = HashMap()
                        }
                        if (it.isNotEmpty()) {
                            this.sizeDataMap?.put(it, sizeData)
                        }
                    }

                }
            }

            FlashPLPTransformSizeData.Builder().buildSizeToolTip(plpOptionData?.fnlColorVariantData, sizeDataMap)

            // On a fresh builder, if no variant had a size, the map stays null and the result gets
            // a null list.
            sizeDataMap?.let {
                sizeDataList = ArrayList()
                for (entry in it.entries.iterator()) {
                    this.sizeDataList?.add(entry.value)
                }
            }

            return FSPopUpPDPData(imageUrl, sizeDataList)
        }

        fun copyValues(fsPLPProductData: FlashPLPTransformProductInfo?): FSPopUpPDPData {
            // The list is always created here, so copies get an empty list rather than null, and
            // null entries are skipped.
            sizeDataList = ArrayList()
            if (fsPLPProductData?.popUpPDPData?.sizeDataList?.isNotEmpty() == true) {
                fsPLPProductData.popUpPDPData?.sizeDataList?.let {
                    for (sizeData in it) {
                        if (sizeData != null) {
                            sizeDataList?.add(FlashPLPTransformSizeData.Builder().copyValues(sizeData))
                        }
                    }
                }
            }
            return FSPopUpPDPData(fsPLPProductData?.imageURL, sizeDataList)
        }
    }

}

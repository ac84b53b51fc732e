/*
 * Converts a flash-sale listing option from the services layer into a parcelable product record
 * for the UI, and duplicates such records. The nested Builder does both jobs. build takes names,
 * prices, image, category, option code and stock from the option and builds the popup detail data
 * from the same option. copyValues assembles a new record field by field and rebuilds the popup
 * data from the product being copied.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable

import com.vallelia.ajio.services.data.flashsale.plp.FlashPLPOptionData

import kotlinx.android.parcel.Parcelize

/**
 * Contains data for product.
 */
@Parcelize
data class FlashPLPTransformProductInfo(
    var brandName: String?,
    var productName: String?,
    var originalPrice: String?,
    var offerPrice: String?,
    var imageURL: String?,
    var brickName: String?,
    var gender: String?,
    var optionCode: String?,
    var productInventory: Int = 0,
    var popUpPDPData: FSPopUpPDPData?,
    var gtmScreenName : String? = null
) : Parcelable {

    class Builder {

        /**
         * Overwritten on every build call, so after several builds it holds the popup data of the
         * most recent one.
         */
        var popUpPDPData: FSPopUpPDPData? = null

        fun build(plpOptionData: FlashPLPOptionData?): FlashPLPTransformProductInfo {

            this.popUpPDPData = FSPopUpPDPData.Builder().build(plpOptionData)

            // Arguments are positional: the old price comes from wasPriceData, the offer price
            // from priceData, and brickCategory fills the gender slot. A missing stock entry gives
            // an inventory of 0. gtmScreenName is not passed and keeps its default of null.
            return FlashPLPTransformProductInfo(
                plpOptionData?.brandName,
                plpOptionData?.title,
                plpOptionData?.wasPriceData?.displayFormattedValue,
                plpOptionData?.priceData?.displayFormattedValue,
                plpOptionData?.outfitPictureUrlApp,
                plpOptionData?.brickName,
                plpOptionData?.brickCategory,
                plpOptionData?.optionCode,
                plpOptionData?.optionLevelStock?.inventoryCount ?: 0,
                popUpPDPData
            )
        }

        /**
         * Returns a new top-level record rather than the same instance, with popup data built
         * again from the source product.
         */
        fun copyValues(fsPLPProductData: FlashPLPTransformProductInfo): FlashPLPTransformProductInfo {
            return FlashPLPTransformProductInfo(
                fsPLPProductData.brandName,
                fsPLPProductData.productName,
                fsPLPProductData.originalPrice,
                fsPLPProductData.offerPrice,
                fsPLPProductData.imageURL,
                fsPLPProductData.brickName,
                fsPLPProductData.gender,
                fsPLPProductData.optionCode,
                fsPLPProductData.productInventory,
                FSPopUpPDPData.Builder().copyValues(fsPLPProductData)
            )
        }
    }
}

/*
 * Pads a flash-sale banner list with "space" entries: one before every "saleText" or "gender"
 * banner and one at the end, while a null or empty list is returned as given.
 */
package com.vallelia.ajio.flashsale.util

import com.vallelia.ajio.services.data.flashsale.home.FlashHomeBanner

object FSDataTransformation {

    fun transform(banners: ArrayList<FlashHomeBanner>?): ArrayList<FlashHomeBanner>? {
        if(banners.isNullOrEmpty().not()) {
            val modifiedList = ArrayList<FlashHomeBanner>()
            // One shared spacer object fills every gap in the result.
            val space = FlashHomeBanner("space")
            banners?.forEach {
                if((it.viewType == "saleText") ||
                    (it.viewType == "gender") ) {
                    modifiedList.add(space)
                }
                modifiedList.add(it)
            }
            modifiedList.add(space)
            return modifiedList
        }
        else {
            return banners
        }
    }

}

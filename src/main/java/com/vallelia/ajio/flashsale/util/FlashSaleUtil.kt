/*
 * Parses a JSON string into FlashSaleInfo through the parseJson extension, returning null for
 * null, empty or whitespace-only input.
 */
package com.vallelia.ajio.flashsale.util

import androidx.annotation.Nullable
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import unnamed.parseJson

class FlashSaleUtil {

    companion object {
        @JvmStatic
        fun mapperToFlashSale(@Nullable dataInString: String?): FlashSaleInfo? {
            dataInString?.let {
                if(it.trim().isNotEmpty()) {
                    return dataInString.parseJson(FlashSaleInfo::class.java)
                }
                return null
            }?:return null
        }
    }
}

/*
 * Lets the size model write back the size the user picked.
 */
package com.vallelia.ajio.flashsale.pdp.callbacks

import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier

interface FlashSaleInfoSetter {

    fun setSelectedSize(sizeCode:String?,sizeName:String?)

    fun setPreviouslySelectedSize(sizeCode: VariantOptionQualifier?)
}

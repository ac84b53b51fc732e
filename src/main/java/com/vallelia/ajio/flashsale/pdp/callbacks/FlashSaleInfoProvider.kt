/*
 * Read-only source of the product detail state. PDPController reads these members on every build
 * to fill its models, and passes the provider itself into the price, size, info, return and banner
 * models.
 */
package com.vallelia.ajio.flashsale.pdp.callbacks

import android.graphics.Typeface
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.flashsale.pdp.FeatureData
import com.vallelia.ajio.services.data.flashsale.pdp.MandatoryInfo
import com.vallelia.ajio.services.data.flashsale.pdp.Product
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier
import java.util.ArrayList

interface FlashSaleInfoProvider {

    val bannerImageUrl:String?

    val heroImages:ArrayList<String?>

    /**
     * The controller shows the return notice only when this product's isReturnable is exactly
     * false.
     */
    val flashProduct: Product?

    val brandName:String?

    val productName:String?

    val isExclusive:Boolean

    val currentPrice:Price?

    val wasPrice:Price?

    val mandatoryDisclosure:List<MandatoryInfo>

    val descriptionDataList:List<FeatureData>

    val productSizeFormat:String?

    val productOptionList:ArrayList<VariantOptionQualifier>

    val selectedVariant:VariantOptionQualifier?

    val sizeToolTipText:Array<String>

    /**
     * Read once per build and copied into the size model.
     */
    fun shouldSizeBeUpdated():Boolean

    fun getTypeFace(code:Int): Typeface?

    fun update():Boolean?
}

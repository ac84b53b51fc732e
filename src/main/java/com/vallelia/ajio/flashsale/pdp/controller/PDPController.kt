/*
 * Epoxy controller that lays out the flash sale product page in a fixed order: header with hero
 * images, price, return notice, size picker, product info and banner. Each build copies the
 * provider's lists into new ArrayLists, so a model keeps a snapshot until the next build. The
 * return and banner models are made once, when the controller is made, and are reused on every
 * build. All other models are created anew on each build. Every model gets a fixed literal id, so
 * the same row keeps its identity between builds.
 */
package com.vallelia.ajio.flashsale.pdp.controller

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoSetter
import com.vallelia.ajio.flashsale.pdp.model.HeaderModel_
import com.vallelia.ajio.flashsale.pdp.model.PDPBannerImageModel_
import com.vallelia.ajio.flashsale.pdp.model.PDPInfoModel_
import com.vallelia.ajio.flashsale.pdp.model.PDPPriceModel_
import com.vallelia.ajio.flashsale.pdp.model.PDPReturnModel_
import com.vallelia.ajio.flashsale.pdp.model.PDPSizeModel_
import com.vallelia.ajio.services.data.flashsale.pdp.FeatureData
import com.vallelia.ajio.services.data.flashsale.pdp.MandatoryInfo
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier
import java.util.ArrayList

class PDPController(val flashSaleInfoProvider:FlashSaleInfoProvider,val fragment: Fragment,
                    val flashSaleInfoSetter: FlashSaleInfoSetter):EpoxyController() {

    /**
     * Both are made once with the provider and added again on each build.
     */
    val pdpReturnInfo = PDPReturnModel_(flashSaleInfoProvider)
    val pdpBannerInfo = PDPBannerImageModel_(flashSaleInfoProvider)


    override fun buildModels() {

        val pdpHeaderModel = HeaderModel_()
        val bannerImageUrlsList = ArrayList<String?>()
        bannerImageUrlsList.addAll(flashSaleInfoProvider.heroImages)
        // Null image URLs are dropped, so the header gets only real strings.
        pdpHeaderModel.setImageUrls(ArrayList(bannerImageUrlsList.filterNotNull()))
        pdpHeaderModel.fragment = fragment
        pdpHeaderModel.isExclusive = flashSaleInfoProvider.isExclusive
        // The id is a constant literal, not the result of a toString call. Each literal must stay
        // distinct from the others.
        pdpHeaderModel.id("headerViewModel.toString()").addTo(this)


        val priceModel = PDPPriceModel_(flashSaleInfoProvider)
        priceModel.brandName = flashSaleInfoProvider.brandName
        priceModel.productName = flashSaleInfoProvider.productName
        priceModel.currentPrice = flashSaleInfoProvider.currentPrice
        priceModel.wasPrice = flashSaleInfoProvider.wasPrice
        priceModel.id("priceViewModel.toString()").addTo(this)
        val isReturnableData = flashSaleInfoProvider.flashProduct?.isReturnable

        // Both a true value and a null value hide this row. The value is null when the product or
        // its flag is missing.
        pdpReturnInfo.id("pdpReturnInfo.toString()").addIf(isReturnableData == false, this)

        val sizeModel = PDPSizeModel_(flashSaleInfoProvider,flashSaleInfoSetter)
        val updatedList = ArrayList<VariantOptionQualifier>()
        // The copy keeps later changes to the provider's list out of this model until the next
        // build.
        updatedList.addAll(flashSaleInfoProvider.productOptionList)
        sizeModel.updatedList = updatedList
        sizeModel.selectedSizeFormat = flashSaleInfoProvider.productSizeFormat
        sizeModel.selectedVariantQualifier = flashSaleInfoProvider.selectedVariant
        // Evaluated on each build, so its result can differ between builds.
        sizeModel.shouldSizeBeUpdated = flashSaleInfoProvider.shouldSizeBeUpdated()
        sizeModel.id("pdpSizeModel.toString()").addTo(this)

        val infoModel = PDPInfoModel_(flashSaleInfoProvider)
        val descList = ArrayList<FeatureData>()
        descList.addAll(flashSaleInfoProvider.descriptionDataList)
        // Features and disclosures both go into this one info row.
        infoModel.featureList = descList

        val mandatoryDisclosure = ArrayList<MandatoryInfo>()
        mandatoryDisclosure.addAll(flashSaleInfoProvider.mandatoryDisclosure)
        infoModel.disclosureList = mandatoryDisclosure
        infoModel.id("pdpInfoModel.toString()").addTo(this)

        pdpBannerInfo.id("pdpBannerInfo.toString()").addTo(this)

    }

    fun updateView(){
    }
}

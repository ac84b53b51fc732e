/*
 * Reads the sale settings from the app's remote config provider into one SaleConfig snapshot:
 * seven boolean flags and thirteen strings holding texts, image urls and a header colour. Nothing
 * is cached, so each call reflects the values the provider holds at that moment, and a later
 * config change reaches only configs built after it.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.SaleConfig

/** Builds the sale's settings from the remote config values, as they are when it is called. */
object SaleConfigFactory {

    @JvmStatic
    fun create(): SaleConfig {
        // The provider is looked up on each call through the application context, so callers need
        // no Context of their own.
        val provider = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider()
        // Flags are read with getBoolean and all texts, urls and the colour with getString; what
        // an absent key yields is decided by the provider.
        return SaleConfig(
            isSaleEnable = provider.getBoolean(ConfigConstants.FIREBASE_SALE_ENABLE),
            isSaleLuxeEnable = provider.getBoolean(ConfigConstants.FIREBASE_SALE_LUXE_ENABLE),
            isSalePLPEnable = provider.getBoolean(ConfigConstants.FIREBASE_SALE_PLP_ENABLE),
            isSalePDPEnable = provider.getBoolean(ConfigConstants.FIREBASE_SALE_PDP_ENABLE),
            isSaleWishlistEnable = provider.getBoolean(ConfigConstants.FIREBASE_SALE_WISHLIST_ENABLE),
            isSaleHomeWidgetEnable = provider.getBoolean(ConfigConstants.FIREBASE_SALE_HOME_ENABLE),
            isSaleDiscountEnable = provider.getBoolean(ConfigConstants.FIREBASE_SALE_DISCOUNT_ENABLE),
            salePriceText = provider.getString(ConfigConstants.FIREBASE_SALE_PRICE_TEXT),
            saleHeaderBtnText = provider.getString(ConfigConstants.FIREBASE_SALE_HEADER_BTN_TEXT),
            productSaleImgURL = provider.getString(ConfigConstants.FIREBASE_SALE_PRODUCT_IMG_URL),
            saleBgColor = provider.getString(ConfigConstants.FIREBASE_SALE_HEADER_BG_COLOR),
            saleBanner = provider.getString(ConfigConstants.FIREBASE_SALE_HEADER_IMG_URL),
            fallbackPriceStr = provider.getString(ConfigConstants.FIREBASE_SALE_PRESALE_PRICE_COMING_SOON),
            saleHeaderTextPresale = provider.getString(ConfigConstants.FIREBASE_SALE_HEADER_TEXT_PRESALE),
            saleHeaderTextDuringSale = provider.getString(ConfigConstants.FIREBASE_SALE_HEADER_TEXT_DURING_SALE),
            saleSubHeaderTextDuringSale = provider.getString(ConfigConstants.FIREBASE_SALE_SUB_HEADER_TEXT_DURING_SALE),
            saleSubHeaderTextPostClick = provider.getString(ConfigConstants.FIREBASE_SALE_SUB_HEADER_TEXT_POST_CLICK),
            saleSubHeaderTextPreClick = provider.getString(ConfigConstants.FIREBASE_SALE_SUB_HEADER_TEXT_PRE_CLICK),
            salePDPInfoText = provider.getString(ConfigConstants.FIREBASE_SALE_PDP_INFO),
            salePDPHeaderTagText = provider.getString(ConfigConstants.FIREBASE_SALE_PDP_HEADER_TAG)
        )
    }
}

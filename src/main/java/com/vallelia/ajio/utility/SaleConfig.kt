package com.vallelia.ajio.utility

/**
 * The sale's settings from remote config: which surfaces show it, its texts, colours and images.
 */
data class SaleConfig(
    val isSaleEnable: Boolean = false,
    val isSaleLuxeEnable: Boolean = false,
    val isSalePLPEnable: Boolean = false,
    val isSalePDPEnable: Boolean = false,
    val isSaleWishlistEnable: Boolean = false,
    val isSaleHomeWidgetEnable: Boolean = false,
    val isSaleDiscountEnable: Boolean = false,
    val salePriceText: String = "",
    val saleHeaderBtnText: String = "",
    val productSaleImgURL: String = "",
    val saleBgColor: String = "",
    val saleBanner: String = "",
    val fallbackPriceStr: String = "",
    val saleHeaderTextPresale: String = "",
    val saleHeaderTextDuringSale: String = "",
    val saleSubHeaderTextDuringSale: String = "",
    val saleSubHeaderTextPostClick: String = "",
    val saleSubHeaderTextPreClick: String = "",
    val salePDPInfoText: String = "",
    val salePDPHeaderTagText: String = ""
)

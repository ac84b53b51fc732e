package com.vallelia.ajio.flashsale.pdppopup.viewmodel

/**
 * The flash-sale pop-up's result codes (a response the screen reads as success or error), the
 * server name its error messages are made for, and the screen it reports as the buyer's source.
 */
object FlashSaleConstant {
    const val FS_SUCCESS = 1
    const val FS_ERROR = 0
    const val FSLSaleErrorServer = "flash_sale_server"
    const val PDP = "PDP"
}

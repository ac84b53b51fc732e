/*
 * Picks a product's segment, vertical and brick labels by screen, beside build checks that each
 * return false here.
 */
package com.vallelia.ajio.launch.utils

import com.vallelia.ajio.services.data.Product.Product

/**
 * Its body runs only when isDebugOrQa is true, which never happens here.
 */
fun Exception.customPrintStackTrace() {
    if (isDebugOrQa()) {
        this.javaClass
    }
}

// The build type is fixed to "prod" in this build
fun isDebugOrQa() = "prod".equals("qa", true)

fun isProdUrl() = false

fun isSitUrl() = false

fun getSegmentVerticalBrickName(screenName: ScreenName, product: Product): Triple<String, String, String> {
    var segmentTxt = ""
    var verTxt = ""
    var brickTxt = ""
    when (screenName) {
        ScreenName.PLP -> {
            segmentTxt = product.segmentNameText ?: ""
            verTxt = product.verticalNameText ?: ""
            brickTxt = product.brickNameText ?: ""
        }

        // Cart, wishlist and detail screens read the brickCategory fields instead of the listing's
        // name-text fields; nulls become empty strings.
        ScreenName.CART, ScreenName.WISHLIST, ScreenName.PDP -> {
            segmentTxt = product.brickCategory ?: ""
            verTxt = product.brickSubCategory ?: ""
            brickTxt = product.brickName ?: ""
        }
    }
    return Triple(segmentTxt, verTxt, brickTxt)
}

/*
 * Screens that getSegmentVerticalBrickName uses to choose which product fields to read.
 */
package com.vallelia.ajio.launch.utils

enum class ScreenName {
    PLP, PDP, WISHLIST, CART
}

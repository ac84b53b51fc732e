/*
 * Six PLP labels: search, more, coupon, menu, history and default.
 */
package com.vallelia.ajio.plp

 enum class PlpGAEnum {
    PLP_SEARCH, PLP_MORE , PLP_COUPON , PLP_MENU, PLP_HISTORY , PLP_DEFAULT
}

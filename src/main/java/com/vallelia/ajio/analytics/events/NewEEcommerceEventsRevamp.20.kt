package com.vallelia.ajio.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation

@StabilityInferred(parameters = 0)
class NewEEcommerceEventsRevamp {
    /**
     * Resolved on first access, not at construction, so the application context must be available
     * by then; later reads reuse the same instance.
     */
    val userInformation: UserInformation by lazy {
        UserInformation.getInstance(AJIOApplication.getContext())
    }

    /**
     * Stays empty until the first setPreviousScreenData call.
     */
    var prevScreen: String = ""
        private set

    var prevScreenType: String = ""
        private set

    /**
     * This is the only way to change the previous-screen fields, since their setters are private.
     * Both fields are replaced together.
     */
    fun setPreviousScreenData(currScreen: String, currScreenType: String) {
        this.prevScreen = currScreen
        this.prevScreenType = currScreenType
    }

    // Product ( pdp )
    val PRODUCT_BRAND = "goodsBrand"
    val PRODUCT_NAME = "goodsName"
    val PRODUCT_GENDER = "goodsGender"
    val PRODUCT_COLOR = "goodsColor"
    val PRODUCT_PRICE = "goodsPrice"
    val PRODUCT_CATEGORY = "goodsCategory"
    val PRODUCT_TRADE_DISCOUNT = "goodsTradeDiscount"
    val PRODUCT_ID = "goodsID"
    val PRODUCT_VERTICAL = "goodsVertical"
    val PRODUCT_FASHION_TYPE = "goodsFashionType"
    val PRODUCT_STYLE_TYPE = "goodsStyleType"
    val PRODUCT_BRICK = "goodsBrick"
    val PRODUCT_BRICK_SUB_CATEGORY = "goodsBrickSubCategory"
    val UA_PRODUCT_CATEGORY = "goodsUACategory"
    val UA_PRODUCT_BRICK = "goodsUABrick"
    val UA_PRODUCT_FASHION_TYPE = "goodsUAFashionType"
    val UA_PRODUCT_STYLE_TYPE = "goodsUAStyleType"
    val UA_PRODUCT_GROUP = "goodsUAProductGroup"
    val UA_PRODUCT_BRICK_SUB_CATEGORY = "goodsUABrickSubCategory"
    val UA_PRODUCT_PLANING_CATEGORY = "goodsUAPlaningCategory"

    val Time_O_Day = "timeOfDay"


    val USER_STATUS = "userStatus"
    val SCREEN_TYPE = "screenType"
    val PREVIOUS_SCREEN_TYPE = "previousScreenType"
    val SCREEN_NAME = "screenName"
    /**
     * A separate key from SCREEN_NAME; the two strings differ and are not interchangeable.
     */
    val SCREENNAME = "screen_name"


    val SERVED_FROM_CMS = "servedFromCMS"
}

package com.vallelia.ajio.ondemand.customercare

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.remoteconfig.base.ConfigProvider

/**
 * Customer care's switches and contacts, read from remote config: the helpline numbers and
 * whether they show, the contact e-mail and whether it shows, and whether call-me-back is offered.
 */
object CCUtils {

    private fun config(): ConfigProvider =
        ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider()

    @JvmStatic
    fun isCCHelplineEnable(): Boolean = config().getBoolean(ConfigConstants.FIREBASE_CC_HELPLINE_ENABLE)

    @JvmStatic
    fun getCCContactNumber1(): String = config().getString(ConfigConstants.CUSTOMER_CARE_NUMBER_1)

    @JvmStatic
    fun getCCContactNumber2(): String = config().getString(ConfigConstants.CUSTOMER_CARE_NUMBER_2)

    @JvmStatic
    fun isCCEmailIdEnable(): Boolean = config().getBoolean(ConfigConstants.FIREBASE_CC_EMAIL_ENABLE)

    @JvmStatic
    fun getCCEmailId(): String = config().getString(ConfigConstants.FIREBASE_CC_CONTACT_EMAIL)

    @JvmStatic
    fun isCallMeBackEnabled(): Boolean = config().getBoolean(ConfigConstants.CALL_ME_BACK)
}

/*
 * Reads the cart exchange and return policy from a remote config string, parses it as JSON in
 * initializeConfig, and exposes its title, messages and link fields. The getters return null, and
 * the enabled check returns false, until initializeConfig has parsed a non-empty string.
 */
package com.vallelia.ajio.cart

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartExchangeReturnPolicy
import com.vallelia.ajio.services.utils.JsonUtils
import unnamed.NetworkBundleHelper

class CartExchangeReturnPolicyInitializer {

    var returnRefundPolicyData: String? = null
    var cartExchangeReturnPolicy: CartExchangeReturnPolicy? = null

    fun initializeConfig() {
        returnRefundPolicyData = NetworkBundleHelper.getConfigString(AJIOApplication, ConfigManager, "cartExchangeReturnPolicy")
        // A null or empty config string leaves any previously parsed policy in place instead of
        // resetting it.
        if (!returnRefundPolicyData.isNullOrEmpty()) {
            cartExchangeReturnPolicy = JsonUtils.fromJson(
                returnRefundPolicyData,
                CartExchangeReturnPolicy::class.java
            )
        }
    }

    fun getCartExchangeReturnMsgList(): List<String>? {
        return cartExchangeReturnPolicy?.cartReturnRefundMsg
    }

    fun getExchangeReturnPolicy(): CartExchangeReturnPolicy? {
        return cartExchangeReturnPolicy
    }

    fun getCartExchangeReturnPolicyLinkText(): String? {
        return cartExchangeReturnPolicy?.returnPolicyLinkText
    }

    fun getCartExchangeReturnPolicyLinkUrl(): String? {
        return cartExchangeReturnPolicy?.returnPolicyLinkUrl
    }

    fun getCartReturnExchangeTitle(): String? {
        return cartExchangeReturnPolicy?.cartReturnRefundTitle
    }

    fun isCartExchangeReturnPolicyEnabled(): Boolean {
        // Comparing with true makes a missing policy and a null flag both read as disabled.
        return cartExchangeReturnPolicy?.cartExchangeReturnPolicyFlag == true
    }
}

package com.vallelia.ajio.cart.cartlist.listener

import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer
import com.vallelia.ajio.services.data.Cart.CartExchangeReturnPolicy
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import com.vallelia.ajio.services.data.Payment.InternalWalletAmount

/**
 * Cart state read by the cart list screens. The nullable getters let callers handle a missing
 * policy, fee, wallet list or message.
 */
interface CartInfoProvider {
    fun getExRetPolicyData(): CartExchangeReturnPolicy?
    fun getNetPayable(): Float
    fun getConvenienceFee(): ConvenienceFee?
    fun getConvenienceFeeInitializer(): ConvenienceFeeConfigInitializer
    fun getOOSSimilarStatus(): Int
    fun isLuxeOOSProduct(): Boolean
    fun getInternalWalletSelectedViews(): HashSet<String>
    fun getInternalWalletAmountList(): ArrayList<InternalWalletAmount>?
    fun getMultipleWalletEnabledAmountMessage(): String?
}

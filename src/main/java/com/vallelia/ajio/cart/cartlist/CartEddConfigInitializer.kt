/*
 * Exposes cart EDD switches read from the JSON returned by AppUtils.getCartEDDEnabled(), re-read
 * on every property access. The item and not-deliverable checks both require the EDD master flag.
 * The not-deliverable check also requires CartOOSConfig.isMasterEnabled.
 */
package com.vallelia.ajio.cart.cartlist

import com.vallelia.ajio.cart.cartlist.util.CartOOSConfig
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.AppUtils

object CartEddConfigInitializer {
    /**
     * Shared mutable address slot, null until some caller assigns it.
     */
    var defaultDeliveryAddress: CartDeliveryAddress? = null
    val FIREBASE_MASTER_FLAG = "master_flag"
    val FIREBASE_EDD_FLAG = "edd_flag"
    val FIREBASE_ACTIVATION_GLAG = "enable_activation_event"
    val FIREBASE_SHOW_NOT_DELIVERABLE_FLAG = "show_not_deliverable_flag"

    val isEddItemEnabled: Boolean
        get() = (isEddMasterFlagEnabled && AppUtils.getCartEDDEnabled().has(FIREBASE_EDD_FLAG)
                && AppUtils.getCartEDDEnabled().getBoolean(FIREBASE_EDD_FLAG))

    val isEddShowNotDeliverableEnabled: Boolean
        get() = (CartOOSConfig.isMasterEnabled
                && isEddMasterFlagEnabled
                && AppUtils.getCartEDDEnabled().has(FIREBASE_SHOW_NOT_DELIVERABLE_FLAG)
                && AppUtils.getCartEDDEnabled().getBoolean(FIREBASE_SHOW_NOT_DELIVERABLE_FLAG))

    /**
     * Unlike the other checks, this one ignores the master flag.
     */
    val isEnabledActivationEvent: Boolean
        get() = AppUtils.getCartEDDEnabled().has(FIREBASE_ACTIVATION_GLAG)
                && AppUtils.getCartEDDEnabled().getBoolean(FIREBASE_ACTIVATION_GLAG)

    val isEddMasterFlagEnabled: Boolean
        get() = AppUtils.getCartEDDEnabled().has(FIREBASE_MASTER_FLAG)
                && AppUtils.getCartEDDEnabled().getBoolean(FIREBASE_MASTER_FLAG)
}

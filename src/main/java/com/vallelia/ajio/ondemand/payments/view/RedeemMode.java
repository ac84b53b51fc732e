/*
 * Four states passed to setRedeemMode on both payment view interfaces.
 */
package com.vallelia.ajio.ondemand.payments.view;

public enum RedeemMode {
    JIO_CREDITS_REDEEMED,
    AJIO_CREDITS_REDEEMED,
    NONE_REDEEMED,
    FIRST_TIME
}

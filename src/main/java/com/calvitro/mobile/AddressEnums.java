package com.calvitro.mobile;

/**
 * Enum for Address select cart or myaccount screen
 */
public enum AddressEnums {
    /**
     * Selects whether the address screen serves the cart or the my-account flow.
     */
    CART_MODE,
    MY_ACCOUNT_MODE
}

/*
 * Enumerates four constant modes: NONE, PRIME_REG, PRIME_LINK and BOTH.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

public enum JioPrimeMode {

    NONE, PRIME_REG, PRIME_LINK, BOTH;
}

/*
 * Names the card networks CardTypeUtil detects, plus NONE otherwise.
 */
package com.vallelia.ajio.payment.utils;

public enum CardType {
    MASTER_CARD, VISA_CARD, DISCOVER_CARD, AMEX_CARD, NONE
}

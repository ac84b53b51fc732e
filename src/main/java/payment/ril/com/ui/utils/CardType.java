/*
 * Card networks a card number can be sorted into; NONE means no prefix matched.
 */
package payment.ril.com.ui.utils;

public enum CardType {

    MASTER_CARD, VISA_CARD, DISCOVER_CARD, AMEX_CARD, NONE
}

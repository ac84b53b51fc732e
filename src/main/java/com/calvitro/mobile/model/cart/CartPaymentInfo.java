/*
 * Holds one stored payment card as a Serializable bean, filled and read through getters and
 * setters that check nothing, so any field stays null until it is set.
 */
package com.calvitro.mobile.model.cart;

import com.calvitro.mobile.model.GenericNameCode;

import java.io.Serializable;

/**
 * A saved card of the user: the holder's name, the (masked) number and the card type.
 */
public class CartPaymentInfo implements Serializable {

    /**
     * Identifier of this payment entry; neither its form nor its uniqueness is checked here.
     */
    private String id;
    private String accountHolderName;
    private String cardNumber;
    /**
     * Kept by reference, and serializing this object also serializes it, so the GenericNameCode
     * class must be serializable as well.
     */
    private GenericNameCode cardType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public GenericNameCode getCardType() {
        return cardType;
    }

    public void setCardType(GenericNameCode cardType) {
        this.cardType = cardType;
    }
}

package com.vallelia.ajio.data;

import java.util.List;

/**
 * The type Credit details list.
 */
public class CreditDetailsList {

    private float balance;
    /**
     * credits is null until filled, so check it before iterating.
     */
    private List<CreditActivityDetails> credits;

    /**
     * Get balance.
     *
     * @return the float
     */
    public float getBalance() {
        return balance;
    }

    /**
     * Get credits.
     *
     * @return the list
     */
    public List<CreditActivityDetails> getCredits() {
        // Returns the held list itself, not a copy.
        return credits;
    }
}

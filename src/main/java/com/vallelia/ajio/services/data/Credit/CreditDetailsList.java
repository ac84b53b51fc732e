/*
 * Each CreditActivityDetails gives one entry of the page, and the class keeps the fields with a
 * getter and a setter each.
 */
package com.vallelia.ajio.services.data.Credit;

import java.io.Serializable;
import java.util.List;

/** One page of the user's credit history, with the balance and the number of pages. */
public class CreditDetailsList implements Serializable {

    /**
     * A float, like each entry's amount.
     */
    private float balance;
    /**
     * A plain int, so it reads 0 both when unset and when there are no pages.
     */
    private int noofpages;
    private List<CreditActivityDetails> credits;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getNoofpages() {
        return noofpages;
    }

    public void setNoofpages(int noofpages) {
        this.noofpages = noofpages;
    }

    public List<CreditActivityDetails> getCredits() {
        return credits;
    }

    public void setCredits(List<CreditActivityDetails> credits) {
        this.credits = credits;
    }
}

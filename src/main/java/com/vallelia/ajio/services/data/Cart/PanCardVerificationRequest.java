package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * What the PAN card check sends: the name, PAN (tax payer id) and date of birth (dd/MM/yyyy), each
 * encrypted when the payment key allows it, and whether the user accepted the terms.
 */
public class PanCardVerificationRequest implements Serializable {
    private String name;
    private String taxPayerId;
    private String dateOfBirth;
    private Boolean acceptedTnC;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxPayerId() {
        return taxPayerId;
    }

    public void setTaxPayerId(String taxPayerId) {
        this.taxPayerId = taxPayerId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Boolean getAcceptedTnC() {
        return acceptedTnC;
    }

    public void setAcceptedTnC(Boolean acceptedTnC) {
        this.acceptedTnC = acceptedTnC;
    }
}

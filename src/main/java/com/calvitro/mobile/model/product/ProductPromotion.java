/*
 * Carries the data for one product promotion: a code, a description, two links and two message
 * lists. The values are stored as given and returned as the same references.
 */
package com.calvitro.mobile.model.product;

import java.io.Serializable;
import java.util.List;

/**
 * A promotion of a product
 */
public class ProductPromotion implements Serializable {
    private String code;
    /**
     * The getters hand back the stored list itself, so a caller that edits a returned list also
     * changes this promotion's state. A null set here comes back as null.
     */
    private List<String> couldFireMessages;
    private String description;
    private String detailsURL;
    private List<String> firedMessages;
    private String termsLink;

    // --- Get methods
    public String getCode() {
        return code;
    }

    public List<String> getCouldFireMessages() {
        return couldFireMessages;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailsURL() {
        return detailsURL;
    }

    public List<String> getFiredMessages() {
        return firedMessages;
    }

    public String getTermsLink() {
        return termsLink;
    }
    // --- Get methods end

    // --- Set methods
    public void setCode(String code) {
        this.code = code;
    }

    public void setCouldFireMessages(List<String> couldFireMessages) {
        this.couldFireMessages = couldFireMessages;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailsURL(String detailsURL) {
        this.detailsURL = detailsURL;
    }

    /**
     * Replaces the reference outright rather than merging with any list already held.
     */
    public void setFiredMessages(List<String> firedMessages) {
        this.firedMessages = firedMessages;
    }
    // --- Set methods end
}

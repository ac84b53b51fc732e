/*
 * Plain data holder for one bank offer banner: bank identity, icon and logo, two terms links, the
 * payment modes it applies to, instrument code and type, offer amount, priority, text and a start
 * and end date. Every field is public and also has a getter and setter that read or write it
 * directly with no checks, so the two routes are interchangeable. Unset fields stay null, or 0 for
 * offerAmount and priority.
 */
package payment.ril.com.model;

import java.util.ArrayList;

public class BannerInfo {
    public String bankName;
    public String bankId;
    public String tncUrl;
    public String iconURl;
    public String logo;
    /**
     * Separate from tncUrl; no accessor copies one into the other.
     */
    public String termsAndConditionsUrl;
    /**
     * The getter returns this same list object and the setter stores the caller's reference, so
     * changes made through either show up here.
     */
    public ArrayList<String> eligiblePaymentMode;
    public String instrumentInstanceCode;
    public String instrumentType;
    public float offerAmount;
    /**
     * Defaults to 0 when unset; nothing in this class sorts or compares by it.
     */
    public int priority;
    public String discountString;
    public String description;
    /**
     * Start and end dates are kept as raw strings; nothing here parses or compares them.
     */
    public String startDate;
    public String endDate;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountString() {
        return discountString;
    }

    public ArrayList<String> getEligiblePaymentMode() {
        return eligiblePaymentMode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIconURl() {
        return iconURl;
    }

    public String getInstrumentInstanceCode() {
        return instrumentInstanceCode;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public String getLogo() {
        return logo;
    }

    public float getOfferAmount() {
        return offerAmount;
    }

    public int getPriority() {
        return priority;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public String getTncUrl() {
        return tncUrl;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountString(String discountString) {
        this.discountString = discountString;
    }

    public void setEligiblePaymentMode(ArrayList<String> eligiblePaymentMode) {
        this.eligiblePaymentMode = eligiblePaymentMode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIconURl(String iconURl) {
        this.iconURl = iconURl;
    }

    public void setInstrumentInstanceCode(String instrumentInstanceCode) {
        this.instrumentInstanceCode = instrumentInstanceCode;
    }

    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOfferAmount(float offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }
}

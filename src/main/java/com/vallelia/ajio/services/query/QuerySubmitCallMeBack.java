/*
 * Holds a call-me-back request as a Serializable bean of eleven text fields, each read and written
 * through its own getter and setter with no other logic.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Call-me-back request to customer care: the phone number and language, the order and product it is about and the issue.
 */
public class QuerySubmitCallMeBack implements Serializable {
    /**
     * Every field starts null, and no setter checks, trims or converts its value, so null or empty
     * text is stored as given and read back unchanged.
     */
    private String phoneNumber;
    private String language;
    private String orderNumber;
    private String orderStatus;
    private String productId;
    private String issueCategory;
    private String issueSubcategory;
    private String issueTopic;
    private String interventionIntent;
    private String comments;
    private String otherInformation;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIssueCategory() {
        return issueCategory;
    }

    public void setIssueCategory(String issueCategory) {
        this.issueCategory = issueCategory;
    }

    public String getIssueSubcategory() {
        return issueSubcategory;
    }

    public void setIssueSubcategory(String issueSubcategory) {
        this.issueSubcategory = issueSubcategory;
    }

    public String getIssueTopic() {
        return issueTopic;
    }

    public void setIssueTopic(String issueTopic) {
        this.issueTopic = issueTopic;
    }

    public String getInterventionIntent() {
        return interventionIntent;
    }

    public void setInterventionIntent(String interventionIntent) {
        this.interventionIntent = interventionIntent;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getOtherInformation() {
        return otherInformation;
    }

    public void setOtherInformation(String otherInformation) {
        this.otherInformation = otherInformation;
    }
}

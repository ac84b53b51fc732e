/*
 * Holds a ticket request as a mutable Serializable bean filled through setters: nothing is
 * validated or derived, each getter returns what its setter stored, and every String stays null
 * and incidentToReopen false until set.
 */
package com.vallelia.ajio.services.query.CustomerCareQuery;

import java.io.Serializable;

/**
 * A customer-care ticket to raise or reopen: the order and what it is about (category, sub- and leaf category, work group), the description and comments, an optional attachment (file name, type, Base64 content), the days since delivery, and the incident to reopen.
 */
public class CCTicketCreateQuery implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class's shape; adding,
     * removing or retyping a member changes it, and copies serialized before the change no longer
     * read back.
     */
    private String orderCode;
    private String category;
    private String subCategory;
    private String leafCategory;
    private String workgroup;
    private String description;
    private String comments;
    /**
     * noOfDays is text, not a number: nothing here parses it, so any string, empty included, is
     * kept as given.
     */
    private String noOfDays;
    private String fileName;
    private String contentType;
    /**
     * The whole file sits here as Base64 text, four characters for every three bytes, e.g. a
     * 30,000-byte image becomes 40,000 characters held in memory for as long as the query lives.
     */
    private String base64String;
    private String currentIncidentNum;
    private boolean incidentToReopen;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getLeafCategory() {
        return leafCategory;
    }

    public void setLeafCategory(String leafCategory) {
        this.leafCategory = leafCategory;
    }

    public String getWorkgroup() {
        return workgroup;
    }

    public void setWorkgroup(String workgroup) {
        this.workgroup = workgroup;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(String noOfDays) {
        this.noOfDays = noOfDays;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getBase64String() {
        return base64String;
    }

    public void setBase64String(String base64String) {
        this.base64String = base64String;
    }

    public String getCurrentIncidentNum() {
        return currentIncidentNum;
    }

    public void setCurrentIncidentNum(String currentIncidentNum) {
        this.currentIncidentNum = currentIncidentNum;
    }

    /**
     * isIncidentToReopen and getIncidentToReopen read the same field, so either accessor name
     * gives the same value.
     */
    public boolean isIncidentToReopen() {
        return incidentToReopen;
    }

    public boolean getIncidentToReopen() {
        return incidentToReopen;
    }

    public void setIncidentToReopen(boolean incidentToReopen) {
        this.incidentToReopen = incidentToReopen;
    }
}

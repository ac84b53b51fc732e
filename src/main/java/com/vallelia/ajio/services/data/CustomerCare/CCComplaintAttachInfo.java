/*
 * Carries one attachment as five strings, each with a getter and a setter and no checks, so the
 * caller encodes the file before setting base64String and matches contentType to it.
 */
package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;

/**
 * A file attached to an open complaint: the incident, the file's name, type and Base64 content,
 * and a comment.
 */
public class CCComplaintAttachInfo implements Serializable {
    /**
     * Names the complaint the file joins; CCComplaintDetailInfo exposes the same kind of id.
     */
    private String incidentId;
    private String fileName;
    private String contentType;
    /**
     * The whole file as Base64 text, about a third larger than the file's own bytes.
     */
    private String base64String;
    private String comments;

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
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

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}

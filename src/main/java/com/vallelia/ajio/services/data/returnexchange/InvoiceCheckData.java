/*
 * Holds an invoice check result as two plain strings, status and errors, both null until set or
 * parsed.
 */
package com.vallelia.ajio.services.data.returnexchange;

import java.io.Serializable;

public class InvoiceCheckData implements Serializable {

    private String errors;
    private String status;

    public String getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

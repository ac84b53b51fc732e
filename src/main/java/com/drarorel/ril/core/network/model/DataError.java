package com.drarorel.ril.core.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * Error body the servers send: a list of error messages. The interceptors build one by hand
 * (a fixed message plus the raw body as logMessage) and Gson reads the same shape from the wire.
 */
public class DataError implements Serializable {

    private List<ErrorMessage> errors;

    public List<ErrorMessage> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorMessage> errors) {
        this.errors = errors;
    }

    /**
     * The first error of the list, or null when the list is missing or empty.
     */
    public ErrorMessage getErrorMessage() {
        if (errors == null || errors.isEmpty()) {
            return null;
        }
        return errors.get(0);
    }

    /**
     * One server error: the text shown to the user, the error type ("CartError",
     * "InvalidTokenError" ...), the subject it is about and why.
     */
    public static class ErrorMessage implements Serializable {
        private String message;
        private String logMessage;
        private String type;
        private String subject;
        private String subjectType;
        private String reason;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getLogMessage() {
            return logMessage;
        }

        public void setLogMessage(String logMessage) {
            this.logMessage = logMessage;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}

package com.vallelia.ajio.services.data.CustomerCare.itemstatus;

import java.io.Serializable;
import java.util.List;

/**
 * Status of one ordered item for customer care: its status under the old and the new cancellation
 * flow, and the quick actions (cancel, return, track) open for it.
 */
public class CCCartEntryStatus implements Serializable {
    private String status;
    private String newStatus;
    private List<QuickAction> quickActionsMap;

    public String getStatus() {
        return status;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public List<QuickAction> getQuickActionsMap() {
        return quickActionsMap;
    }

    /**
     * One open action: its key ("cancelstatus", "returnstatus", "trackstatus") and value.
     */
    public static class QuickAction implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}

package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;
import java.util.List;

/**
 * The user's customer-care complaints, newest first as the server sends them.
 */
public class CCComplaintInfoHelper implements Serializable {
    private List<CCComplaintInfo> complaints;

    public List<CCComplaintInfo> getComplaints() {
        return complaints;
    }

    /**
     * One complaint: its ticket, category and status, when it was raised, when it is due and when
     * it was resolved (epoch milliseconds; 0 while unresolved), and images of the products it is
     * about.
     */
    public static class CCComplaintInfo implements Serializable {
        private String ticketId;
        private String category;
        private String incidentStatus;
        private long incidentCreationTime;
        private long incidentResolvedTime;
        private long ticketDueDate;
        private List<String> productImages;

        public String getTicketId() {
            return ticketId;
        }

        public String getCategory() {
            return category;
        }

        public String getIncidentStatus() {
            return incidentStatus;
        }

        public long getIncidentCreationTime() {
            return incidentCreationTime;
        }

        public long getIncidentResolvedTime() {
            return incidentResolvedTime;
        }

        public long getTicketDueDate() {
            return ticketDueDate;
        }

        public List<String> getProductImages() {
            return productImages;
        }
    }
}

/*
 * A read-only view of one complaint, since every field has a getter and none a setter. It nests
 * the listed complaint from CCComplaintInfoHelper, adds the description and a list of Update
 * entries, and keeps the ticket fields. The updates list may be null and keeps whatever order it
 * was filled in.
 */
package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;
import java.util.List;

/**
 * One complaint in detail: the complaint as listed, its description and its history of updates.
 */
public class CCComplaintDetailInfo implements Serializable {
    /**
     * The complaint in the same type the list uses, so the list and detail views share one model.
     */
    private CCComplaintInfoHelper.CCComplaintInfo complaint;
    private String description;
    private List<Update> updates;

    public CCComplaintInfoHelper.CCComplaintInfo getComplaint() {
        return complaint;
    }

    public String getDescription() {
        return description;
    }

    public List<Update> getUpdates() {
        return updates;
    }

    // The complaint's ticket fields that a reopen request sends back (CCReopenComplaintBottomSheet).
    private String ticketId;
    private String incidentId;
    private String incidentStatus;
    private String orderCode;
    private String category;
    private String subCategory;
    private String leafCategory;
    private String productCodeForReopenedInc;
    /**
     * Kept as text, not a number, so it must be parsed before any arithmetic.
     */
    private String noOfDays;
    private String agentGroup;

    public String getTicketId() {
        return ticketId;
    }

    public String getIncidentId() {
        return incidentId;
    }

    public String getIncidentStatus() {
        return incidentStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getLeafCategory() {
        return leafCategory;
    }

    public String getProductCodeForReopenedInc() {
        return productCodeForReopenedInc;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public String getAgentGroup() {
        return agentGroup;
    }

    /**
     * One update of the complaint: when (epoch milliseconds), by whom and what.
     */
    public static class Update implements Serializable {
        /**
         * A primitive long, so it reads 0 when unset; convert it as epoch milliseconds.
         */
        private long time;
        private String author;
        private String comment;

        public long getTime() {
            return time;
        }

        public String getAuthor() {
            return author;
        }

        public String getComment() {
            return comment;
        }
    }
}

package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;

/**
 * Reply to a customer-care ticket request: the new ticket's id and date, whether a ticket was
 * already open for the same item (then the date is that ticket's), and, on a reopen, the number of
 * the incident that was reopened.
 */
public class CCTicketCreated implements Serializable, CCHelpInterface {
    private String ticketId;
    private String date;
    private boolean duplicateTickets;
    private String oldIncidentNum;

    public String getTicketId() {
        return ticketId;
    }

    public String getDate() {
        return date;
    }

    public boolean isDuplicateTickets() {
        return duplicateTickets;
    }

    public String getOldIncidentNum() {
        return oldIncidentNum;
    }
}

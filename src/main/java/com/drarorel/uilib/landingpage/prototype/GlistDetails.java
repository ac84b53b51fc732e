/*
 * Holds one detail string as the data item for a grid-list row.
 */
package com.drarorel.uilib.landingpage.prototype;

/**
 * Class to encapsulate GlistDetails.
 */

public class GlistDetails {
    String glistDetails;

    public GlistDetails(String detail) {
        this.glistDetails = detail;
    }
}

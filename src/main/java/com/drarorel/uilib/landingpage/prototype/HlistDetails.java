/*
 * Holds one detail string as the data item for a horizontal-list row.
 */
package com.drarorel.uilib.landingpage.prototype;

/**
 * Class to encapsulate HlistDetails.
 */

public class HlistDetails {
    String hlistDetails;

    public HlistDetails (String detail) {
        this.hlistDetails = detail;
    }
}

package com.vallelia.ajio.services.data.Home;

import java.util.ArrayList;

/**
 * The content of a home or store landing page: its components in the order the page shows them
 * ({@link NewPageDetails}), and the status flag the service sets on the response.
 */
public class HomeContentData {

    private boolean status;
    private ArrayList<NewPageDetails> pageDetails;
    // Set when the response came over the network rather than from the HTTP cache alone.
    private boolean fromNetwork;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ArrayList<NewPageDetails> getPageDetails() {
        return pageDetails;
    }

    public void setPageDetails(ArrayList<NewPageDetails> pageDetails) {
        this.pageDetails = pageDetails;
    }

    public boolean getFromNetwork() {
        return fromNetwork;
    }

    public void setFromNetwork(boolean fromNetwork) {
        this.fromNetwork = fromNetwork;
    }
}

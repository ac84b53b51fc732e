package com.vallelia.ajio.services.data.Home;

import java.util.ArrayList;

/**
 * The home category content: the sections of the category page, each a {@link CategoryPageDetail}.
 * It is also cached in preferences as JSON.
 */
public class HomeCategory {

    private ArrayList<CategoryPageDetail> pageDetails;

    public ArrayList<CategoryPageDetail> getPageDetails() {
        return pageDetails;
    }

    public void setPageDetails(ArrayList<CategoryPageDetail> pageDetails) {
        this.pageDetails = pageDetails;
    }
}

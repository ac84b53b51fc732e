package com.vallelia.ajio.services.data.Home;

import java.util.ArrayList;

/**
 * The CMS navigation tree of a store: its top-level category nodes.
 */
public class NavigationDataClass {

    private ArrayList<CMSNavigation> childDetails;

    public ArrayList<CMSNavigation> getChildDetails() {
        return childDetails;
    }

    public void setChildDetails(ArrayList<CMSNavigation> childDetails) {
        this.childDetails = childDetails;
    }
}

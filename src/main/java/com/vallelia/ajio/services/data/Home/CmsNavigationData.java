package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;

/** The CMS navigation answer: its data, the navigation nodes (childDetails) of the menu asked for. */
public class CmsNavigationData implements Serializable {

    private NavigationDataClass data;

    public NavigationDataClass getData() {
        return data;
    }

    public void setData(NavigationDataClass data) {
        this.data = data;
    }
}

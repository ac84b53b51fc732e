package com.vallelia.ajio.services.data;

import java.io.Serializable;

/**
 * CMS menu to load: the page and component ids and the store they belong to.
 */
public class QueryMenu implements Serializable {
    private String pageId;
    private String componentId;
    private String storeId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}

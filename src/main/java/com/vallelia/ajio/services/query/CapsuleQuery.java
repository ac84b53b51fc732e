package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Page id of the capsule (curated collection) page to load.
 */
public class CapsuleQuery implements Serializable {
    private String pageId;

    public CapsuleQuery() {
    }

    public CapsuleQuery(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}

package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Id of the object (address ...) a call is about.
 */
public class QueryObjectId implements Serializable {
    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}

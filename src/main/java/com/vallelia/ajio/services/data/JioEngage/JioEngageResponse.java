package com.vallelia.ajio.services.data.JioEngage;

import java.io.Serializable;

/**
 * Token the Jio Engage game page is opened with.
 */
public class JioEngageResponse implements Serializable {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}

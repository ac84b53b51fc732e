/*
 * Callback that receives content as an array of JSON objects, passed in one call.
 */
package com.vallelia.ajio.callbacks;

import org.json.JSONObject;

public interface ContentReaderCallback {
    void setContent(JSONObject[] content);
}

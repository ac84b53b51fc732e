/*
 * Immutable holder for a title, a background image URL and a JSONArray of content.
 */
package com.vallelia.ajio.data;

import org.json.JSONArray;

public class SecondHomeViewModel {
    /**
     * The array reference is stored and returned as given. Changes made through getContentObject
     * are therefore seen by every user of this instance.
     */
    private final JSONArray contentObject;
    private final String title;
    private final String backgroundImageUrl;

    public SecondHomeViewModel(String title, String backgroundImageUrl, JSONArray conentObject) {


        this.title = title;
        this.backgroundImageUrl = backgroundImageUrl;
        this.contentObject = conentObject;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public JSONArray getContentObject() {
        return contentObject;
    }

    public String getTitle() {
        return title;
    }
}

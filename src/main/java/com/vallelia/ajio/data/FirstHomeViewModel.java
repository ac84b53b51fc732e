/*
 * Immutable holder that pairs an image URL with a background colour string, both fixed at
 * construction and read back only through getters.
 */
package com.vallelia.ajio.data;

public class FirstHomeViewModel {

    private final String url;
    private final String backgroundImageColor;

    public FirstHomeViewModel(String url, String backgroundImageColor) {


        this.url = url;
        this.backgroundImageColor = backgroundImageColor;
    }

    public String getBackgroundImageColor() {
        return backgroundImageColor;
    }

    public String getUrl() {
        return url;
    }
}

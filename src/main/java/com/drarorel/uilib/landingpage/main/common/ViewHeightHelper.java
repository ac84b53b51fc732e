package com.drarorel.uilib.landingpage.main.common;

/**
 * Holds the tallest height seen so far among images that share one container, so the container
 * can be sized to the tallest.
 */
public interface ViewHeightHelper {

    Integer getMaxHeight();

    void setMaxHeight(Integer maxHeight);
}

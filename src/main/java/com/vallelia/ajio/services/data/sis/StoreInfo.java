/*
 * Holds one store's display settings, each read and written through its own plain getter and
 * setter. No checks, defaults or conversions are applied, so whatever the parser or caller stores
 * comes back unchanged, nulls included. Every field is a String or a boolean, so instances
 * serialize without extra handling. No serialVersionUID is declared, so adding, removing or
 * retyping a field changes the computed stream id, and copies serialized before the change will no
 * longer deserialize.
 */
package com.vallelia.ajio.services.data.sis;

import java.io.Serializable;

/**
 * One store of the store-in-store metadata: its id, the titles and logo its screens show, the
 * header icon colour, the chooser images with their alt texts and aspect ratio, and whether it is
 * listed in the home chevron.
 */
public class StoreInfo implements Serializable {

    /**
     * Nothing here keeps the id non-empty or unique, so callers that key on it must handle null.
     */
    private String storeId;
    private String storeTitle;
    private String storeSubTitle;
    private String smallerLogo;
    /**
     * Kept as the text received, and never parsed or checked as a colour here, so a bad value only
     * shows up where it is applied.
     */
    private String headerIconColor;
    /**
     * The active and inactive URLs and their alt texts are four independent fields, and nothing
     * pairs them or falls back from one to another.
     */
    private String activeImageUrl;
    private String inactiveImageUrl;
    private String activeAltText;
    private String inactiveAltText;
    /**
     * Kept as a String rather than a number, so parsing it and dealing with an empty or malformed
     * ratio is left to the reader.
     */
    private String aspectRatio;
    /**
     * As a primitive this reads false until it is set, so a store whose flag was never filled is
     * not listed.
     */
    private boolean displayInChevron;
    private String appPopupLogo;
    private String biggerLogo;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreTitle() {
        return storeTitle;
    }

    public void setStoreTitle(String storeTitle) {
        this.storeTitle = storeTitle;
    }

    public String getStoreSubTitle() {
        return storeSubTitle;
    }

    public void setStoreSubTitle(String storeSubTitle) {
        this.storeSubTitle = storeSubTitle;
    }

    public String getSmallerLogo() {
        return smallerLogo;
    }

    public void setSmallerLogo(String smallerLogo) {
        this.smallerLogo = smallerLogo;
    }

    public String getHeaderIconColor() {
        return headerIconColor;
    }

    public void setHeaderIconColor(String headerIconColor) {
        this.headerIconColor = headerIconColor;
    }

    public String getActiveImageUrl() {
        return activeImageUrl;
    }

    public void setActiveImageUrl(String activeImageUrl) {
        this.activeImageUrl = activeImageUrl;
    }

    public String getInactiveImageUrl() {
        return inactiveImageUrl;
    }

    public void setInactiveImageUrl(String inactiveImageUrl) {
        this.inactiveImageUrl = inactiveImageUrl;
    }

    public String getActiveAltText() {
        return activeAltText;
    }

    public void setActiveAltText(String activeAltText) {
        this.activeAltText = activeAltText;
    }

    public String getInactiveAltText() {
        return inactiveAltText;
    }

    public void setInactiveAltText(String inactiveAltText) {
        this.inactiveAltText = inactiveAltText;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public boolean isDisplayInChevron() {
        return displayInChevron;
    }

    public void setDisplayInChevron(boolean displayInChevron) {
        this.displayInChevron = displayInChevron;
    }

    /** The logo of the store chooser pop-up. */
    public String getAppPopupLogo() {
        return appPopupLogo;
    }

    public void setAppPopupLogo(String appPopupLogo) {
        this.appPopupLogo = appPopupLogo;
    }

    /** The store's large logo. */
    public String getBiggerLogo() {
        return biggerLogo;
    }

    public void setBiggerLogo(String biggerLogo) {
        this.biggerLogo = biggerLogo;
    }
}

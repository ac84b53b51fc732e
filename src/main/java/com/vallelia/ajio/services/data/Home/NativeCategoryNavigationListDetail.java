/*
 * Every accessor reads or writes its field unchanged, with no checks, so strings that were never
 * set read null and the three flags read false. Two of the flags, pageIdUpdated and shimmer, are
 * state the app sets rather than tab content.
 */
package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category (tab) of the home category list: its name and label, the page it opens
 * (nativeCategoryPageId, pageId) and how (nativeCategoryType), its images, whether it is the
 * default tab, and whether its page id was already rewritten for the store.
 */
public class NativeCategoryNavigationListDetail implements Serializable {

    private String nativeCategoryName;
    private String nativeCategoryLabel;
    private String nativeCategoryPageId;
    private String nativeCategoryType;
    private String pageId;
    /**
     * Java serialization of this tab also writes each Banner in this list, so the whole object
     * serializes only when Banner is Serializable as well; a null or empty list writes without
     * trouble.
     */
    private ArrayList<Banner> imageDetails;
    /**
     * This flag is read through getDefaultNode rather than an is-prefixed getter. It stays false
     * unless set true, so a list of tabs may mark none, one or several of them.
     */
    private boolean defaultNode;
    /**
     * Starts false and only its setter changes it; the field is not transient, so once set it
     * survives Java serialization.
     */
    private boolean pageIdUpdated;
    private String imgUrlForTab;
    /**
     * Accessibility text for the tab's active and inactive images; each is null when unset.
     */
    private String activeAltText;
    private String inactiveAltText;
    /** A placeholder tab drawn as a shimmer while the real categories load. */
    private boolean shimmer;

    public String getNativeCategoryName() {
        return nativeCategoryName;
    }

    public void setNativeCategoryName(String nativeCategoryName) {
        this.nativeCategoryName = nativeCategoryName;
    }

    public String getNativeCategoryLabel() {
        return nativeCategoryLabel;
    }

    public void setNativeCategoryLabel(String nativeCategoryLabel) {
        this.nativeCategoryLabel = nativeCategoryLabel;
    }

    public String getNativeCategoryPageId() {
        return nativeCategoryPageId;
    }

    public void setNativeCategoryPageId(String nativeCategoryPageId) {
        this.nativeCategoryPageId = nativeCategoryPageId;
    }

    public String getNativeCategoryType() {
        return nativeCategoryType;
    }

    public void setNativeCategoryType(String nativeCategoryType) {
        this.nativeCategoryType = nativeCategoryType;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public ArrayList<Banner> getImageDetails() {
        return imageDetails;
    }

    public void setImageDetails(ArrayList<Banner> imageDetails) {
        this.imageDetails = imageDetails;
    }

    public boolean getDefaultNode() {
        return defaultNode;
    }

    public void setDefaultNode(boolean defaultNode) {
        this.defaultNode = defaultNode;
    }

    public boolean isPageIdUpdated() {
        return pageIdUpdated;
    }

    public void setPageIdUpdated(boolean pageIdUpdated) {
        this.pageIdUpdated = pageIdUpdated;
    }

    /** The tab's image (the navigation's active image). */
    public String getImgUrlForTab() {
        return imgUrlForTab;
    }

    public void setImgUrlForTab(String imgUrlForTab) {
        this.imgUrlForTab = imgUrlForTab;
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

    /**
     * Not transient either, so a tab serialized while it is a placeholder comes back still marked
     * as one.
     */
    public boolean isShimmer() {
        return shimmer;
    }

    public void setShimmer(boolean shimmer) {
        this.shimmer = shimmer;
    }
}

package com.vallelia.ajio.services.data.Home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A node of the CMS category navigation: its name, link, images with their alt texts, and its child nodes; expanded records whether its children are shown.
 */
public class CMSNavigation implements Parcelable, NavImpl {

    private String name;
    private String url;
    private String actionUrl;
    private String activeImageUrl;
    private String inactiveImageUrl;
    private String activeAltText;
    private String inactiveAltText;
    private String aspectRatio;
    private boolean expanded;
    private ArrayList<CMSNavigation> childDetails;
    /** The tab's other look (name, icons, alt texts), shown in place of its own when the tab is not the new-navigation home. */
    private CMSNavigation alternateData;

    public CMSNavigation() {
    }

    protected CMSNavigation(Parcel in) {
        name = in.readString();
        url = in.readString();
        actionUrl = in.readString();
        activeImageUrl = in.readString();
        inactiveImageUrl = in.readString();
        activeAltText = in.readString();
        inactiveAltText = in.readString();
        aspectRatio = in.readString();
        expanded = in.readByte() != 0;
        childDetails = in.createTypedArrayList(CREATOR);
        alternateData = in.readTypedObject(CREATOR);
        activeMediaType = in.readString();
        inactiveMediaType = in.readString();
        sequence = (Integer) in.readValue(Integer.class.getClassLoader());
        displayedUrl = in.readString();
        newFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<CMSNavigation> CREATOR = new Creator<CMSNavigation>() {
        @Override
        public CMSNavigation createFromParcel(Parcel in) {
            return new CMSNavigation(in);
        }

        @Override
        public CMSNavigation[] newArray(int size) {
            return new CMSNavigation[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(actionUrl);
        dest.writeString(activeImageUrl);
        dest.writeString(inactiveImageUrl);
        dest.writeString(activeAltText);
        dest.writeString(inactiveAltText);
        dest.writeString(aspectRatio);
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeTypedList(childDetails);
        dest.writeTypedObject(alternateData, flags);
        dest.writeString(activeMediaType);
        dest.writeString(inactiveMediaType);
        dest.writeValue(sequence);
        dest.writeString(displayedUrl);
        dest.writeValue(newFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** What the node's tile is read out as: its alt text, else its name. */
    public String getCMSNavigationTile() {
        return activeAltText != null && !activeAltText.isEmpty() ? activeAltText : name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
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

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ArrayList<CMSNavigation> getChildDetails() {
        return childDetails;
    }

    public void setChildDetails(ArrayList<CMSNavigation> childDetails) {
        this.childDetails = childDetails;
    }

    public CMSNavigation getAlternateData() {
        return alternateData;
    }

    public void setAlternateData(CMSNavigation alternateData) {
        this.alternateData = alternateData;
    }

    /** What the selected tab's icon is (an image or a gif), as the CMS names it. */
    private String activeMediaType;
    /** What the unselected tab's icon is (an image or a gif). */
    private String inactiveMediaType;

    public String getActiveMediaType() {
        return activeMediaType;
    }

    public void setActiveMediaType(String activeMediaType) {
        this.activeMediaType = activeMediaType;
    }

    public String getInactiveMediaType() {
        return inactiveMediaType;
    }

    public void setInactiveMediaType(String inactiveMediaType) {
        this.inactiveMediaType = inactiveMediaType;
    }

    /** The tab's place in the bottom bar, as the CMS numbers it. */
    private Integer sequence;
    /** The icon address the tab shows now (the new-navigation home tab swaps it). */
    private String displayedUrl;

    public Integer getSequence() {
        return sequence;
    }

    public String getDisplayedUrl() {
        return displayedUrl;
    }

    public void setDisplayedUrl(String displayedUrl) {
        this.displayedUrl = displayedUrl;
    }

    @Override
    public String getThisName() {
        return name;
    }

    /** A CMS entry with no children is a link, not a submenu. */
    @Override
    public boolean isLeafNode() {
        return childDetails == null || childDetails.isEmpty();
    }

    // Whether the row carries the "new" label; the service may leave it out (null).
    private Boolean newFlag;

    public Boolean getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(Boolean newFlag) {
        this.newFlag = newFlag;
    }
}

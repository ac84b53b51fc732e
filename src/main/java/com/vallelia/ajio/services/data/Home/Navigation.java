/*
 * A node of a menu tree: linkDetails holds its leaf rows and childDetails its nested nodes, so the
 * tree can nest to any depth, and isLeafNode always answers false. It parcels itself by turning
 * the whole node, subtree included, into one Gson JSON string and reads it back the same way, so
 * every field survives the trip, picture and href included.
 */
package com.vallelia.ajio.services.data.Home;

import java.util.ArrayList;

/**
 * A submenu of the category navigation: its name and images, its links and its own submenus.
 */
public class Navigation implements NavImpl, android.os.Parcelable {

    private String name;
    private String imageUrl;
    private String imageUrl2;
    /**
     * Boxed, so an absent flag stays null instead of false; testing it in a plain if unboxes it
     * and throws NullPointerException when it is null.
     */
    private Boolean newFlag;
    private ArrayList<LinkDetail> linkDetails;
    private ArrayList<Navigation> childDetails;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public Boolean getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(Boolean newFlag) {
        this.newFlag = newFlag;
    }

    public ArrayList<LinkDetail> getLinkDetails() {
        return linkDetails;
    }

    public void setLinkDetails(ArrayList<LinkDetail> linkDetails) {
        this.linkDetails = linkDetails;
    }

    public ArrayList<Navigation> getChildDetails() {
        return childDetails;
    }

    public void setChildDetails(ArrayList<Navigation> childDetails) {
        this.childDetails = childDetails;
    }

    @Override
    public String getThisName() {
        return name;
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    /** The node's picture (Luxe menus) and the link a node without children opens. */
    private String picture;
    private String href;

    public String getPicture() {
        return picture;
    }

    public String getHref() {
        return href;
    }

    // Parcelled as its JSON, as NavigationParent parcels its children.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson also serializes the nested childDetails and linkDetails, so a deep tree becomes one
        // large string.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<Navigation> CREATOR = new Creator<Navigation>() {
        @Override
        public Navigation createFromParcel(android.os.Parcel in) {
            // Builds a fresh Navigation from the JSON, so the object read back is not the same
            // instance that was written.
            return new com.google.gson.Gson().fromJson(in.readString(), Navigation.class);
        }

        @Override
        public Navigation[] newArray(int size) {
            return new Navigation[size];
        }
    };
}

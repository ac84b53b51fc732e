package com.vallelia.ajio.services.data.Home;

import java.util.ArrayList;

/**
 * A submenu of the category navigation: its name and images, its links and its own submenus.
 */
public class Navigation implements NavImpl {

    private String name;
    private String imageUrl;
    private String imageUrl2;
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
}

/*
 * A mutable, Serializable bean for one hero banner. Its accessors pass the lists through by
 * reference, so a caller that edits a returned list edits this banner's list.
 */
package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One hero banner of a feature component: its images and text links; ecommerceEventPushed marks that its impression was sent.
 */
public class NativeFeatureHeroListDetails implements Serializable {

    /**
     * ImageData and CategoryTextLinkDetails both implement Serializable, so both lists serialize
     * along with this banner.
     */
    private ArrayList<ImageData> imageDetails;
    private ArrayList<CategoryTextLinkDetails> categoryTextLinkDetails;
    /**
     * Not transient, so Java serialization carries it. It starts false and only
     * setEcommerceEventPushed changes it.
     */
    private boolean ecommerceEventPushed;

    public ArrayList<ImageData> getImageDetails() {
        return imageDetails;
    }

    public void setImageDetails(ArrayList<ImageData> imageDetails) {
        this.imageDetails = imageDetails;
    }

    public ArrayList<CategoryTextLinkDetails> getCategoryTextLinkDetails() {
        return categoryTextLinkDetails;
    }

    public void setCategoryTextLinkDetails(ArrayList<CategoryTextLinkDetails> categoryTextLinkDetails) {
        this.categoryTextLinkDetails = categoryTextLinkDetails;
    }

    public boolean isEcommerceEventPushed() {
        return ecommerceEventPushed;
    }

    public void setEcommerceEventPushed(boolean ecommerceEventPushed) {
        this.ecommerceEventPushed = ecommerceEventPushed;
    }
}

/*
 * Holds the views a landing-page countdown writes to: the optional offer container, the label and
 * the day, hour, minute and second fields. The setters take a plain View and cast it to
 * AjioTextView, so a view of another type throws ClassCastException when it is set. The getters
 * return whatever was set, or null.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.view.View;

import com.vallelia.ajio.customviews.widgets.AjioTextView;

public class LPTimerViewData {

    /**
     * LPTimerUtil checks only offer for null; offerInfo must be set before any timer starts.
     */
    public View offer;
    public AjioTextView offerInfo;
    public AjioTextView offerDaysPostfix;
    public AjioTextView offerDays;
    public AjioTextView offerHours;
    public AjioTextView offerMinutes;
    public AjioTextView offerSeconds;

    public View getOffer() {
        return offer;
    }

    public void setOffer(View offer) {
        this.offer = offer;
    }

    public AjioTextView getOfferInfo() {
        return offerInfo;
    }

    public void setOfferInfo(View offerInfo) {
        this.offerInfo = (AjioTextView) offerInfo;
    }

    public AjioTextView getOfferDaysPostfix() {
        return offerDaysPostfix;
    }

    public void setOfferDaysPostfix(View offerDaysPostfix) {
        this.offerDaysPostfix = (AjioTextView) offerDaysPostfix;
    }

    public AjioTextView getOfferDays() {
        return offerDays;
    }

    public void setOfferDays(View offerDays) {
        this.offerDays = (AjioTextView) offerDays;
    }

    public AjioTextView getOfferHours() {
        return offerHours;
    }

    public void setOfferHours(View offerHours) {
        this.offerHours = (AjioTextView) offerHours;
    }

    public AjioTextView getOfferMinutes() {
        return offerMinutes;
    }

    public void setOfferMinutes(View offerMinutes) {
        this.offerMinutes = (AjioTextView) offerMinutes;
    }

    public AjioTextView getOfferSeconds() {
        return offerSeconds;
    }

    public void setOfferSeconds(View offerSeconds) {
        this.offerSeconds = (AjioTextView) offerSeconds;
    }
}

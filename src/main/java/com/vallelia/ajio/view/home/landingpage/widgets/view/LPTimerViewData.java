/*
 * Holds the offer container and the six text views that LPTimerUtil updates on each tick and on
 * finish. Each text-view setter takes a plain View and casts it to AjioTextView. A view of another
 * type therefore fails with ClassCastException when it is set, not later during a tick. Getters
 * return null until their setter has run, and LPTimerUtil uses every one of these views, so all of
 * them should be set before setOffer starts a timer.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.view.View;

import com.vallelia.ajio.customviews.widgets.AjioTextView;

public class LPTimerViewData {

    private View offer;

    private AjioTextView offerInfo;

    private AjioTextView offerDays;

    private AjioTextView offerDaysPostfix;

    private AjioTextView offerHours;

    private AjioTextView offerMinutes;

    private AjioTextView offerSeconds;

    public View getOffer() {
        return offer;
    }

    public AjioTextView getOfferDays() {
        return offerDays;
    }

    public AjioTextView getOfferDaysPostfix() {
        return offerDaysPostfix;
    }

    public AjioTextView getOfferHours() {
        return offerHours;
    }

    public AjioTextView getOfferInfo() {
        return offerInfo;
    }

    public AjioTextView getOfferMinutes() {
        return offerMinutes;
    }

    public AjioTextView getOfferSeconds() {
        return offerSeconds;
    }

    public void setOffer(View view) {
        this.offer = view;
    }

    public void setOfferDays(View offerDays) {
        this.offerDays = (AjioTextView) offerDays;
    }

    public void setOfferDaysPostfix(View offerDaysPostfix) {
        this.offerDaysPostfix = (AjioTextView) offerDaysPostfix;
    }

    public void setOfferHours(View offerHours) {
        this.offerHours = (AjioTextView) offerHours;
    }

    public void setOfferInfo(View offerInfo) {
        this.offerInfo = (AjioTextView) offerInfo;
    }

    public void setOfferMinutes(View offerMinutes) {
        this.offerMinutes = (AjioTextView) offerMinutes;
    }

    public void setOfferSeconds(View offerSeconds) {
        this.offerSeconds = (AjioTextView) offerSeconds;
    }
}

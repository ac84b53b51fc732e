package com.vallelia.ajio.payment.emi;

import android.os.Bundle;

/**
 * What the EMI bank list tells its screen: a bank row was picked (by adapter position), a price
 * check started or ended, the list must redraw, and the analytics event of the pick.
 */
public interface EmiListener {

    void notifyDataChange();

    void clickPos(int position);

    void clickProceed(int position);

    void showProgressView();

    void dismissProgressView();

    void sendNewCustomEvent(String eventCategory, String eventAction, String eventLabel, String eventName, Bundle bundle);
}

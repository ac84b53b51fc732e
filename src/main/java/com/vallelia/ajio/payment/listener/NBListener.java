/*
 * Callbacks a bank list view raises: data change, row tap and proceed by position, offers, and
 * progress show and dismiss.
 */
package com.vallelia.ajio.payment.listener;

import com.vallelia.ajio.services.data.Payment.OfferDetails;

public interface NBListener {

    void notifyDataChange();

    void clickPos(int position);

    void clickProceed(int position);


    void showOfferFragment(OfferDetails offerDetail);

    void showProgressView();

    void dismissProgressView();
}

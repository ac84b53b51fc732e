package com.vallelia.ajio.payment.listener;

import payment.ril.com.model.PaymentInstrumentInfo;

public interface SavedCardListener {
    /**
     * Receives the instrument whose saved-card view is to be removed.
     */
    void deleteCardView(PaymentInstrumentInfo paymentInstrumentInfo);
}

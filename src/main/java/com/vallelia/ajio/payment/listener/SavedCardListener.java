/*
 * Single callback asking the implementer to remove the view of a given saved payment instrument.
 */
package com.vallelia.ajio.payment.listener;

import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo;

public interface SavedCardListener {
    void deleteCardView(PaymentInstrumentInfo paymentInstrumentInfo);
}

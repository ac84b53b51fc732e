/*
 * One callback passing the PaymentInstrumentInfo whose card view is deleted.
 */
package payment.ril.com.listener;

import payment.ril.com.model.PaymentInstrumentInfo;

public interface SavedCardListener {
    void deleteCardView(PaymentInstrumentInfo paymentInstrumentInfo);
}

/*
 * Callbacks for a chosen refund option, for IFSC code checks and events, and for showing an IFSC
 * bottom sheet.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn;

public interface RefundOptionsCheckListener {
    void onRefundOptionSelected(int defaultBankIndex);

    void checkIfscCode(String ifsc);

    void sendIfscEvent(String ifsc, String method);

    void showIFSCBottomSheetFragment();
}

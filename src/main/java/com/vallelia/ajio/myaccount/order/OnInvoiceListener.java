/*
 * Callback told whether an invoice download is still in progress.
 */
package com.vallelia.ajio.myaccount.order;

public interface OnInvoiceListener {
    void onInvoiceDownload(boolean isLoading);
}

/*
 * Writes the Base64 PDF content of a shipment invoice to a file and hands results back for the
 * invoice listener. writeToFile wraps writeTask in a Completable, runs it on the io scheduler and
 * delivers completion or error on the Android main thread to consumers built around this creator.
 * The returned Disposable lets the caller cancel. saveInvoicePdf does the decoding and writing and
 * returns the absolute path of the file.
 */
package com.vallelia.ajio.utility;

import android.text.TextUtils;
import android.util.Base64;

import com.vallelia.ajio.myaccount.order.OnInvoiceListener;
import com.vallelia.ajio.services.data.Order.ShipmentInvoice;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.SwitchingCallback;
import unnamed.AnalyticsHelper;
import unnamed.ResultConsumer;
import unnamed.FileStorage;
import unnamed.SuccessConsumer;

public final class PDFCreator {

    public final ShipmentInvoice invoice;
    public final OnInvoiceListener listener;
    public final SwitchingCallback writeTask =
            new SwitchingCallback(this, 29);

    public PDFCreator(ShipmentInvoice invoice, OnInvoiceListener listener) {
        this.invoice = invoice;
        this.listener = listener;
    }

    public Disposable writeToFile() {
        return Completable.create(writeTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer(this), new ResultConsumer(this, 3));
    }

    public OnInvoiceListener getOnInvoiceListener() {
        return listener;
    }

    public final String saveInvoicePdf() throws IOException {
        String base64 = invoice.getInvoicePdfContent();
        String orderId = invoice.getOrderId();
        invoice.getShipmentCode();

        String dirPath = FileStorage.directory;
        long timeMillis = System.currentTimeMillis();

        // The name is the result of AnalyticsHelper.concat on "AJIO_" and the order id, or just
        // "AJIO_" when the id is null or empty, followed by the current millisecond count and
        // ".pdf".
        String name = !TextUtils.isEmpty(orderId) ? AnalyticsHelper.concat("AJIO_", orderId) : "AJIO_";
        name += timeMillis + ".pdf";

        File f = new File(dirPath, name);
        // Any existing file with the same name is deleted first.
        if (f.exists()) {
            File file = new File(dirPath, name);
            if (file.exists()) {
                file.delete();
            }
        }

        File file = new File(dirPath, name);
        // The stream is opened before the try and closed in finally, so it is released even when
        // decoding bad Base64 or writing throws; that exception still reaches the caller.
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] pdfAsBytes = Base64.decode(base64, Base64.NO_WRAP);

            out.write(pdfAsBytes);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

}

/*
 * Writes a base64-encoded PDF into the public Downloads directory and returns its absolute path.
 * The file name is built from the invoice id and the current time. The existence and delete
 * helpers resolve names against the same directory, so the check-and-delete in writeToFile acts on
 * the exact file about to be written.
 */
package com.vallelia.ajio.utility;

import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    public static final String BASE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();

    public static final String INVOICE_PATH = BASE_PATH;

    public static void deleteFile(String fileName) {
        File file = new File(INVOICE_PATH, fileName);
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    public static boolean doesFileExists(String fileName) {
        File file = new File(INVOICE_PATH, fileName);
        return file.exists();
    }

    /**
     * Only invoiceId and the time go into the name; for example, id "123" at millis 42 gives
     * "AJIO_123_42.pdf".
     */
    public static String getPdfFileName(String invoiceId, String invoiceDate, long currentTimeMillis) {
        return "AJIO_" + invoiceId + "_" + currentTimeMillis + ".pdf";
    }

    public static String writeToFile(String base64encodedPdf, String invoiceId, String invoiceDate) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();

        String pdfFileName = getPdfFileName(invoiceId, invoiceDate, currentTimeMillis);
        if (doesFileExists(pdfFileName))
            deleteFile(pdfFileName);

        File pdfFile = new File(INVOICE_PATH, pdfFileName);

        // Invalid base64 makes decode throw before any file is opened, so no file is created in
        // that case.
        byte[] pdfBytes = Base64.decode(base64encodedPdf, Base64.NO_WRAP);
        FileOutputStream fos = new FileOutputStream(pdfFile);
        try {
            try {
                fos.write(pdfBytes);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            //noinspection ResultOfMethodCallIgnored
            pdfFile.delete();
            throw e;
        }

        return pdfFile.getAbsolutePath();
    }
}

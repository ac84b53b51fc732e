package com.calvitro.mobile.utility;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Singleton with date, stack-trace and external-storage file helpers.
 */
public class DebugUtil {

    private static DebugUtil instance;
    /**
     * Request code to write to storage
     */
    public final static int REQUEST_WRITE_STORAGE = 112;
    /**
     * Request code to read from storage.
     */
    public final static int REQUEST_READ_STORAGE = 113;

    /**
     * Callback for File Read Operations.
     */
    public interface ReadOperationCallback {

        /**
         * Method to report Exception occurred while reading from file.
         * 
         * @param e
         *            Exception occurred while reading from file.
         */
        void onReadException(final Exception e);

        /**
         * Method to report failure in File Read operations.
         * 
         * @param message
         *            message for File Read failure.
         */
        void onReadFailed(final String message);

        /**
         * Method to report success in file read operations.
         * 
         * @param data
         *            data read from file.
         */
        void onReadSuccess(final String data);
    }

    /**
     * Private constructor.
     */
    private DebugUtil() {
    }

    /**
     * Method to return DebugUtil instance.
     * 
     * @return DebugUtil instance.
     */
    public static DebugUtil getInstance() {
        if (instance == null) {
            instance = new DebugUtil();
        }
        return instance;
    }

    /**
     * Method to get Current Date in specific format like (7th April 2014).
     * 
     * @param date
     *            object to be formatted into String.
     * @return the formatted String object.
     */
    public String getCurrentDateInSpecificFormat(final Date date) {
        // Example: 7 April 2014 gives " 7th April 2014", with a leading space taken from the
        // pattern. The month name follows the default locale.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getCurrentDateInSpecificFormat(calendar);
    }

    /**
     * Method to get Date format from String.
     * 
     * @param datString
     * @return Date object
     */
    public Date getDateForString(final String datString) {
        Date destDate = null;
        // Expects text such as "2014-04-07T10:15:30+0530", where Z is a numeric zone offset. A
        // ParseException leaves the result null, so callers must check for null.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            destDate = formatter.parse(datString);
        }
        catch (ParseException e) {
            Log.getStackTraceString(e);
        }
        return destDate;
    }

    /**
     * Method to get the Stack trace as String from Exception object.
     * 
     * @param ex
     * @return String stack trace
     */
    public String getStackTrace(final Exception ex) {
        String stackTrace = null;
        // A null exception gives null, not an empty string.
        if (ex != null) {
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            pw.flush();
            stackTrace = sw.toString();
        }
        return stackTrace;
    }

    /**
     * Method to read data from Sdcard.
     * 
     * Required Permission: android.permission.READ_EXTERNAL_STORAGE
     * 
     * @param context
     * @param fileName
     * @param callback
     * @throws IOException
     */
    public void readFromSdcard(final Context context, final String fileName,
            final ReadOperationCallback callback) throws IOException {
        // The name is resolved against the external storage root. Exactly one callback method runs
        // per call: failed, exception or success.
        final File file = new File(Environment.getExternalStorageDirectory(), fileName);
        if (!file.exists()) {
            callback.onReadFailed(new StringBuilder("File Not found").toString());
        }
        else {
            final StringBuilder text = new StringBuilder();
            try {
                final BufferedReader br = new BufferedReader(new FileReader(file));
                try {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // Every line gets a trailing '\n', including the last one, and readLine drops
                        // "\r\n" endings. For example "a\r\nb" becomes "a\nb\n".
                        text.append(line);
                        text.append('\n');
                    }
                }
                finally {
                    br.close();
                }
            }
            catch (IOException e) {
                Log.getStackTraceString(e);
                // Returns here so that onReadSuccess is not also called with partial text.
                callback.onReadException(e);
                return;
            }
            catch (final Exception e) {
                Log.getStackTraceString(e);
                callback.onReadException(e);
                return;
            }
            callback.onReadSuccess(text.toString());
        }
    }

    /**
     * Method to read data from Sdcard in Background.
     * 
     * Required Permission: android.permission.READ_EXTERNAL_STORAGE
     * 
     * @param context
     * @param fileName
     * @param readOperationCallback
     */
    public void readFromSdcardInBackground(final Context context, final String fileName,
            final ReadOperationCallback readOperationCallback) {
        /**
         * Here the anonymous class is used to get data and property state info.
         */
        final AsyncTask<Void, Void, Object> readFromSdcardInBackgroundTask = new AsyncTask<Void, Void, Object>() {
            // The inner callback sets these fields on the worker thread, and onPostExecute reads
            // them on the main thread once the task finishes.
            String dataMessage = null;
            String errorMessage = null;
            Exception exception = null;

            @Override
            protected Object doInBackground(final Void... params) {
                try {
                    // readFromSdcard is synchronous, so one of the three fields is set by the time
                    // it returns.
                    readFromSdcard(context, fileName, new ReadOperationCallback() {
                        @Override
                        public void onReadException(final Exception e) {
                            exception = e;
                        }

                        @Override
                        public void onReadFailed(final String message) {
                            errorMessage = message;
                        }

                        @Override
                        public void onReadSuccess(final String data) {
                            dataMessage = data;
                        }
                    });
                }
                catch (final Exception e) {
                    Log.getStackTraceString(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(final Object result) {
                // Forwards the result only when exactly one outcome was recorded. If none was
                // recorded, the caller's callback is not called at all.
                if (dataMessage != null && exception == null & errorMessage == null) {
                    readOperationCallback.onReadSuccess(dataMessage);
                }
                else if (dataMessage == null && exception != null & errorMessage == null) {
                    readOperationCallback.onReadException(exception);
                }
                else if (dataMessage == null && exception == null & errorMessage != null) {
                    readOperationCallback.onReadFailed(errorMessage);
                }
                super.onPostExecute(result);
            }

        };
        // From API 13 the task runs on the shared thread pool, so it does not queue behind other
        // tasks on the default executor. Older versions use execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            readFromSdcardInBackgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            readFromSdcardInBackgroundTask.execute();
        }
    }

    /**
     * Method to store text into Sdcard.
     * 
     * Required Permission: android.permission.WRITE_EXTERNAL_STORAGE
     * 
     * @param context
     * @param fileName
     * @param str
     * @throws IOException
     */
    public void storeIntoSdcard(final Context context, final String fileName, final String str)
            throws IOException {
        // FileOutputStream replaces any existing content; nothing is appended.
        final File file = new File(Environment.getExternalStorageDirectory(), fileName);

        if (!file.exists()) {
            file.createNewFile();
        }
        // Encoded with the platform default charset. This is the same charset FileReader uses when
        // readFromSdcard reads the file back.
        final byte[] byteText = str.getBytes();
        FileOutputStream fos;
        fos = new FileOutputStream(file);
        try {
            fos.write(byteText);
            fos.flush();
        }
        finally {
            fos.close();
        }
    }

    /**
     * Method to store text into Sdcard in Background.
     * 
     * Required Permission: android.permission.WRITE_EXTERNAL_STORAGE
     * 
     * @param context
     * @param fileName
     * @param str
     */
    public void storeIntoSdcardInBackground(final Context context, final String fileName, final String str) {
        // Every failure is only caught here. The caller gets no result and no error signal.
        try {
            final AsyncTask<Void, Void, Void> storeIntoSdcardInBackgroundTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(final Void... params) {
                    try {
                        storeIntoSdcard(context, fileName, str);
                    }
                    catch (final IOException e) {
                        Log.getStackTraceString(e);
                    }
                    catch (final Exception e) {
                        Log.getStackTraceString(e);
                    }
                    return null;
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                storeIntoSdcardInBackgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                storeIntoSdcardInBackgroundTask.execute();
            }
        }
        catch (final Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Method to get day number suffix.
     * 
     * @param day
     * @return day number suffix
     */
    private String getDayNumberSuffix(final int day) {
        String suffix;
        // 11, 12 and 13 take "th" even though they end in 1 to 3. Otherwise the last digit
        // decides: 1st, 22nd, 23rd, 24th, 30th.
        if (day >= 11 && day <= 13) {
            suffix = "th";
        }
        else {
            switch (day % 10) {
            case 1:
                suffix = "st";
                break;

            case 2:
                suffix = "nd";
                break;

            case 3:
                suffix = "rd";
                break;

            default:
                suffix = "th";
                break;
            }
        }
        return suffix;
    }

    /**
     * Method to get Current Date in specific format like (7th April 2014).
     * 
     * @param calender
     * @return string date
     */
    private String getCurrentDateInSpecificFormat(final Calendar calender) {
        final String daySuffix = getDayNumberSuffix(calender.get(Calendar.DAY_OF_MONTH));
        // The suffix is quoted so its letters are not read as pattern letters ("d" and "s" are
        // pattern letters). Example: day 22 gives " 22nd April 2014".
        final SimpleDateFormat formater = new SimpleDateFormat(" d'" + daySuffix + "'" + " MMMM yyyy");
        return formater.format(calender.getTime());
    }
}

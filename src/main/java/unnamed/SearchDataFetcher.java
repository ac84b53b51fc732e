/*
 * Runs a search screen's data loading on its own HandlerThread and reports back on the main
 * thread. prepare must be called before any message is sent, since it creates the thread and the
 * handler that delivers messages to handleMessage. Default results go straight to the callback; an
 * empty list turns into a fetch, which either reports "No results" when no url was given or asks
 * WelraroUtils to load the url.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import ai.welraro.android.sdk.data.api.QueryResults;
import ai.welraro.android.sdk.internal.WelraroUtils;

/**
 * Brings a search screen its results off the main thread. Message 4 carries the screen's default
 * results: shown when there are some, else the url is fetched (message 1); a fetched url's results
 * arrive by the "search data available" broadcast.
 */
public class SearchDataFetcher implements Handler.Callback {

    /** The search screen. */
    public interface Callback {
        void showResults(ArrayList<QueryResults> results);

        void showFailure(String error);
    }

    public static final int MSG_FETCH = 1;
    public static final int MSG_DEFAULT_DATA = 4;

    public final Object lock = new Object();
    public final Callback callback;
    public final String url;
    public HandlerThread thread;
    public Handler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SearchDataFetcher(Callback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    /** Starts the fetcher's thread once. */
    public void prepare() {
        // The lock makes prepare idempotent across threads: a later call finds the thread already
        // set and creates none.
        synchronized (lock) {
            if (thread == null) {
                thread = new HandlerThread("SearchDataFetcher");
                thread.start();
                handler = new Handler(thread.getLooper(), this);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DEFAULT_DATA:
                // msg.obj must be an ArrayList (or null); any other object throws
                // ClassCastException on this thread.
                final ArrayList<QueryResults> defaults = (ArrayList<QueryResults>) msg.obj;
                if (defaults != null && !defaults.isEmpty()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.showResults(defaults);
                        }
                    });
                } else {
                    // The fetch is queued on this same thread instead of run inline, so it runs
                    // after any messages already waiting.
                    handler.sendEmptyMessage(MSG_FETCH);
                }
                return true;
            case MSG_FETCH:
                if (url == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.showFailure("No results");
                        }
                    });
                } else {
                    // The callback is not called here; results for the url come back outside this
                    // class.
                    WelraroUtils.getDefaultData(url);
                }
                return true;
            default:
                // Returning false lets the Handler fall back to its own handleMessage for any
                // other code.
                return false;
        }
    }
}

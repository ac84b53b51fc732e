// Stand-in for DataGrinchApi of the DataGrinch analytics SDK (com.cloud.datagrinchsdk), which no registry
// serves: it keeps the settings it is built with and the custom data it is handed, in memory; nothing is
// sent anywhere.
package com.cloud.datagrinchsdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataGrinchApi {
    private static final DataGrinchApi INSTANCE = new DataGrinchApi();

    private final List<Map<String, String>> loggedData = new ArrayList<>();
    private String appKey;
    private int dispatchInterval;
    private boolean advertisingIdEnabled;
    private boolean trackLocation;
    private boolean autoTrack;

    public static DataGrinchApi getInstance() {
        return INSTANCE;
    }

    public synchronized void logCustomData(Context context, Map<String, String> data) {
        loggedData.add(new HashMap<>(data));
    }

    public static class DataGrinchBuilder {
        private final String appKey;
        private int dispatchInterval;
        private boolean advertisingIdEnabled;
        private boolean trackLocation;
        private boolean autoTrack = true;

        public DataGrinchBuilder(String appKey, Context context) {
            this.appKey = appKey;
        }

        public DataGrinchBuilder setDispatchInterval(int interval) {
            dispatchInterval = interval;
            return this;
        }

        public DataGrinchBuilder enableAdvertisingId(boolean enable) {
            advertisingIdEnabled = enable;
            return this;
        }

        public DataGrinchBuilder enableTrackLocation(boolean enable) {
            trackLocation = enable;
            return this;
        }

        public DataGrinchBuilder setAutoTrack(boolean enable) {
            autoTrack = enable;
            return this;
        }

        public void init() {
            synchronized (INSTANCE) {
                INSTANCE.appKey = appKey;
                INSTANCE.dispatchInterval = dispatchInterval;
                INSTANCE.advertisingIdEnabled = advertisingIdEnabled;
                INSTANCE.trackLocation = trackLocation;
                INSTANCE.autoTrack = autoTrack;
            }
        }
    }
}

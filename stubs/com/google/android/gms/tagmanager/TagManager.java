// Stand-in for TagManager of Google Tag Manager (com.google.android.gms:play-services-tagmanager), which the
// registry does not serve: the one TagManager, with its data layer and logging switch; no container loads.
package com.google.android.gms.tagmanager;

import android.content.Context;

public class TagManager {
    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();
    private volatile boolean verboseLogging;

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) instance = new TagManager();
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enable) {
        verboseLogging = enable;
    }
}

package com.vallelia.ajio.services.data.Product;

import java.io.Serializable;

/** The ad a sponsored product is shown for: its ad configuration (the ad's request id in "c"). */
public class AdsData implements Serializable {

    private Config config;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}

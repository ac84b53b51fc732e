package com.vallelia.ajio.analytics;

/**
 * The My Rewards entry as remote config "enable_my_rewards_status" describes it: the title its
 * screen shows and the end point of its page under the base URL.
 */
public class MyRewardsOption {

    private String title;
    private String urlEndPoint;

    public MyRewardsOption(String title, String urlEndPoint) {
        this.title = title;
        this.urlEndPoint = urlEndPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlEndPoint() {
        return urlEndPoint;
    }
}

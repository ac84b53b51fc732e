package com.vallelia.ajio.analytics;

/** The My Rewards entry as the remote config describes it ("enable_my_rewards_status"). */
public class MyRewardsOption {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

package com.vallelia.ajio.services.data.Home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One Luxe footer link from the remote config key "selfcarekeys": its title, the link it opens
 * and whether it is shown.
 */
public class LuxeFooterData implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("navigationAction")
    private String navigationAction;

    @SerializedName("enable")
    private boolean enable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNavigationAction() {
        return navigationAction;
    }

    public void setNavigationAction(String navigationAction) {
        this.navigationAction = navigationAction;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}

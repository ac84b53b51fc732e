package com.vallelia.ajio.utility;

/**
 * What a bag or order row shows under a product's name: the size (or second selection) text, the
 * extra title info (variation and second selection together) and whether the size row is hidden.
 */
public class ProductS1S2Data {

    private String s2TitleText;
    private String extraTitleInfo;
    private boolean hideSizeUI;

    public String getS2TitleText() {
        return s2TitleText;
    }

    public void setS2TitleText(String s2TitleText) {
        this.s2TitleText = s2TitleText;
    }

    public String getExtraTitleInfo() {
        return extraTitleInfo;
    }

    public void setExtraTitleInfo(String extraTitleInfo) {
        this.extraTitleInfo = extraTitleInfo;
    }

    public boolean getHideSizeUI() {
        return hideSizeUI;
    }

    public void setHideSizeUI(boolean hideSizeUI) {
        this.hideSizeUI = hideSizeUI;
    }
}

/*
 * Serializable holder of the packet-ID help texts, filled through setters and read back through
 * getters. Every field is a plain String that stays null until set, with no defaults or checks.
 * FindPacketIdPopupContent reads the popup title, description, question title and question
 * description, and shows an empty text for any that is null. Because every field is a String, the
 * whole object can go into a Bundle or Intent extra as a Serializable.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.data;

import java.io.Serializable;

/**
 * The texts of the order screen's packet ID help: the title over the packet code and the popup
 * that explains where to find it (its title, description, question and button text).
 */
public class OrderCommunicationPacketConfig implements Serializable {

    private String packageCodeTitle;
    private String popupTitle;
    private String popupDescription;
    private String popupQuestionTitle;
    private String popupQuestionDescription;
    /**
     * Button text of the popup, kept apart from the alert's own button text below.
     */
    private String popupCtaText;
    /**
     * The alert title, description and button text form a second set beside the popup's, and each
     * is set on its own.
     */
    private String alertTitle;
    private String alertDescription;
    private String alertCtaText;

    public String getPackageCodeTitle() {
        return packageCodeTitle;
    }

    public void setPackageCodeTitle(String packageCodeTitle) {
        this.packageCodeTitle = packageCodeTitle;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public String getPopupDescription() {
        return popupDescription;
    }

    public void setPopupDescription(String popupDescription) {
        this.popupDescription = popupDescription;
    }

    public String getPopupQuestionTitle() {
        return popupQuestionTitle;
    }

    public void setPopupQuestionTitle(String popupQuestionTitle) {
        this.popupQuestionTitle = popupQuestionTitle;
    }

    public String getPopupQuestionDescription() {
        return popupQuestionDescription;
    }

    public void setPopupQuestionDescription(String popupQuestionDescription) {
        this.popupQuestionDescription = popupQuestionDescription;
    }

    public String getPopupCtaText() {
        return popupCtaText;
    }

    public void setPopupCtaText(String popupCtaText) {
        this.popupCtaText = popupCtaText;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertDescription() {
        return alertDescription;
    }

    public void setAlertDescription(String alertDescription) {
        this.alertDescription = alertDescription;
    }

    public String getAlertCtaText() {
        return alertCtaText;
    }

    public void setAlertCtaText(String alertCtaText) {
        this.alertCtaText = alertCtaText;
    }
}

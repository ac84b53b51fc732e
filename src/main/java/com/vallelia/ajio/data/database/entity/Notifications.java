package com.vallelia.ajio.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A notification kept for the notification centre: its text, deep link, type, the order it is
 * about (if any), when it came (date, epoch ms) and whether it is unread (unread == 1). Its
 * actions are stored in NotificationActions and loaded into actionsList.
 */
@Entity(tableName = "Notifications")
public class Notifications implements Serializable {

    @NonNull
    @PrimaryKey
    private String id = "";
    private String title;
    private String message;
    private String deepLinkUrl;
    private long notiType;
    private String orderId;
    private long date;
    private int unread = 1;

    @Ignore
    private List<NotificationActions> actionsList = new ArrayList<>();

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public long getNotiType() {
        return notiType;
    }

    public void setNotiType(long notiType) {
        this.notiType = notiType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public List<NotificationActions> getActionsList() {
        return actionsList;
    }

    public void setActionsList(List<NotificationActions> actionsList) {
        this.actionsList = actionsList;
    }

    /** What a click on this notification hands to the notification centre: its deep link. */
    public android.os.Bundle getBundle() {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("DEEP_LINK_MY_ACCOUNT", deepLinkUrl);
        return bundle;
    }

    /** The row's place in the list on screen (not stored). */
    @Ignore
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

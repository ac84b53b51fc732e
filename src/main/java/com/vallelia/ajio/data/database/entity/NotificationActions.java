/*
 * Stores notification actions in Room. Each row holds an action type, a deep link and a title, and
 * points through parentId at its owning Notifications row. The cascade rule means deleting that
 * notification also deletes its action rows.
 */
package com.vallelia.ajio.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The index on parentId backs the foreign key, so finding or cascading over one notification's
 * actions does not need to scan the whole table.
 */
@Entity(tableName = "NotificationActions", indices = {@Index("parentId")},
        foreignKeys = @ForeignKey(entity = Notifications.class,
        parentColumns = "id",
        childColumns = "parentId",
        onDelete = ForeignKey.CASCADE))
public class NotificationActions implements Serializable {

    // With autoGenerate, inserting a row whose Id is 0 lets Room assign the next row id.
    @PrimaryKey(autoGenerate = true)
    private long Id;
    private int actionType;
    private String deepLinkUrl;
    private String title;
    @NonNull
    @ColumnInfo(name = "parentId")
    private String parentId;

    public int getActionType() {
        return actionType;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public long getId() {
        return Id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

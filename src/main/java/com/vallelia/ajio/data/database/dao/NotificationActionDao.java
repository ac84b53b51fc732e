/*
 * Room access to the NotificationActions table: a bulk insert and a full unordered read.
 */
package com.vallelia.ajio.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.ajio.data.database.entity.NotificationActions;

import java.util.List;

/** The buttons of the notifications, each under its notification (parentId). */
@Dao
public interface NotificationActionDao {

    /**
     * Rows whose key is already stored are replaced, so saving the same actions again does not
     * fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllNotificationActins(List<NotificationActions> actions);

    @Query("SELECT * FROM NotificationActions")
    List<NotificationActions> loadAllNotificationActions();
}

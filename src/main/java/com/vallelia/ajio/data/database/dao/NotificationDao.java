package com.vallelia.ajio.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.vallelia.ajio.data.database.entity.Notifications;

import java.util.List;

/** The notification centre's messages, newest first; unread is 1 until the user opens one. */
@Dao
public interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNotification(Notifications notification);

    @Update
    void updateRecord(List<Notifications> notifications);

    @Query("SELECT * FROM Notifications ORDER BY date DESC")
    List<Notifications> loadAllNotifications();

    /** The latest notification about the order, or null. */
    @Query("SELECT * FROM Notifications WHERE orderId = :orderId ORDER BY date DESC LIMIT 1")
    Notifications getRecord(String orderId);

    /** How many notifications have the id (0 or 1). */
    @Query("SELECT COUNT(*) FROM Notifications WHERE id = :id")
    int getNotification(String id);

    @Query("SELECT COUNT(*) FROM Notifications WHERE unread = 1")
    int getUnReadCount();

    @Query("DELETE FROM Notifications WHERE id = :id")
    void deleteByID(String id);

    @Query("DELETE FROM Notifications WHERE date < :cutOffTime")
    void deleteOldRecords(long cutOffTime);

    @Query("DELETE FROM Notifications")
    void deleteAll();
}

/*
 * Room access to shared closets: a closet is a ShareProductExperiences row, and its products are
 * ListShareProductExperiences rows tied to it by cId. The reads return SharedWithMe and run as
 * transactions, so each result is read in one consistent pass.
 */
package com.vallelia.ajio.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.vallelia.ajio.data.database.entity.ListShareProductExperience;
import com.vallelia.ajio.data.database.entity.ShareProductExperience;
import com.vallelia.ajio.data.database.entity.SharedWithMe;

import java.util.List;

/** Closets shared with the user, each with the rows of its products. */
@Dao
public interface ShareProductExperienceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertShareProductExperience(ShareProductExperience experience);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSharedProducts(List<ListShareProductExperience> products);

    /**
     * Closets flagged deleted are left out and the newest received come first, while
     * loadSharedWithMe by id does not filter on isDeleted.
     */
    @Transaction
    @Query("SELECT * FROM ShareProductExperiences WHERE isDeleted = 0 ORDER BY receivedMillis DESC")
    List<SharedWithMe> loadAllSharedWithMe();

    @Transaction
    @Query("SELECT * FROM ShareProductExperiences WHERE id = :id")
    SharedWithMe loadSharedWithMe(long id);

    /**
     * Rows are matched on their primary key, and the result is the number of rows updated.
     */
    @Update
    int updateSharedClosetProduct(List<ListShareProductExperience> products);

    /** Takes back the deletion of every product of the shared closet [id]. */
    @Query("UPDATE ListShareProductExperiences SET isDeleted = 0 WHERE cId = :id")
    int restoreItem(long id);
}

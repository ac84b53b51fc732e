/*
 * Both kinds share the ProductExperience table and are told apart only by expType, so every query
 * here filters on 1 or 2. The exception is deleteAllEntries, which clears both kinds.
 */
package com.vallelia.ajio.data.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.ajio.data.database.entity.ProductExperience;

import java.util.List;

/**
 * The products the user has viewed (expType 1) and the closet's price records (expType 2), one
 * row per product and kind.
 */
@Dao
public interface RecentlyViewedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertRecentlyViewed(ProductExperience experience);

    /** The viewed products, latest first. */
    @Query("SELECT * FROM ProductExperience WHERE expType = 1 ORDER BY viewedMillis DESC")
    List<ProductExperience> fetchRecentlyViewedInOrder();

    /**
     * Same insert as insertRecentlyViewed: the method name does not set the kind, so the caller
     * must put expType 2 on the row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertClosetData(ProductExperience experience);

    @Delete
    void deleteClosetData(ProductExperience experience);

    @Query("SELECT COUNT(*) FROM ProductExperience WHERE expType = 2")
    int getNumberOfClosetRows();

    @Query("SELECT * FROM ProductExperience WHERE expType = 2 ORDER BY viewedMillis DESC")
    List<ProductExperience> fetchClosetInOrder();

    /** How many closet rows have an id LIKE [productIdPattern]. */
    @Query("SELECT COUNT(*) FROM ProductExperience WHERE expType = 2 AND productId LIKE :productIdPattern")
    int doesClosetEntityExist(String productIdPattern);

    /**
     * The pattern is matched with LIKE, so any % or _ in it act as wildcards. The result is the
     * number of rows changed, which is 0 when the product has no closet row.
     */
    @Query("UPDATE ProductExperience SET sellingPrice = :sellingPrice, viewedMillis = :viewedMillis "
            + "WHERE expType = 2 AND productId LIKE :productIdPattern")
    int updateClosetData(float sellingPrice, long viewedMillis, String productIdPattern);

    @Query("SELECT COUNT(*) FROM ProductExperience WHERE expType = 1")
    int getRecentlyViewedCount();

    /**
     * Clears viewed and closet rows alike, and returns how many were removed.
     */
    @Query("DELETE FROM ProductExperience")
    int deleteAllEntries();
}

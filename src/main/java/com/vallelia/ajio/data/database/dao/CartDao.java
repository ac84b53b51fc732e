/*
 * Room queries on the CartEntity table: read all rows as LiveData or at once, insert one or many,
 * and delete by code or delete all.
 */
package com.vallelia.ajio.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.ajio.data.database.entity.CartEntity;

import java.util.List;

/** The bag's products kept on the device with their price, for the price-drop hints. */
@Dao
public interface CartDao {

    @Query("SELECT * FROM CartEntity")
    LiveData<List<CartEntity>> loadAllCarts();

    @Query("SELECT * FROM CartEntity")
    List<CartEntity> getAllCarts();

    /**
     * A row whose key is already stored replaces the old one, so adding a kept product again
     * updates its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CartEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CartEntity> entities);

    @Query("DELETE FROM CartEntity WHERE code = :code")
    void deleteByCode(String code);

    @Query("DELETE FROM CartEntity")
    void deleteAll();
}

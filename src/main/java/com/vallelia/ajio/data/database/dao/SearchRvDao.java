package com.vallelia.ajio.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.ajio.data.database.entity.SearchRv;

import java.util.List;

/** The products viewed after a search, latest visit first. */
@Dao
public interface SearchRvDao {

    @Query("SELECT * FROM SearchRv ORDER BY exitTime DESC")
    List<SearchRv> loadAllSearchRvEntries();

    /** A product viewed again replaces its earlier row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearchRvEntry(SearchRv searchRv);

    @Query("DELETE FROM SearchRv WHERE productCode = :productCode")
    int deleteSearchRvEntry(String productCode);

    @Query("UPDATE SearchRv SET priceValue = :priceValue WHERE productCode = :productCode")
    int updatePrice(String priceValue, String productCode);
}

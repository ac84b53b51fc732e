package com.vallelia.ajio.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.ajio.data.database.entity.SearchEntry;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** The recent searches, kept per store (storeType), newest first. */
@Dao
public interface SearchDao {

    /** A search made again replaces the earlier row (same text and store). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearch(SearchEntry searchEntry);

    /** Keeps only the newest maxLimit searches of the store. */
    @Query("DELETE FROM SearchEntry WHERE storeType = :storeType AND searchText NOT IN "
            + "(SELECT searchText FROM SearchEntry WHERE storeType = :storeType ORDER BY time DESC LIMIT :maxLimit)")
    void removeOldEntries(String storeType, int maxLimit);

    @Query("UPDATE SearchEntry SET imgUrl = :imgUrl WHERE searchText = :searchText AND storeType = :storeType")
    int updateSearchWIthImgUrl(String imgUrl, String searchText, String storeType);

    @Query("SELECT * FROM SearchEntry ORDER BY time DESC LIMIT 1")
    SearchEntry getLastEnteredRow();

    @Query("SELECT * FROM SearchEntry WHERE storeType = :storeType ORDER BY time DESC")
    Flow<List<SearchEntry>> loadAllSearchEntries(String storeType);

    @Query("SELECT * FROM SearchEntry ORDER BY time DESC")
    List<SearchEntry> loadSearches();

    /** Up to count searches, the newest one left out. */
    @Query("SELECT * FROM SearchEntry ORDER BY time DESC LIMIT :count OFFSET 1")
    List<SearchEntry> loadRowsExceptFirst(int count);

    @Query("DELETE FROM SearchEntry WHERE searchText IN (:searchTexts)")
    int removeSearchEntries(List<String> searchTexts);

    @Query("DELETE FROM SearchEntry WHERE searchText IN (:searchTexts) AND storeType = :storeType")
    int removeSearchEntries(List<String> searchTexts, String storeType);

    @Query("DELETE FROM SearchEntry WHERE time = (SELECT MAX(time) FROM SearchEntry)")
    int removeLastSearchEntry();

    @Query("DELETE FROM SearchEntry")
    void deleteAllSearchEntries();
}

package com.vallelia.ajio.data.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.vallelia.ajio.data.database.entity.SearchRv;

import java.util.List;

/** The products viewed after a search, latest visit first. */
@Dao
public interface SearchRvDao {

    @Query("SELECT * FROM SearchRv ORDER BY exitTime DESC")
    List<SearchRv> loadAllSearchRvEntries();
}

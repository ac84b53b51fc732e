package com.vallelia.ajio.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.vallelia.ajio.data.database.dao.CartDao;
import com.vallelia.ajio.data.database.dao.NotificationActionDao;
import com.vallelia.ajio.data.database.dao.NotificationDao;
import com.vallelia.ajio.data.database.dao.RecentlyViewedDao;
import com.vallelia.ajio.data.database.dao.SearchDao;
import com.vallelia.ajio.data.database.dao.SearchRvDao;
import com.vallelia.ajio.data.database.dao.ShareProductExperienceDao;
import com.vallelia.ajio.data.database.entity.CartEntity;
import com.vallelia.ajio.data.database.entity.ListShareProductExperience;
import com.vallelia.ajio.data.database.entity.NotificationActions;
import com.vallelia.ajio.data.database.entity.ProductExperience;
import com.vallelia.ajio.data.database.entity.Notifications;
import com.vallelia.ajio.data.database.entity.SearchEntry;
import com.vallelia.ajio.data.database.entity.SearchRv;
import com.vallelia.ajio.data.database.entity.ShareProductExperience;

/**
 * The app's Room database ({@link DatabaseCreator} builds it): recent searches and the products
 * viewed after them, the notification centre, the bag's prices, the
 * closets shared with the user and the products viewed or kept in the closet.
 */
@Database(entities = {SearchEntry.class, SearchRv.class, Notifications.class, NotificationActions.class,
        CartEntity.class, ShareProductExperience.class, ListShareProductExperience.class,
        ProductExperience.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public abstract SearchDao searchDao();

    public abstract SearchRvDao searchRvDao();

    public abstract NotificationDao notificationDao();

    public abstract NotificationActionDao notificationActionDao();

    public abstract CartDao CartDao();

    public abstract ShareProductExperienceDao shareProductExperienceDao();

    public abstract RecentlyViewedDao recentlyViewedDao();
}

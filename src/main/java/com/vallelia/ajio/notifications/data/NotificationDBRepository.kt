package com.vallelia.ajio.notifications.data

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.AppDataBase
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.entity.NotificationActions
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.notifications.AjioNotificationManager
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.preferences.AppPreferences
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AppUtils

class NotificationDBRepository {
    val appPreferences = AppPreferences(AJIOApplication.getContext())

    fun writeNotificationToDB(notifications: Notifications, actionList: List<NotificationActions>) {
        val isNewNotificationCenterEnabled = AppUtils.readConfigFlag(
            AJIOApplication,
            ConfigManager,
            "newnotificationCenterEnable"
        )
        if (notifications.message != null && isNewNotificationCenterEnabled) {
            // The flow is cold, so nothing below runs until collect() at the end subscribes to it.
            GlobalScope.launch(Dispatchers.Default) {
                DatabaseCreator.getDBInstance().map {
                    val dao = it.notificationDao()
                    try {
                        var mNotificationUpdateId: Long
                        // Rows older than 24 days (2,073,600,000 ms) are pruned on every write,
                        // before the new row is added.
                        dao.deleteOldRecords(
                            Calendar.getInstance().timeInMillis - TimeUnit.DAYS.toMillis(
                                24
                            )
                        )
                        if (notifications.getOrderId() != null) {
                            // Replace any earlier notification for the same order with the new one
                            val oldNotification = dao.getRecord(notifications.getOrderId())
                            // The new notification is inserted before the older one for the same
                            // order is deleted, so that order always has a row in between.
                            mNotificationUpdateId = dao.insertNotification(notifications)
                            oldNotification.id?.let { id -> dao.deleteByID(id) };

                        } else {
                            mNotificationUpdateId = dao.insertNotification(notifications)
                        }
                        /*update count*/
                        val unReadCount: Int = dao.getUnReadCount()
                        appPreferences.setNotificationUnreadCount(unReadCount)
                        AjioNotificationManager.updateBadge(unReadCount)
                        // Actions are stored only if every parent notification exists
                        if (mNotificationUpdateId > 0 && actionList.size > 0) {
                            // all() stops at the first action whose parent has no row; then none
                            // of the actions are stored.
                            val isParentIdPresentInNotification = actionList.all {
                                dao.getNotification(it.parentId) > 0
                            }
                            if (isParentIdPresentInNotification) {
                                it.notificationActionDao()
                                    .insertAllNotificationActins(actionList)
                            }
                        }
                    } catch (e: Exception) {
                        // Failures are only logged; any delete or insert that ran before the
                        // failure stays in place.
                        Timber.e(e)
                    }
                    // Unit is emitted only so collect() has a value to consume.
                    Unit
                }.collect()
            }

        }



    }

    fun loadAllNotifications(): Flow<List<Notifications>> {
        // Only the first 15 rows, in the order the DAO returns them, are emitted.
        return DatabaseCreator.getDBInstance().map { it.notificationDao().loadAllNotifications().take(15) }
            .flowOn(Dispatchers.Default)
    }

    fun updateRecord(list: List<Notifications>) : Flow<Boolean> {
        return DatabaseCreator.getDBInstance().map {
           it. notificationDao().updateRecord(list)
            true
        }.flowOn(Dispatchers.Default)
    }

    fun getNotificationActionsFromDB(): Flow<List<NotificationActions>> {
        return DatabaseCreator.getDBInstance().map {
            it.notificationActionDao().loadAllNotificationActions()
        }.flowOn(Dispatchers.Default)

    }

    fun deleteAllRecord(): Flow<Boolean> {
        return DatabaseCreator.getDBInstance().map {
            it.notificationDao().deleteAll()
            true
        }.flowOn(Dispatchers.Default)
    }

     fun deleteOldRecords() : Flow<Boolean> {
        return  DatabaseCreator.getDBInstance().map {
            val dao = it.notificationDao()
            val calendar: Calendar = Calendar.getInstance()
            val currentTime: Long = calendar.getTimeInMillis()
            // This uses the same 24-day cutoff as writeNotificationToDB.
            val cutOffTime: Long = currentTime - TimeUnit.DAYS.toMillis(24)
            dao.deleteOldRecords(cutOffTime)
            true
        }.flowOn(Dispatchers.Default)
    }

    fun deleteRecord(recordId: String?) : Flow<Boolean> {
        return DatabaseCreator.getDBInstance().map {
            val dao =  it.notificationDao()
            // A null recordId throws NullPointerException when the flow is collected.
            dao.deleteByID(recordId!!)
            true
        }.flowOn(Dispatchers.Default);
    }
    fun refreshUnreadCount() : Flow<Int>{
        val db: Flow<AppDataBase> = DatabaseCreator.getDBInstance()
        return db.map {
            it.notificationDao().getUnReadCount()
        }.flowOn(Dispatchers.Default)
    }

    // The view model's one-shot forms of the flows above: each runs once and returns its result.

    suspend fun getAllNotification(): List<Notifications>? = loadAllNotifications().first()

    suspend fun getAllNotificationActions(): List<NotificationActions>? = getNotificationActionsFromDB().first()

    suspend fun removeAll() {
        deleteAllRecord().first()
    }

    suspend fun deleteAll() {
        deleteAllRecord().first()
    }

    suspend fun addAll(list: List<Notifications>) {
        DatabaseCreator.getDBInstance().map { db ->
            val dao = db.notificationDao()
            list.forEach { dao.insertNotification(it) }
        }.flowOn(Dispatchers.Default).first()
    }

    suspend fun delete(notifications: Notifications) {
        deleteRecord(notifications.id).first()
    }

    suspend fun delete(recordId: String) {
        deleteRecord(recordId).first()
    }

    suspend fun getUnreadCount(): Int = refreshUnreadCount().first()
}

package com.vallelia.ajio.data.database

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import com.vallelia.ajio.AJIOApplication
import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds the app's Room database once, on first need, and hands it out.
 */
class DatabaseCreator private constructor() {

    /** Turns true once the database has been built. */
    val isDatabaseCreated: MutableLiveData<Boolean> = MutableLiveData(false)

    @Volatile
    private var database: AppDataBase? = null

    fun getDatabase(): AppDataBase? = database

    fun createDb(context: Context) {
        createDb(context, null)
    }

    /**
     * Builds the database unless it exists; callback, when given, is added to the builder.
     */
    fun createDb(context: Context, callback: RoomDatabase.Callback?) {
        if (database != null) return
        synchronized(this) {
            if (database == null) {
                val builder = Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, DATABASE_NAME)
                if (callback != null) builder.addCallback(callback)
                database = builder.build()
                isDatabaseCreated.postValue(true)
            }
        }
    }

    /**
     * Runs operation on subscription, after making sure the database exists.
     */
    fun performDbOperation(operation: () -> Unit): Completable = Completable.fromAction {
        createDb(AJIOApplication.getContext())
        operation()
    }

    companion object {
        const val DATABASE_NAME = "ajio-db"

        private val instance = DatabaseCreator()

        @JvmStatic
        fun getInstance(): DatabaseCreator = instance

        /**
         * Emits the database, building it first if needed.
         */
        @JvmStatic
        fun getDBInstance(): Flow<AppDataBase> = flow {
            instance.createDb(AJIOApplication.getContext())
            emit(instance.database!!)
        }
    }
}

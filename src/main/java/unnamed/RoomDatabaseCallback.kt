/*
 * Runs one of two RoomDatabase calls chosen by kind: 0 calls a, and any other value calls
 * internalEndTransaction. The SQLite argument goes unused, and both methods return null.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class RoomDatabaseCallback(
  private val database: RoomDatabase,
  private val kind: Int,
) : (SupportSQLiteDatabase) -> Any? {
  fun runOnDatabase(supportDatabase: SupportSQLiteDatabase): Any? {
    when (kind) {
      0 -> database.a()
      else -> database.internalEndTransaction()
    }
    return null
  }

  override fun invoke(supportDatabase: SupportSQLiteDatabase): Any? {
    runOnDatabase(supportDatabase)
    return null
  }
}

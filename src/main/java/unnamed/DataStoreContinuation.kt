/*
 * Suspending extension that returns the untyped result of the data store's f call.
 */
package unnamed

import androidx.datastore.core.SingleProcessDataStore

internal suspend fun SingleProcessDataStore<*>.readData(): Any? {
        return f()
    }

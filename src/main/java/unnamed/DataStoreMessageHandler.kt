package unnamed

import androidx.datastore.core.SingleProcessDataStore

/**
 * Handles one message sent to a [SingleProcessDataStore]: reads and updates are passed to the
 * store's matching handler, any other message is ignored.
 */
class DataStoreMessageHandler<T : Any>(private val dataStore: SingleProcessDataStore<T>) {

    suspend fun handle(message: SingleProcessDataStore.Message<T>) {
        // Only Read and Update reach the store; any other Message subtype is silently dropped.
        if (message is SingleProcessDataStore.Message.Read) {
            dataStore.handleRead(message)
        } else if (message is SingleProcessDataStore.Message.Update) {
            dataStore.handleUpdate(message)
        }
    }
}

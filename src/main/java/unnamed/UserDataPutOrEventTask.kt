package unnamed

import com.facebook.appevents.UserDataStore
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class UserDataPutOrEventTask(
    /**
     * Key to write to the data store, or the queried event to process.
     */
    val key: String,
    /**
     * Value to write to the data store, or the button text of the queried event.
     */
    val value: String,
    /**
     * The kind of task to perform (0 = UserDataStore put, anything else = predicted result processing).
     */
    val kind: Int
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                // Skips the write while crash shielding has flagged UserDataStore, so a store that
                // already failed is not touched again.
                if (CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                    return
                }
                try {
                    // The store is loaded first when it has not been initialized, so
                    // sharedPreferences is ready before the write.
                    if (!UserDataStore.initialized.get()) {
                        UserDataStore.initAndWait()
                    }
                    val sharedPrefs = UserDataStore.sharedPreferences
                    sharedPrefs.edit().putString(this.key, this.value).apply()
                } catch (th: Throwable) {
                    // Any failure goes to crash shielding instead of escaping run().
                    CrashShieldHandler.handleThrowable(th, UserDataStore::class.java)
                }
            }
            else -> {
                val companion = ViewOnClickListener.Companion
                val queriedEvent = this.key
                val buttonText = this.value
                // An empty feature array is passed, so only the event and the button text reach
                // processPredictedResult.
                companion.processPredictedResult(queriedEvent, buttonText, FloatArray(0))
            }
        }
    }
}

/*
 * Takes a map of config key/value pairs from an Rx stream, logs each pair at debug level, and
 * pushes the whole map into the activity's adapter. It then disposes the subscription stored in
 * the shared holder.
 */
package unnamed

import com.vallelia.ajio.remoteconfig.devsettings.view.ConfigEditActivity
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class ConfigPairsConsumer(
    private val activity: ConfigEditActivity,
    private val disposableHolder: ConfigEditDisposables
) : Consumer<HashMap<Any?, Any?>> {
    override fun accept(pairs: HashMap<Any?, Any?>) {
        for ((key, value) in pairs) {
            Timber.d("$key   $value")
        }
        activity.updateAdapter(pairs)
        // If no disposable has been stored yet, nothing is disposed.
        disposableHolder.disposable?.dispose()
    }
}

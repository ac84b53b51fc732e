package unnamed

import com.vallelia.ajio.remoteconfig.devsettings.view.ConfigEditActivity
import io.reactivex.disposables.Disposable

/**
 * The config editor's pending key load: the screen it fills and the subscription that loads its
 * keys, disposed once the keys are shown or the load fails.
 */
class ConfigEditDisposables(val activity: ConfigEditActivity) {
    var disposable: Disposable? = null
}

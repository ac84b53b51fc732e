/*
 * Error consumer for RxJava streams that passes each received throwable to AppLogger's error
 * method.
 */
package com.vallelia.ajio.search.fragment.refresh

import unnamed.AppLogger
import io.reactivex.functions.Consumer

object SearchFragmentRefreshSetSearchRefreshViews3 : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        AppLogger.instance.e(t)
    }
}

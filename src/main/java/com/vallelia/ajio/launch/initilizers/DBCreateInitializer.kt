/*
 * At app start, runs database creation on the IO scheduler and logs the thread name on the main
 * thread when it completes.
 */
package com.vallelia.ajio.launch.initilizers

import android.annotation.SuppressLint
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.launch.AppInitializeListener
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DBCreateInitializer: AppInitializeListener {
    /**
     * The Disposable returned by subscribe is not kept, hence the suppression.
     */
    @SuppressLint("CheckResult")
    override fun onAppInitialized() {
        DatabaseCreator.getInstance().performDbOperation { DatabaseCreator.getInstance().createDb(AJIOApplication.getContext()) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                Timber.d("Starting bg job done 2 " + Thread.currentThread().name)
            },
            { })
    }
}

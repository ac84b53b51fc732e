/*
 * WorkManager job that runs one remote-config fetch. A true result becomes success, while false or
 * any error becomes failure, so WorkManager does not retry the job.
 */
package com.vallelia.ajio.launch.config

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class ConfigWorker(val context: Context, params: WorkerParameters) :
    RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        return RxConfigFetcher().fetchConfig()
            .map { if(it) Result.success() else Result.failure() }
            .onErrorReturn { Result.failure() }
    }
}

/*
 * Holds two fixed-size thread pools with named threads, eight for network I/O and five for
 * computation, and exposes each one as an RxJava Scheduler. The companion object creates a single
 * instance eagerly and shares it through instance, so every caller of instance runs on the same
 * two pools.
 */
package com.vallelia.ajio.flashsale.executor

import com.google.common.util.concurrent.ThreadFactoryBuilder
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AppExecutor {

    private val networkIOExecutor: ExecutorService =
            Executors.newFixedThreadPool(
                    8,
                    ThreadFactoryBuilder().setNameFormat("network-io-thread-pool-%d").build()
            )
    val networkIOScheduler: Scheduler = Schedulers.from(networkIOExecutor)

    private val computationExecutor: ExecutorService =
            Executors.newFixedThreadPool(
                    5,
                    ThreadFactoryBuilder().setNameFormat("computation-thread-pool-%d").build()
            )
    val computationIOScheduler: Scheduler = Schedulers.from(computationExecutor)

    companion object {
        private val INSTANCE = AppExecutor()
        val instance: AppExecutor
            get() = INSTANCE
    }

}

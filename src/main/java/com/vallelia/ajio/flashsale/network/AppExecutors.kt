/*
 * Creates one shared pair of fixed thread pools, eight threads for network I/O and five for
 * computation, and wraps each as an RxJava Scheduler. Callers reach the pools only through those
 * two schedulers. Each thread is named after its pool with a numeric suffix.
 */
package com.vallelia.ajio.flashsale.network

import com.google.common.util.concurrent.ThreadFactoryBuilder
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AppExecutors {

    companion object {
        private const val IO_THREAD_COUNT = 8
        private const val COMPUTATION_THREAD_COUNT = 5

        @JvmField
        val instance = AppExecutors()

        /** The shared instance, for callers that ask for it by getInstance(). */
        @JvmStatic
        fun getInstance(): AppExecutors = instance
    }

    private val networkIOExecutor: ExecutorService =
            Executors.newFixedThreadPool(IO_THREAD_COUNT, ThreadFactoryBuilder().setNameFormat("network-io-thread-pool-%d").build())

    val networkIOScheduler: Scheduler = Schedulers.from(networkIOExecutor)

    private val computationExecutor: ExecutorService =
            Executors.newFixedThreadPool(
                    COMPUTATION_THREAD_COUNT,
                    ThreadFactoryBuilder().setNameFormat("computation-thread-pool-%d").build()
            )

    val computationIOScheduler: Scheduler = Schedulers.from(computationExecutor)

}

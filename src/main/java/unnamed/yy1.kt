package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler for blocking work (RxJava's io scheduler). */
object yy1 {
    @JvmField
    val c: Scheduler = Schedulers.io()
}

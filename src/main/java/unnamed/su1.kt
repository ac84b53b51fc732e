package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The main-thread scheduler. */
object su1 {
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}

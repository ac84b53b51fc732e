/*
 * A single Callable and RxJava Predicate whose kind selects the work: DiskLruCache maintenance,
 * Room deletes inside a transaction, CleverTap inbox, device, in-app, event queue and product
 * config tasks, a JPEG snapshot of a view, or replaying an Rx source. Each constructor fixes kind
 * and target once. call switches on kind, and the helpers switch again, so a target of the wrong
 * type throws ClassCastException. test ignores its argument and returns target cast to Boolean.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import androidx.sqlite.db.SupportSQLiteStatement
import com.bumptech.glide.disklrucache.DiskLruCache
import com.chuckerteam.chucker.internal.data.room.HttpTransactionDao_Impl
import com.chuckerteam.chucker.internal.data.room.RecordedThrowableDao_Impl
import com.clevertap.android.sdk.ControllerManager
import com.clevertap.android.sdk.DeviceInfo
import com.clevertap.android.sdk.InAppFCManager
import com.clevertap.android.sdk.Utils
import com.clevertap.android.sdk.events.EventQueueManager
import com.clevertap.android.sdk.inapp.InAppController
import com.clevertap.android.sdk.inbox.CTInboxController
import com.clevertap.android.sdk.product_config.ProductConfigSettings
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.Callable
import org.json.JSONObject

class TaskCallable : Callable<Any?>, Predicate<Any> {
    private val kind: Int
    private val target: Any?

    constructor(rootView: View) {
        kind = 10
        // The view constructor always uses kind 10, and call expects that kind to hold a
        // WeakReference, so the snapshot task does not keep the view reachable.
        target = WeakReference<View>(rootView)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun call(): Any? {
        when (kind) {
            // These side-effect kinds run through runVoidTask and return null. Kinds 1 and 2
            // return the Unit that runDeleteInTransaction produces.
            0, 3, 4, 5, 6, 7, 8 -> {
                runVoidTask()
                return null
            }
            1, 2 -> return runDeleteInTransaction()
            // Kind 9 writes the product config and reports success, while kind 11 only returns
            // target cast to Boolean.
            9, 11 -> return saveConfigToFile()
            10 -> {
                // If the view has already been collected, or has zero width or height, the result
                // is an empty string instead of a bitmap.
                val rootView: View? = (target as WeakReference<*>).get() as View?
                return if (rootView != null && rootView.getWidth() != 0 && rootView.getHeight() != 0) {
                    // RGB_565 takes 2 bytes per pixel, so a 1080x1920 view needs about 4.1 MB
                    // before compression.
                    val measurementsBitmap =
                        Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565)
                    val viewCanvas = Canvas(measurementsBitmap)
                    rootView.draw(viewCanvas)
                    val bos = ByteArrayOutputStream()
                    // A quality of 10 out of 100 keeps the payload small, and the bytes are then
                    // turned into Base64 text with no line breaks.
                    measurementsBitmap.compress(Bitmap.CompressFormat.JPEG, 10, bos)
                    Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)
                } else {
                    ""
                }
            }
            12 -> return (target as Flowable<*>).replay()
        }
        // Kind 12 replays a Flowable. Any kind not handled above, such as 13 or a negative value,
        // replays target as an Observable.
        return (target as Observable<*>).replay()
    }

    private fun runVoidTask(): Void? {
        when (kind) {
            0 -> {
                val cache = target as DiskLruCache
                // Every cache call runs under the cache's own monitor. The body is skipped when
                // cache.i is null, and k is reset to 0 only when h() returns true.
                synchronized(cache) {
                    if (cache.i != null) {
                        cache.n()
                        if (cache.h()) {
                            cache.l()
                            cache.k = 0
                        }
                    }
                }
            }
            3 -> refreshInboxController()
            4 -> (target as DeviceInfo).e()
            5 -> (target as InAppFCManager).e((target as InAppFCManager).d)
            // Any Throwable from the daily profile push is logged at verbose level and swallowed,
            // so call still returns null.
            6 -> try {
                (target as EventQueueManager).d.logger.verbose((target as EventQueueManager).d.getAccountId(), "Queuing daily events")
                (target as EventQueueManager).pushBasicProfile(null,
                    false)
            } catch (t: Throwable) {
                (target as EventQueueManager).d.logger.verbose((target as EventQueueManager).d.getAccountId(), "Daily profile sync failed", t)
            }
            7 -> {
                // For kind 7 the target is a DispatchRunnable2 whose own target is an
                // EventQueueRequest. The steps run in this order: create the session, push the
                // initial events, then queue the event.
                val dru: DispatchRunnable2 = (target as DispatchRunnable2)
                val requestHolder: EventQueueRequest = dru.target as EventQueueRequest
                (requestHolder.manager as EventQueueManager).n.lazyCreateSession(requestHolder.context)

                ((dru.target as EventQueueRequest).manager as EventQueueManager).pushInitialEventsAsync()

                val qrequest: EventQueueRequest = dru.target as EventQueueRequest
                (qrequest.manager as EventQueueManager).addToQueue(qrequest.context, qrequest.event as JSONObject, qrequest.eventType)
            }
            else -> {
                val target = target as InAppController
                InAppController.a(target, target.d)
            }
        }
        return null
    }

    /**
     * Both branches acquire a statement and run it inside a transaction, marking success only if
     * it finished. finally ends the transaction and releases the statement even when
     * executeUpdateDelete throws.
     */
    private fun runDeleteInTransaction() {
        when (kind) {
            1 -> {
                val dao: HttpTransactionDao_Impl = target as HttpTransactionDao_Impl
                val _stmt: SupportSQLiteStatement = dao.d.acquire()
                dao.a.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    (target as HttpTransactionDao_Impl).a.setTransactionSuccessful()
                } finally {
                    dao.a.endTransaction()
                    dao.d.release(_stmt)
                }
            }
            else -> {
                val dataex: RecordedThrowableDao_Impl = target as RecordedThrowableDao_Impl
                val _stmt: SupportSQLiteStatement = dataex.c.acquire()
                dataex.a.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    (target as RecordedThrowableDao_Impl).a.setTransactionSuccessful()
                } finally {
                    dataex.a.endTransaction()
                    dataex.c.release(_stmt)
                }
            }
        }
    }

    private fun saveConfigToFile(): Boolean {
        return if (kind == 9) {
            try {
                val productConfigSettings: ProductConfigSettings = (target as ProductConfigSettings)
                // Copying the map means that removing fetch_min_interval_seconds leaves the stored
                // settings intact, so {a=1, fetch_min_interval_seconds=60} is written out as
                // {a=1}.
                val tk = HashMap<String, Any>(productConfigSettings.d)
                tk.remove("fetch_min_interval_seconds")
                productConfigSettings.c.writeJsonToFile(productConfigSettings.a(), "config_settings.json", JSONObject(tk))
                true
            } catch (e: Exception) {
                (target as ProductConfigSettings).a.logger
                    .verbose(ConfigLogTags.logTag((target as ProductConfigSettings).a),
                        "UpdateConfigToFile failed: " + e.localizedMessage)
                // Any Exception while building or writing the JSON is logged under the account's
                // config tag and reported as false.
                false
            }

        } else {
            // For kind 11 the target must be a Boolean, and any other type throws
            // ClassCastException.
            target as Boolean
        }

    }

    /**
     * Under the inbox lock, an existing inbox controller only leads to h.a(). Otherwise a
     * controller is built and installed first, then h.a() is called, but only when a device ID is
     * present. Without one, just an info log is written.
     */
    private fun refreshInboxController() {
        // A null target fails here with a NullPointerException.
        val controllerManager: ControllerManager? = (target as ControllerManager?)!!
        synchronized(controllerManager!!.f.inboxControllerLock) {
            if (controllerManager!!.ctInboxController != null) {
                controllerManager!!.h.a()
            } else {
                val deviceId: String? =  controllerManager!!.k.deviceID
                if (deviceId != null) {
                    controllerManager!!.setCTInboxController(CTInboxController(
                        controllerManager!!.i,
                        controllerManager!!.k.deviceID,
                            controllerManager!!.b.loadDBAdapter( controllerManager!!.j),
                        controllerManager!!.f,
                        controllerManager!!.h,
                        Utils.haveVideoPlayerSupport
                    ))
                    controllerManager!!.h.a()
                } else {
                    controllerManager!!.i.logger.info("CRITICAL : No device ID found!")
                }

            }
        }
    }


    /**
     * The tested item is ignored, so every item gets the same answer.
     */
    override fun test(t: Any): Boolean {
        return target as Boolean
    }
}

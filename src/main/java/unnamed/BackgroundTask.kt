/*
 * Runs one of four unrelated jobs, chosen by mode and fed from four untyped slots that each branch
 * casts to the types it needs. Mode 0 acquires a DRM session and reports it through a
 * SettableFuture. Mode 1 passes a refresh to cache.i and fails the node's future on error. Mode 2
 * writes one preference value, and any other mode forwards two views to JBridge.l. The casts sit
 * outside the try blocks, so a wrong type in a slot throws ClassCastException out of run.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.renderscript.RenderScript
import android.view.View
import androidx.media3.common.Format
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import com.google.common.cache.e_2
import com.google.common.cache.f_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.galsavik.jioads.util.h
import `in`.juspay.hypersdk.core.JBridge
import java.util.logging.Level

 /**
  * intArg's meaning depends on mode: the DRM mode for 0, a value passed to cache.i for 1, the
  * value type for 2 (0 string, 1 int, 2 float, 3 long, 4 boolean), and a number passed to
  * JBridge.l otherwise.
  */
 class BackgroundTask(
    private val intArg: Int,
    val mode: Int,
    val target: Any?,
    val payload: Any?,
    private val extra: Any?,
   private val extraTwo: Any?
) : Runnable {
    /**
     * Builds a mode-0 task: i becomes intArg, the helper goes in target, id in payload, the future
     * in extra and the format in extraTwo.
     */
    constructor(
        org: OfflineLicenseHelper?,
        i: Int,
        id: ByteArray?,
        oSessionFuture: SettableFuture<DrmSession>?,
        format: Format
    ):this(i,0,org,id, oSessionFuture,format)

    override fun run(){
        when(mode){
            0 ->{
                var org = target as OfflineLicenseHelper
                var id = payload as ByteArray
                var oSessionFuture = extra as SettableFuture<DrmSession>
                var format = extraTwo as Format
                val drmSessionManager = org.b
                var session: DrmSession?
                try {
                    // Looper.myLooper() is non-null only on a thread that has a looper; otherwise
                    // checkNotNull throws and the outer catch fails the future.
                    drmSessionManager.setPlayer(Assertions.checkNotNull(Looper.myLooper()), PlayerId.UNSET)
                    drmSessionManager.prepare()
                    try {
                        drmSessionManager.setMode(intArg, id)
                        session = drmSessionManager.acquireSession(
                            org.e,
                            format
                        )

                        // A null session becomes an exception here, and the inner catch handles it
                        // like any other failure.
                        oSessionFuture.set(Assertions.checkNotNull(session))
                    } catch (e: Throwable) {
                        // Releases the prepared manager before rethrowing, so a failed setMode or
                        // acquire does not leave it prepared; the outer catch then sets the error
                        // on the future.
                        drmSessionManager.release()
                        throw e
                    }
                } catch (e: Throwable) {
                    oSessionFuture.setException(e)
                }
            }
            1 -> {
                var cache = target as e_2
                var node = extra as CacheLoadingReference
                var key = payload
                var previousValueFuture = extraTwo as ListenableFuture<*>
                try{
                    cache.i(key,intArg,node,previousValueFuture)
                }catch (e:Throwable){
                    f_2.w.log(Level.WARNING, "Exception thrown during refresh", e)
                    // The error is set on the node's future as well as logged, so anything waiting
                    // on that future receives the failure.
                    node.futureValue.setException(e)
                }
            }

            2 -> {
                var context = target as Context
                var name = payload as String
                var key = extraTwo as String
                val preference = h.a.b(context,name)
                // An intArg outside 0 to 4 matches no branch, so nothing is written. Only the
                // string case accepts a null extra; the other cases cast to non-null types and
                // throw on null.
                when(intArg){
                    0 ->  preference.edit().putString(key,extra as String?).apply()
                    1  ->  preference.edit().putInt(key,extra as Int).apply()
                    2 ->  preference.edit().putFloat(key,extra as Float).apply()
                    3 -> preference.edit().putLong(key,extra as Long).apply()
                    4 ->  preference.edit().putBoolean(key,extra as Boolean).apply()
                }
            }
            else ->{
                var jBridge = target as JBridge
                val rs = payload as RenderScript
                var view = extraTwo as View
                // extra is passed as the first view and extraTwo as the second.
                JBridge.l(jBridge,rs,intArg,extra as View,view)
            }

        }
    }
}

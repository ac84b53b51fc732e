/*
 * Packs five untyped arguments and a task selector into one Runnable, so one class can carry
 * several unrelated background jobs. run() reads taskType and casts param1 to param5 to the types
 * that branch expects, and a mismatch throws ClassCastException at run time. Branch 1 reads a JSON
 * document, stores the value under kid in a shared reference and then wakes a thread waiting on a
 * condition. Branch 2 links a settable future to an input future or passes cancellation on. The
 * other branches forward their arguments unchanged to static helpers.
 */
package unnamed

import android.app.Activity
import com.affise.attribution.events.Event
import com.affise.attribution.events.OnSendFailedCallback
import com.affise.attribution.events.OnSendSuccessCallback
import com.affise.attribution.usecase.ImmediateSendToServerUseCaseImpl
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.iab.c_2
import com.galsavik.jioads.iab.`c_2$b`
import `in`.juspay.hypersdk.safe.Godel
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import kotlin.io.readText

class BackgroundTaskRunnable(
    val param1 : Any?,
    val param2 : Any?,
    val param3 : Any?,
    val param4 : Any?,
    val param5 : Any?,
    val taskType : Int,
) : Runnable{
    override fun run() {
        // Any taskType other than 0 to 3, negatives included, falls through to the else branch.
        when(taskType){
            0 -> ImmediateSendToServerUseCaseImpl.a(param1 as ImmediateSendToServerUseCaseImpl, param2 as Event, param3 as String, param4 as OnSendSuccessCallback, param5 as OnSendFailedCallback)

            1 -> {

                val openIdKeyUrl = param1 as URL
                val result = param2 as Ref.ObjectRef<String>
                val kid = param3 as String
                val lock = param4 as ReentrantLock
                val condition = param5 as Condition

                // The request is made when inputStream is first read inside the try, so a failed
                // read or a bad response ends in the catch below.
                val urlConnection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    val br = BufferedReader(InputStreamReader(urlConnection.inputStream, Charsets.UTF_8))
                    val responseStr = br.readText()
                    urlConnection.inputStream.close()
                    val jsonObject = JSONObject(responseStr)
                    // A missing kid does not throw here, because optString yields a default value
                    // rather than failing.
                    result.element = jsonObject.optString(kid)
                } catch (e : Exception){
                    // a failed lookup leaves the result unset
                } finally {
                    // The signal is sent in finally, so a waiting thread wakes whether the lookup
                    // succeeded or failed. signal() may only be called while the lock is held,
                    // which withLock provides.
                    urlConnection.disconnect()
                    lock.withLock {
                        condition.signal()
                    }
                }
            }

            2 -> {

                val add = param1 as FutureSource
                val fSource = param2 as SettableFuture<Any?>
                val futureInput = param3 as ListenableFuture<*>
                val sourceInput = param4 as ListenableFuture<*>
                val curRunState = param5 as RunStateReference
                // If add is already done, fSource takes on futureInput's outcome. Otherwise a
                // cancelled sourceInput is passed to add only once: compareAndSet from NOT_RUN to
                // CANCELLED lets a single run win, and a run that finds the state already changed
                // returns without cancelling.
                if (add.isDone) {
                    fSource.setFuture(futureInput)
                } else if (sourceInput.isCancelled) {
                    if (!curRunState.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
                        return
                    }
                    add.cancel(false)
                }
            }

            // Passes both reference holders, the ad view and the ad type on unchanged.
            3 -> `c_2$b`.b(param1 as Ref.ObjectRef<*>, param2 as c_2, param3 as JioAdView.AD_TYPE, param4 as JioAdView, param5 as Ref.ObjectRef<*>)

            else -> Godel.b(param1 as Godel, param2 as Activity, param3 as String, param4 as String, param5 as String)
        }
    }
}

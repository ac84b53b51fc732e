package unnamed

import android.net.Uri
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.utils.UPIUtil
import com.vallelia.ajio.payment.viewholder.EMIUtil
import com.vallelia.ajio.pdp.fragment.PDPVideoPlayerFullScreenFragment
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterRatingsFragment
import com.vallelia.ajio.pdprefresh.holders.PDPDiscoverBrandHolder
import com.vallelia.ajio.pdprefresh.holders.PDPStylingIdeasVideoHolder
import com.vallelia.ajio.pdprefresh.holders.PDPVideoKYPHolder
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment
import com.vallelia.ajio.plp.fragment.LuxeProductListFragment
import com.vallelia.ajio.rto.ui.OrderRtoBottomSheet
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.user.AppliedFacetValue
import com.vallelia.ajio.services.entity.BannerAdData
import com.vallelia.ajio.stl.fragment.ShopTheLookFragment
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.share.ShareFileListener
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.http.percentEncode
import io.ktor.util.Attributes
import io.ktor.util.rootCause
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteChannelSequentialBase
import io.ktor.utils.io.ByteChannelSequentialJVM
import io.ktor.utils.io.jvm.javaio.BlockingAdapter
import io.ktor.utils.io.unwrapCancellationException
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import okhttp3.Call
import okhttp3.ResponseBody

/**
 * One class serves many call sites. The id picks the branch and the type target is cast to, so a
 * mismatched pair fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
public class CallbackLambda(val target: Any?, val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

   /**
    * Serves ids 10 and 12. Id 10 treats null as false, while id 12 throws on null.
    */
   fun onBooleanChanged(value: Boolean?) {
      when (id) {
         10 -> if (value == true) {
            (target as OrderRtoBottomSheet).layoutReason?.visible()
         } else {
            (target as OrderRtoBottomSheet).layoutReason?.gone()
         }
         else -> if (value!!) {
            (target as ShopTheLookFragment).hideUiOnLongPress()
         } else {
            (target as ShopTheLookFragment).resumeVideoWithUI()
         }
      }
   }

   /**
    * Every branch needs a non-null duration.
    */
   fun onDurationTick(duration: Long?) {
      when (id) {
         2 -> (target as PDPVideoPlayerFullScreenFragment).txtDuration.text = AjioVideoUtil.calculateTimeLeft(duration!!)
         4 -> (target as PDPDiscoverBrandHolder).txtDuration.text = AjioVideoUtil.calculateTimeLeft(duration!!)
         5 -> (target as PDPStylingIdeasVideoHolder).txtDuration.text = AjioVideoUtil.calculateTimeLeft(duration!!)
         else -> (target as PDPVideoKYPHolder).txtDuration.text = AjioVideoUtil.calculateTimeLeft(duration!!)
      }
   }

   /**
    * Most branches return Unit. Id 7 returns a Boolean, id 11 returns the query string, and id 19
    * returns a Throwable.
    */
   override fun invoke(p1: Any?): Any? {
      return when (id) {
         0 -> {
            val data = p1 as PriceValidationData
            (target as UPIUtil).handlePriceCalculateResult(data)
            Unit
         }
         1 -> {
            (target as EMIUtil).handleFetchEmiPlans(p1 as DataCallback<*>?)
            Unit
         }
         2, 4, 5, 6 -> {
            onDurationTick(p1 as Long?)
            Unit
         }
         3 -> {
            (target as SortFilterRatingsFragment).viewModel.updateFilterList(p1 as List<Nothing>)
            Unit
         }
         7 -> {
            val value = p1 as AppliedFacetValue
            // The result is true when the applied facet's code equals target's code. A null
            // facetValue compares that code against null.
            val code = (target as FacetValue).code
            val facetValue = value.facetValue
            code == facetValue?.code
         }
         8 -> {
            val text = p1 as String?
            if (text.isNullOrEmpty()) {
               (target as NewPlpFilterFragment).updateSelectedFacets(text!!)
            }
            Unit
         }
         9 -> {
            (target as LuxeProductListFragment).onBannerAdClick(p1 as BannerAdData?)
            Unit
         }
         10, 12 -> {
            onBooleanChanged(p1 as Boolean?)
            Unit
         }
         11 -> {
            val event = p1 as TextViewTextChangeEvent
            val refresh = target as SearchFragmentRefresh
            // The raw text is stored first, then read back as the result.
            refresh.query = event.text().toString()
            refresh.query
         }
         13 -> {
            (target as ShareFileListener).onImageBitmapLoad(p1 as Uri?)
            Unit
         }
         15 -> {
            // installs the plugin on the client and records it among the installed plugins
            val client = p1 as HttpClient
            // The installed-plugins attributes are created on the first install and reused by
            // later ones.
            val attributes: Attributes = client.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, NoArgLambdas.newAttributes)
            val configurations = client.config.pluginConfigurations
            val plugin = target as HttpClientPlugin<Any, Any>
            // Throws if the client config holds no entry for this plugin's key.
            val config = configurations[plugin.key]!!
            val prepared = plugin.prepare(config as Any.() -> Unit)
            plugin.install(prepared, client)
            // This is recorded only after install returns, so a plugin whose install throws is not
            // listed.
            attributes.put(plugin.key, prepared)
            Unit
         }
         19 -> {
            // A root cause of java.net.SocketTimeoutException is wrapped in ktor's
            // SocketTimeoutException carrying the request. Any other cause, including null, is
            // returned unchanged.
            val cause = p1 as Throwable?
            if (cause?.rootCause is java.net.SocketTimeoutException) SocketTimeoutException(target as HttpRequestData, cause) else cause
         }
         23 -> {
            // toByte keeps the low 8 bits, so 256 becomes 0 and 255 becomes -1.
            val byteValue = (p1 as Number).toByte()
            (target as StringBuilder).append(byteValue.percentEncode())
            Unit
         }
         24 -> {
            (target as ByteChannelSequentialBase).afterRead((p1 as Number).toInt())
            Unit
         }
         else -> {
            // Ids with no branch above are treated as completion handlers taking a Throwable.
            invoke(p1 as Throwable?)
            Unit
         }
      }
   }

   /**
    * Ids not listed here fall through to completing a CompletableFuture.
    */
   fun invoke(cause: Throwable?) {
      when (id) {
         // The engine is cancelled only on failure. Normal completion leaves it running.
         14 -> if (cause != null) {
            (target as HttpClient).engine.cancel()
         }
         16 -> (target as HttpClientEngine).close()
         17 -> (target as ResponseBody?)?.close()
         18 -> (target as Call).cancel()
         20 -> (target as DisposableHandle).dispose()
         21 -> {
            // The request's job ends the way the caller ended: normally on null, otherwise with
            // the cause.
            val job = (target as HttpRequestBuilder).executionContext as CompletableJob
            if (cause == null) {
               job.complete()
            } else {
               job.completeExceptionally(cause)
            }
         }
         22 -> if (cause != null) {
            (target as CompletableDeferred<Unit>).completeExceptionally(cause)
         } else {
            (target as CompletableDeferred<Unit>).complete(Unit)
         }
         25 -> {
            val channel = target as ByteChannelSequentialJVM
            // The job is detached before any cancellation, so the channel no longer points at a
            // finished job.
            channel.attachedJob = null
            if (cause != null) {
               // Unwrapping lets the channel see the underlying cause rather than a cancellation
               // wrapper.
               channel.cancel(cause.unwrapCancellationException())
            }
         }
         26 -> (target as ByteChannel).close(cause)
         // Only failure resumes end. Normal completion leaves it untouched.
         27 -> if (cause != null) {
            (target as BlockingAdapter).end.resumeWith(Result.failure(cause))
         }
         28 -> {
            // cancel every channel, collecting failures and rethrowing the first one
            var error: Throwable? = null
            // A failing channel does not stop the rest from being cancelled.
            for (channel in target as Array<ReceiveChannel<*>>) {
               try {
                  channel.cancelConsumed(cause)
               } catch (e: Throwable) {
                  if (error == null) {
                     error = e
                  } else {
                     error.addSuppressed(e)
                  }
               }
            }

            if (error != null) {
               throw error
            }
         }
         else -> if (cause == null) {
            (target as CompletableFuture<Unit>).complete(Unit)
         } else {
            (target as CompletableFuture<Unit>).completeExceptionally(cause)
         }
      }
   }
}

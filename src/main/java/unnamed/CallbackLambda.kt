/*
 * Wraps many single-argument callbacks in one object: the integer id chosen at construction
 * decides how target and the argument are cast and which target method runs. invoke is the entry
 * point. Ids 2, 4, 5 and 6 go through onDurationTick, and ids 10 and 12 go through
 * onBooleanChanged; both helpers switch on the same id again. Any id that invoke does not match is
 * passed to the Throwable overload, which completes a CompletableFuture.
 */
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
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda

/**
 * The casts to generic types, such as List<Nothing> and CompletableFuture<Unit>, cannot be checked
 * at runtime.
 */
@Suppress("UNCHECKED_CAST")
public class CallbackLambda(val target: Any?, val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

   /**
    * Id 10 treats null as false and so hides layoutReason. Any other id, in practice 12, uses !!
    * and throws on null.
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
    * Every branch formats the value with calculateTimeLeft and throws on a null duration. Id 6,
    * and any unlisted id, lands on PDPVideoKYPHolder.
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
    * Most branches return Unit. Id 7 returns a Boolean and id 11 returns the query string.
    */
   override fun invoke(p1: Any?): Any? {
      // Each branch casts target and p1 to the types its id expects, so pairing an id with the
      // wrong target throws ClassCastException.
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
         // The result is a Boolean test. A null facetValue makes the right side null, so it is
         // true only if the target's code is also null.
         7 -> {
            val value = p1 as AppliedFacetValue
            val code = (target as FacetValue).code
            val facetValue = value.facetValue
            code == facetValue?.code
         }
         // Null or empty text is skipped. The !! below cannot throw because isNullOrEmpty has
         // already ruled out null.
         8 -> {
            val text = p1 as String?
            if (!text.isNullOrEmpty()) {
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
         // The new text is stored in query, and that stored value is returned to the caller.
         11 -> {
            val event = p1 as TextViewTextChangeEvent
            val refresh = target as SearchFragmentRefresh
            refresh.query = event.text().toString()
            refresh.query
         }
         13 -> {
            (target as ShareFileListener).onImageBitmapLoad(p1 as Uri?)
            Unit
         }
         // kinds 15, 19, 23, 24: Ktor client internals; the library runs its own copy
         else -> {
            // Any unmatched id treats p1 as a Throwable or null; any other argument type throws
            // ClassCastException here.
            invoke(p1 as Throwable?)
            Unit
         }
      }
   }

   /**
    * A null cause completes the future normally with Unit, and a non-null cause completes it
    * exceptionally, so the target must be a CompletableFuture.
    */
   fun invoke(cause: Throwable?) {
      when (id) {
         // kinds 14, 16, 17, 18, 20, 21, 22, 25, 26, 27, 28: Ktor, OkHttp and kotlinx.coroutines internals; the library runs its own copy
         else -> if (cause == null) {
            (target as CompletableFuture<Unit>).complete(Unit)
         } else {
            (target as CompletableFuture<Unit>).completeExceptionally(cause)
         }
      }
   }
}

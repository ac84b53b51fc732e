/*
 * A single FlowCollector whose kind picks how each emission is handled, with owner and argument
 * cast to the types that branch needs. The branches animate an Offset, load paging data on a
 * viewport hint, apply a page event to a differ, record onboarding banner views, or publish search
 * suggestions.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.paging.GenerationalViewportHint
import androidx.paging.LOGGER
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingData
import androidx.paging.PagingDataDiffer
import androidx.paging.t0

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.ui.composable.onboarding.getBannerId
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.search.data.SearchViewModel
import com.vallelia.ajio.services.data.SuggestionList

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlowCollector(
    private val owner: Any?,
    private val argument: Any?,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val value2 = value as Offset
                val animatable = owner as Animatable<Offset, *>
                // Animates only when both offsets are specified and y changes; launch returns at
                // once, so collection keeps going. From current (0, 10) to (5, 10) y is equal, so
                // it snaps.
                if (animatable.value.isSpecified && value2.isSpecified && animatable.value.y != value2.y) {
                    (argument as CoroutineScope).launch(block = OffsetAnimationSuspend(animatable, value2))
                } else {
                    animatable.snapTo(value2)
                }
            }
            1 -> {
                val hint = value as GenerationalViewportHint
                (owner as PageFetcherSnapshot<*, *>).doLoad(argument as LoadType, hint)
            }
            2 -> {
                val event = value as PageEvent<*>
                val logger = LOGGER
                // Logs each event only when a logger exists and accepts level 2.
                if (logger != null && logger.isLoggable(2)) {
                    logger.log(2, "Collected $event", null)
                }
                val differ = owner as PagingDataDiffer<*>
                // emit suspends until the t0 block built from the event, differ and PagingData
                // finishes on differ.mainContext, so events are handled one at a time.
                withContext(differ.mainContext, t0(event, differ, argument as PagingData<*>, null))
            }
            3 -> {
                val intValue = (value as Number).toInt()
                val fleekViewModel = owner as FleekViewModel
                // getOrNull means an out-of-range index does nothing, and setting the flag to true
                // reports each index at most once while it stays true.
                if (fleekViewModel.getFleekOnBoardingGAItem().getOrNull(intValue) == false) {
                    fleekViewModel.getFleekOnBoardingGAItem().set(intValue, true)
                    // For index 2 the content string is "0|2"; the banner comes from the pager's
                    // current page, not from this index.
                    val str = "0|$intValue"
                    val str2 = fleekViewModel.onBoardingImages.getOrNull((argument as PagerState).currentPage)
                    val bannerId = getBannerId(str2 ?: "")
                    FleekGAUtils.pushSelectContentEventForFleekIngress("onboarding screen", bannerId, "fleek_onboarding_banner", bannerId, str, false)
                }
            }
            else -> {
                val dataCallback = value as DataCallback
                val suggestionList = dataCallback.getData() as SuggestionList?
                if (suggestionList != null && !suggestionList.getSuggestions().isNullOrEmpty()) {
                    (owner as SearchViewModel).setHighlightedText(dataCallback, argument as String)
                } else {
                    (owner as SearchViewModel).getSearchLiveData().setValue(dataCallback)
                }
            }
        }
    }
}

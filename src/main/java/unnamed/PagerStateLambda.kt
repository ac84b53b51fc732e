/*
 * Works out one pager value per variant from the shared PagerState and boxes it as Object. Each
 * call reads the current state again, so nothing is cached.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

// The variant selects which pager value this block computes.
internal class PagerStateLambda(private val pagerState: PagerState, private val variant: Int) :
    Function0<Object> {


    override fun invoke(): Object {
        when (variant) {
            0 -> {
                return pagerState.isScrollInProgress as Object
            }

            1 -> {
                // If pagerState.c() yields nothing, the initial page is used instead.
                val currentPageLayoutInfo: LazyListItemInfo? = pagerState.c()
                return (currentPageLayoutInfo?.index ?: pagerState.initialPage) as Object
            }

            2 -> {
                var calculateCurrentOffsetForPage: Int = 0
                val currentPageLayoutInfo: LazyListItemInfo? = pagerState.c()
                if (currentPageLayoutInfo != null) {
                    calculateCurrentOffsetForPage = currentPageLayoutInfo.offset
                }
                // A zero page space would divide by zero, so the initial offset fraction is
                // returned then. Otherwise, for example, an offset of -150 over a space of 600
                // gives 0.25, and the result is clamped to the range -0.5 to 0.5.
                return (if (pagerState.pageAvailableSpace.toFloat() == 0.0f) pagerState.initialPageOffsetFraction else (
                        (-calculateCurrentOffsetForPage.toFloat() / pagerState.pageAvailableSpace) as Float).coerceIn(
                    -0.5f,
                    0.5f
                )) as Object
            }

            3 -> {
                // With no pages this returns 0 without calling b.
                return (if (pagerState.pageCount == 0) 0 else pagerState.b(pagerState.settledPageState)) as Object
            }

            4 -> {
                // If no scroll is running, the current page is used. Next comes the animation
                // target, if one is set. With no snap distance left, the page moves one step in
                // the offset's direction only when the offset reaches the threshold. Otherwise,
                // for example, a remaining offset of 1300 over a space of 600 rounds to 2 pages
                // ahead.
                return pagerState.b(
                    if (!pagerState.isScrollInProgress) pagerState.currentPage else if (pagerState.animationTargetPage != -1) pagerState.animationTargetPage else if (pagerState.snapRemainingScrollOffset == 0.0f) if (abs(
                            pagerState.currentPageOffsetFraction
                        ) >= abs(pagerState.positionThresholdFraction)
                    ) pagerState.currentPage + sign(pagerState.currentPageOffsetFraction).toInt() else pagerState.currentPage else pagerState.currentPage + (pagerState.snapRemainingScrollOffset / pagerState.pageAvailableSpace).roundToInt()
                ) as Object
            }

            5 -> {
                return pagerState.currentPage as Object
            }
        }
        // Variants not listed fall back to the current page, the same as variant 5.
        return pagerState.currentPage as Object
    }
}

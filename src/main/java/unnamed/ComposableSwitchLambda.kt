/*
 * Packages one index-driven dispatch as a two-argument function object. invoke(p1, p2) is the
 * entry point: index 15 reads the arguments as a banner name and position and sends an analytics
 * event, while every other index casts them to a Composer and a flag integer and forwards them to
 * the typed invoke. That overload builds a composable body that picks one screen piece by index
 * and calls it with flags derived from argument. Both fields are set at construction, so a given
 * instance always takes the same branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.activity.compose.ReportDrawn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import com.vallelia.ajio.bonanza.composable.benefits.CouponBonanzaEndedCard
import com.vallelia.ajio.bonanza.composable.benefits.CouponImageBox
import com.vallelia.ajio.bonanza.composable.benefits.CouponText
import com.vallelia.ajio.bonanza.composable.main.ShowLoadingAnimation
import com.vallelia.ajio.fleek.ui.common.NotConfiguredErrorRouteComposable
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.BrandPageShimmer
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.ShimmerContentComponent
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.ShimmerHeaderComponent
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.ShimmerStories
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.CheckForKeyboardOpen
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.CardShimmer
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.ExploreBrandsShimmer
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.RowItemShimmer
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.TitleShimmer
import com.vallelia.ajio.fleek.ui.composable.home.feed.SeenPostDividerWidget
import com.vallelia.ajio.fleek.ui.composable.home.feed.shimmer.FeedShimmer
import com.vallelia.ajio.fleek.ui.composable.home.feed.shimmer.ShimmerFeedComponent
import com.vallelia.ajio.fleek.ui.composable.home.feed.shimmer.ShimmerStories as FeedShimmerStories
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.home.category.revamp.compose.composable.ShimmerAnimation
import com.vallelia.ajio.home.category.revamp.compose.composable.ShowShimmerView
import com.vallelia.ajio.home.category.revamp.compose.composable.ShimmerAnimationLuxe
import com.vallelia.ajio.home.category.revamp.compose.composable.ShimmerItemLuxe
import com.vallelia.ajio.home.category.revamp.compose.composable.ShowLuxeShimmerView
import com.vallelia.ajio.pdprefresh.compose.shimmer.ShimmerView
import com.vallelia.ajio.pdprefresh.compose.sortfilter.RoundedCornerCheckBox
import kotlin.jvm.internal.Lambda

/**
 * Shared two-argument lambda: the index picks which composable is recomposed;
 * index 15 instead reports a theme-based banner selection to analytics.
 */
class ComposableSwitchLambda(@JvmField val argument: Int, @JvmField val index: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Callers must pass arguments that match the index, (String?, Number) for 15 and (Composer,
     * Number) otherwise, or the casts below throw; either branch yields Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        15 -> {
            // The name may be null: it is replaced by an empty string for the first and third
            // event arguments but passed unchanged to concat.
            val name = p1 as String?
            val position = (p2 as Number).toInt()
            // The last argument joins argument and position with a bar, so argument 3 and position
            // 7 give "3|7".
            FleekGAUtils.pushSelectContentEventForFleek(
                name ?: "",
                AnalyticsHelper.concat("fleek_insert_banner_themebased_", name),
                name ?: "",
                "$argument|$position"
            )
            Unit
        }
        else -> invoke(p1 as Composer, (p2 as Number).toInt())
    }

    /**
     * changed is accepted to fit the Composer-and-flags shape but is not read; the flags passed to
     * the body come from argument instead.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Copied into locals so the body lambda closes over these values.
        val index = this.index
        val argument = this.argument
        // Indices 0 to 25 map to one composable each except 15, which invoke(p1, p2) handles
        // itself; 15, negative values and anything above 25 all fall through to
        // RoundedCornerCheckBox.
        val body: @Composable () -> Unit = { when (index) {
            0 -> ReportDrawn(
            )
            1 -> CouponBonanzaEndedCard(
            )
            2 -> CouponImageBox(
            )
            3 -> CouponText(
            )
            4 -> ShowLoadingAnimation(
            )
            5 -> NotConfiguredErrorRouteComposable(
            )
            6 -> BrandPageShimmer(
            )
            7 -> ShimmerContentComponent(
            )
            8 -> ShimmerHeaderComponent(
            )
            9 -> ShimmerStories(
            )
            10 -> CheckForKeyboardOpen(
            )
            11 -> CardShimmer(
            )
            12 -> ExploreBrandsShimmer(
            )
            13 -> RowItemShimmer(
            )
            14 -> TitleShimmer(
            )
            16 -> SeenPostDividerWidget(
            )
            17 -> FeedShimmer(
            )
            18 -> ShimmerFeedComponent(
            )
            19 -> FeedShimmerStories(
            )
            20 -> ShimmerAnimation(
            )
            21 -> ShowShimmerView(
            )
            22 -> ShimmerAnimationLuxe(
            )
            23 -> ShimmerItemLuxe(
            )
            24 -> ShowLuxeShimmerView(
            )
            25 -> ShimmerView(
            )
            else -> RoundedCornerCheckBox(
            )
        } }
        // The cast lets the body run with an explicit composer and flag word. The flags are
        // argument with bit 0 set, so argument 4 becomes 5, and every index except 0 also passes
        // them through updateChangedFlags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, if (index == 0) argument or 1 else updateChangedFlags(argument or 1))
    }
}

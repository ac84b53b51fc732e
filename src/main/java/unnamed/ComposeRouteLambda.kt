/*
 * Packs many small callbacks into one two-argument function type and picks the behavior from the
 * integer kind given at construction. Kinds 0 and 3 take an index and a Subcomponent and go to
 * handleSubcomponent. There, kind 0 launches an impression job in a coroutine scope, and any other
 * kind builds and fires the impression data itself. Every other kind treats the two arguments as a
 * Composer and a changed mask, then calls one composable with target and arg cast to that kind's
 * parameter types. The caller must store target and arg in exactly the types its kind later casts
 * to, or invoke throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.ComposeFlags.updateChangedFlags
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.MiniPLPProductImage
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.BrandsItem
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.home.category.model.CategoryNavigation
import com.vallelia.ajio.home.category.revamp.compose.composable.LoadAjioSwitchStoreBanner
import com.vallelia.ajio.home.category.revamp.compose.composable.LoadLuxeSwitchStoreBanner
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryL2
import com.vallelia.ajio.home.category.revamp.compose.composable.ShowAjioL3ExpandedView
import com.vallelia.ajio.home.category.revamp.compose.composable.ShowAjioL4ExpandedView
import com.vallelia.ajio.home.category.revamp.compose.composable.ShowCategoryUi
import com.vallelia.ajio.home.category.revamp.compose.composable.ShowLuxeCategoryUi
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.myaccount.order.compose.composable.main.DownloadInvoiceBottomSheetView
import com.vallelia.ajio.myaccount.order.compose.composable.main.trackViewReturnDetailsButton
import com.vallelia.ajio.myaccount.order.compose.composable.utils.CustomCenteredSheetView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.composables.GiftWIthProductsData
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterBottomBar
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortReviewItemsBottomContent
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.fleek.explore_brands.ResourceOwner
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ComposeRouteLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in both invoke overloads and in handleSubcomponent; it is fixed for the
     * life of the object.
     */
    private val kind: Int
    /**
     * For impression kinds this becomes the first half of creativeSlot; for composable kinds it is
     * ORed with 1 and passed through updateChangedFlags as the callee's mask.
     */
    private val slotIndex: Int
    private val target: Any?
    private val arg: Any?

    constructor(target: Any?, slotIndex: Int, viewModel: ViewModel, kind: Int) {
        // Used where the second value is a view model; note that slotIndex comes second here but
        // third in the other constructor.
        this.kind = kind
        this.target = target
        this.slotIndex = slotIndex
        this.arg = viewModel
    }

    /**
     * General form: arg may be any value, such as a callback, a string or a list, as long as it
     * matches the cast of the chosen kind.
     */
    constructor(target: Any?, arg: Any?, slotIndex: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg = arg
        this.slotIndex = slotIndex
    }

    /**
     * Gets the position i of one feed item and reports its impression; kind 0 hands the work to a
     * coroutine and returns before it runs.
     */
    fun handleSubcomponent(i: Int, subcomponent: Subcomponent) {
        when (kind) {
            0 -> {
                (target as CoroutineScope).launch(
                    block = FleekStoryImpressionJob(subcomponent, slotIndex, i, arg as FleekViewModel, null)
                )
            }
            else -> {
                // Builds the impression record synchronously on the caller's thread, then hands it
                // to the view model in one call.
                val fleekImpressionData = FleekImpressionData()
                val component = target as Component
                fleekImpressionData.itemId = component.postId
                // If subComponentsOwner or its name is null, the string template inserts the text
                // "null".
                fleekImpressionData.itemName =
                    "fleek_post_" + component.subComponentsOwner?.name
                // Turns the content type into a short tag, e.g. "MEDIA_WITH_RESOURCES" gives
                // "cont+product"; an unknown or null type gives an empty tag, leaving "unseen -  -
                // …".
                val contentTypeStr = when (component.contentType) {
                    "MEDIA-ONLY", "MEDIA_ONLY" -> "cont"
                    "MEDIA_WITH_RESOURCES" -> {
                        "cont+product"
                    }
                    "RESOURCE_ONLY" -> "product"
                    else -> ""
                }
                // Only an explicit true counts; a null owner or a null flag both yield
                // "non-follower".
                val isFollowingStr = if (subcomponent.resourceOwner?.isFollowing == true) {
                    "follow"
                } else "non-follower"
                val likedUnlikedStr = if (subcomponent.isLiked) {
                    "like"
                } else "not-liked"
                // E.g. a followed, liked media-only post whose first media type prints as IMAGE
                // gives "unseen - cont - follow - like - IMAGE"; with no media the last part is
                // "null".
                fleekImpressionData.creativeName =
                    "unseen - $contentTypeStr - $isFollowingStr - $likedUnlikedStr - ${subcomponent.postMedia?.firstOrNull()?.type}"
                // E.g. slotIndex 2 and item 5 give "2|5".
                fleekImpressionData.creativeSlot = "$slotIndex|$i"
                (arg as FleekViewModel).fireFeedImpressionData(fleekImpressionData)
            }
        }
    }

    /**
     * Kinds 0 and 3 both reach handleSubcomponent, which branches on kind again; every other kind
     * is treated as a composable call, so p2 must then be a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val i: Int = p1 as Int
                handleSubcomponent(i, p2 as Subcomponent)
            }
            3 -> {
                val i2: Int = p1 as Int
                handleSubcomponent(i2, p2 as Subcomponent)
            }
            else -> invoke(p1 as Composer, (p2 as Number).toInt())
        }
        // Unit is returned for every kind, as the callback result.
        return Unit
    }

    /**
     * Only kind 15 reads changed; the other kinds ignore it and derive the callee's mask from
     * slotIndex.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // Kinds 1 to 14 and the default all follow one pattern: target is the first
                // parameter, arg the second, and each forwards the composer.
                MiniPLPProductImage(
                    target as Product,
                    arg as (Any?, Any?) -> Unit,
                    composer,
                    updateChangedFlags(slotIndex or 1)
                )
            }
            2 -> {
                BrandsItem(
                    target as ResourceOwner,
                    arg as (ResourceOwner?) -> Unit,
                    composer,
                    updateChangedFlags(slotIndex or 1)
                )
            }
            4 -> LoadAjioSwitchStoreBanner(target as String, arg as AjioCategoryViewModel, composer, updateChangedFlags(slotIndex or 1))
            5 -> ShowCategoryUi(target as NavHostController, arg as AjioCategoryViewModel, composer, updateChangedFlags(slotIndex or 1))
            6 -> ShowAjioL3ExpandedView(target as AjioCategoryViewModel, arg as CMSNavigation, composer, updateChangedFlags(slotIndex or 1))
            7 -> ShowAjioL4ExpandedView(target as AjioCategoryViewModel, arg as CategoryNavigation, composer, updateChangedFlags(slotIndex or 1))
            8 -> LoadLuxeSwitchStoreBanner(target as String, arg as LuxeCategoryViewModel, composer, updateChangedFlags(slotIndex or 1))
            9 -> ShowLuxeCategoryUi(target as NavController, arg as LuxeCategoryViewModel, composer, updateChangedFlags(slotIndex or 1))
            10 -> LuxeCategoryL2(target as CMSNavigation, arg as (CategoryNavigation?) -> Unit, composer, updateChangedFlags(slotIndex or 1))
            11 -> DownloadInvoiceBottomSheetView(target as CartOrder, arg as () -> Unit, composer, updateChangedFlags(slotIndex or 1))
            12 -> trackViewReturnDetailsButton(target as NewOrderDetailsViewModel, arg as ReturnRequest, composer, updateChangedFlags(slotIndex or 1))
            13 -> CustomCenteredSheetView(target as () -> Unit, arg as (() -> Unit, () -> Unit) -> Unit, composer, updateChangedFlags(slotIndex or 1))
            14 -> GiftWIthProductsData(target as List<Product>, arg as String, composer, updateChangedFlags(slotIndex or 1))
            15 -> {
                // Skips the body only when the bits under mask 0xb equal 2 and the composer allows
                // skipping; e.g. changed 6 gives 6 and 0xb = 2 and may skip, changed 3 gives 3 and
                // never skips.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tracing is optional; the start here must be paired with the end after the
                    // bar is composed.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2095787801,
                            changed,
                            -1,
                            "com.vallelia.ajio.pdprefresh.compose.ReviewCompleteRatings.<anonymous> (CustomerAllReviews.kt:65)"
                        )
                    }
                    val function = target as (Boolean) -> Unit
                    // Both bar actions are remembered as long as the callback stays the same
                    composer.startReplaceableGroup(1157296644)
                    val sortChanged = composer.changed(function)
                    var sortAction = composer.rememberedValue()
                    if (sortChanged || sortAction == Composer.Empty) {
                        // Kinds 5 and 6 build two different actions over the same Boolean
                        // callback; the action is rebuilt only when the callback changes or the
                        // slot is still empty.
                        sortAction = DispatchingAction(5, function)
                        composer.updateRememberedValue(sortAction)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1157296644)
                    val filterChanged = composer.changed(function)
                    var filterAction = composer.rememberedValue()
                    if (filterChanged || filterAction == Composer.Empty) {
                        filterAction = DispatchingAction(6, function)
                        composer.updateRememberedValue(filterAction)
                    }
                    composer.endReplaceableGroup()
                    // The filter state is read from the review view model on each composition, and
                    // the bar gets a changed mask of 0.
                    SortFilterBottomBar(
                        sortAction as () -> Unit,
                        filterAction as () -> Unit,
                        (arg as CustomerReviewViewModel).filterApplied,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> SortReviewItemsBottomContent(target as CustomerReviewViewModel, arg as () -> Unit, composer, updateChangedFlags(slotIndex or 1))
        }
    }
}

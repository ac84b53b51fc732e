/*
 * Works as one function object that, by its kind tag, either registers navigation destinations on
 * a NavGraphBuilder or appends rows to a LazyListScope. Each secondary constructor packs its
 * arguments into six untyped slots plus flags. invoke casts the receiver and those slots back to
 * the types its branch expects. What a slot holds depends on kind, and flags is never inspected
 * here, only forwarded to the content objects built.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import com.google.accompanist.systemuicontroller.SystemUiController
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.compose.ComposableSingletonsCustomerAllReviews
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener

// A compiled composable lambda handed on as the composable function type it implements.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T

/**
 * Kind 0 builds the Fleek navigation graph, kind 1 fills the customer reviews list.
 */
internal class HomeScreenBuilder private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val flags: Int,
    private val fourth: Any,
    private val fifth: Any,
    private val sixth: Any
) : (Any) -> Unit {

    /**
     * Reviews form: kind 1, with items in first, provider in second, listener in third, onAction
     * in fourth, onReviewAction in fifth and reviewViewModel in sixth.
     */
    constructor(
        items: LazyPagingItems<*>,
        provider: PDPInfoProvider,
        listener: RateReviewClickListener,
        flags: Int,
        onAction: () -> Unit,
        onReviewAction: Function3<*, *, *, *>,
        reviewViewModel: CustomerReviewViewModel
    ) : this(1, items, provider, listener, flags, onAction, onReviewAction, reviewViewModel)

    /**
     * Graph form: kind 0, with navController in fourth, fragmentManager in fifth and content in
     * sixth, so slot order differs from parameter order.
     */
    constructor(
        systemUiController: SystemUiController,
        fleekViewModel: FleekViewModel,
        sharedFleekViewModel: SharedFleekViewModel,
        navController: NavHostController,
        fragmentManager: FragmentManager,
        content: @Composable () -> Unit,
        flags: Int
    ) : this(0, systemUiController, fleekViewModel, sharedFleekViewModel, flags, navController, fragmentManager, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any) {
        // Only kind 0 builds the graph, and any other value takes the reviews branch. A receiver
        // of the wrong type throws ClassCastException at its cast.
        when (kind) {
            0 -> {
                val builder = receiver as NavGraphBuilder
                val systemUiController = first as SystemUiController
                val fleekViewModel = second as FleekViewModel

                // switch-store-route and not-configured both use FleekNavGraphComposable and
                // differ only in its third argument, 0 here and 1 below.
                builder.composable("switch-store-route", content = { FleekNavGraphComposable(systemUiController, fleekViewModel, 0).composeScreen(it) })

                val sharedFleekViewModel = third as SharedFleekViewModel
                val navController = fourth as NavHostController
                // postId is a nullable string query argument, but the content lambda ignores its
                // back stack entry, so postId is not handed to FeedRoute from here.
                builder.composable(
                    "feed?postId={postId}", listOf(
                        navArgument("postId") {
                            type = NavType.StringType
                            nullable = true
                        },
                    ),
                ) {
                    FeedRoute(systemUiController, fleekViewModel, sharedFleekViewModel, navController,)
                }

                builder.composable(
                    "explore-brands"
                ) {
                    ExploreBrandsScreen(systemUiController, fleekViewModel, navController)
                }
                val fragmentManager = fifth as FragmentManager
                val content = sixth as @Composable () -> Unit
                // Unlike the other routes, account gets a NavRouteContent object as its content,
                // built from flags, the fragment manager and the content slot.
                builder.composable(
                    "account",
                    content = NavRouteContent(flags, 3, systemUiController, fleekViewModel, fragmentManager, content)
                )
                builder.composable("not-configured", content = { FleekNavGraphComposable(systemUiController, fleekViewModel, 1).composeScreen(it) })
            }
            else -> {
                // Rows are appended in fixed order: header, three static rows, action row, two
                // more static rows, then the empty row or one row per review, then loading rows.
                val scope = receiver as LazyListScope
                val provider = second as PDPInfoProvider
                val listener = third as RateReviewClickListener
                scope.item(content = ReviewsHeaderItem(provider, listener, flags, 3))
                val singletons = ComposableSingletonsCustomerAllReviews
                scope.item(content = singletons.lambda_2.castTo())
                scope.item(content = singletons.lambda_3.castTo())
                scope.item(content = singletons.lambda_4.castTo())
                val onAction = fourth as () -> Unit
                val onReviewAction = fifth as Function3<*, *, *, *>
                // onReviewAction is shared by the action row and every review row.
                scope.item(content = ReviewsActionItem(provider, onAction, onReviewAction, flags))
                scope.item(content = singletons.lambda_5.castTo())
                scope.item(content = singletons.lambda_6.castTo())
                val items = first as LazyPagingItems<Any>
                // The empty row appears only when refresh finished as NotLoading with zero items.
                // While refresh is Loading or Error, the else branch runs and itemsIndexed adds no
                // rows for zero items.
                if (items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0) {
                    scope.item(content = singletons.lambda_7.castTo())
                } else {
                    val reviewViewModel = sixth as CustomerReviewViewModel
                    scope.itemsIndexed(
                        items,
                        itemContent = ReviewListItem(provider, onReviewAction, flags, reviewViewModel, listener)
                    )
                }
                // With refresh Loading and 0 items so far, these two rows directly follow the two
                // static rows.
                if (items.loadState.refresh is LoadState.Loading) {
                    scope.item(content = singletons.lambda_8.castTo())
                    scope.item(content = singletons.lambda_9.castTo())
                }
                // Checked apart from refresh, so when refresh and append are both Loading, three
                // rows trail the list.
                if (items.loadState.append is LoadState.Loading) {
                    scope.item(content = singletons.lambda_10.castTo())
                }
            }
        }
    }

}

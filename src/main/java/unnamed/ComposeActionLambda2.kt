/*
 * Packs several unrelated UI actions into one zero-argument function whose behaviour is picked by
 * kind, with four untyped captured values cast per branch. invoke handles kind 1 by building a
 * LazyListLayoutInfo2 and kind 2 by building a BackdropScaffoldState, and sends every other kind
 * to performAction, returning Unit. The caller must pass values whose types match the chosen kind,
 * or a ClassCastException is thrown only when invoke runs.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import com.vallelia.ajio.fleek.ui.composable.onboarding.FleekOnboardingGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.ResourceOwner
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

/**
 * The types of first to fourth are fixed only by kind, so the same slot holds a View, a
 * ComposerImpl, a CoroutineScope and so on depending on the branch.
 */
class ComposeActionLambda2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : () -> Any {
    /**
     * Kinds 1 and 2 never reach this method because invoke returns for them first. Any kind not
     * listed, such as 10, falls into the else branch.
     */
    private fun performAction() {
        when (kind) {
            // Kind 0 detaches three listeners from the view in first: scroll-change from its tree
            // observer, then layout-change, then attach-state.
            0 -> {
                val observer = (first as View).viewTreeObserver
                observer.removeOnScrollChangedListener(second as ViewTreeObserver.OnScrollChangedListener)
                (first as View).removeOnLayoutChangeListener(third as View.OnLayoutChangeListener)
                (first as View).removeOnAttachStateChangeListener(fourth as View.OnAttachStateChangeListener)
            }

            3 -> (first as ExposedMenuState).updateParameters(second as () -> Unit, third as String, fourth as LayoutDirection)
            4 -> {
                val internalComposer = first as ComposerImpl
                val modifiedChanges = second as List<*>
                val anchoredGroupPath = third as SlotReader
                val foldInto = fourth as MovableContentStateReference
                // Temporarily swap in the given changes and reader while invoking the movable content.
                val previousChanges = internalComposer.e
                // The outer finally puts e back even if anything below throws.
                try {
                    internalComposer.e = modifiedChanges
                    val previousReader = internalComposer.G
                    // n is saved and cleared before G is replaced; the inner finally restores G
                    // and n before the outer one restores e, so the fields come back in the
                    // reverse order they were set, even when l throws.
                    val groupNodeCount = internalComposer.n
                    internalComposer.n = null
                    try {
                        internalComposer.G = anchoredGroupPath
                        internalComposer.l(foldInto.content, foldInto.locals, foldInto.parameter, true)
                    } finally {
                        internalComposer.G = previousReader
                        internalComposer.n = groupNodeCount
                    }
                } finally {
                    internalComposer.e = previousChanges
                }
            }

            5 -> (first as DialogHost).updateParameters(second as () -> Unit, third as DialogProperties, fourth as LayoutDirection)
            6 -> {
                val scope = first as CoroutineScope
                // The same scope is both the launch receiver and an argument to CouponPlpLauncher;
                // the returned Job is not kept.
                scope.launch(block = CouponPlpLauncher(second as String, third as Activity, fourth as CouponBonanzaViewModel, scope, null))
            }
            7 -> {
                // A null activity means nothing happens; null query strings are passed on as empty
                // strings.
                val activity = first as Activity?
                activity?.let { (second as FleekViewModel).getFleekFragment(it)
                    .navigateToSearchScreen(third as String? ?: "", fourth as String? ?: "") }
            }

            8 -> {
                val onResourceClick = first as (ResourceOwner) -> Unit
                val resourceOwner = second as ResourceOwner
                // The click callback runs before the analytics event, so an exception in the
                // callback stops the event from being sent. For sheetCardItem "Tops" and owner
                // name "X", the second argument is "Tops | X".
                onResourceClick.invoke(resourceOwner)
                val categoryItem = third as Component
                val sheetCardItem = fourth as String?
                FleekFeedGAEventsUtil.pushCategoriesL1ClickEvent(
                    concatBuilder3("category menu - ", categoryItem.heading, " brand click"),
                    sheetCardItem + " | " + resourceOwner.name
                )
            }

            9 -> {
                val controller = first as NavHostController
                // Navigation happens before the skip event. currentPage must be a valid index into
                // onBoardingImages, and that entry must be a String.
                controller.navigate("home", NavigateOptionsLambda(controller, 2))
                (second as FleekOnboardingGAEventsUtil).pushSkipClickEvent((third as FleekViewModel).onBoardingImages[(fourth as PagerState).currentPage] as String)
            }

            else -> {
                val pdpItemInfo = first as PDPInfoProvider?
                if (pdpItemInfo != null && pdpItemInfo.isUserOnline() == true) {
                    val userVoting = fourth as MutableState<Boolean?>
                    if (userVoting.value == false) {
                        userVoting.value = true
                        val productReviews = second as ProductReview?
                        productReviews?.markedHelpful = userVoting.value
                    }
                }
                // onClickUpvote is called whether or not the user is online. It gets reviewId, or
                // 0 when the review or its id is null; reviewId 42 gives 42.
                val onClickUpvote = third as (Int) -> Unit
                val productReview = second as ProductReview?
                var text = 0
                if (productReview != null) {
                    text = productReview.reviewId ?: text
                }
                onClickUpvote.invoke(text)
            }
        }
    }

    override fun invoke(): Any {
        // Kinds other than 1 and 2 run their side effect and return Unit.
        if (kind != 1) {
            if (kind != 2) {
                performAction()
                return Unit
            }
            return BackdropScaffoldState(first as BackdropValue, second as AnimationSpec<Float>, third as (BackdropValue) -> Boolean, fourth as SnackbarHostState);
        }
        // Kind 1 runs the content lambda held in the first State against a fresh scope. The
        // scope's intervals and header indexes are then combined with the IntRange from the second
        // State.
        val lazyListScope = LazyListScopeImpl();
        ((first as State<*>).value as (LazyListScopeImpl) -> Unit).invoke(lazyListScope);

        return LazyListLayoutInfo2(
            lazyListScope.intervals,
            (second as State<*>).value as IntRange,
            lazyListScope.headerIndexes,
            third as LazyItemScopeImpl,
            fourth as LazyListState
        );
    }
}

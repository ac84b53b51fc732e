package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.AnchorChangeHandler
import androidx.compose.material.`SwipeableKt$rememberSwipeableStateFor$2$invoke$$inlined$onDispose$1`
import androidx.compose.material.SwipeableState
import androidx.compose.material.SwipeableV2State
import androidx.compose.material.internal.`ExposedDropdownMenuPopupKt$ExposedDropdownMenuPopup$1$invoke$$inlined$onDispose$1`
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.a
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.viewbinding.ViewBinding

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.bonanza.model.IFilter
import com.vallelia.ajio.flashsale.model.transform.FSSizeSelectionStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.pdp.viewmodels.FlashPDPViewModel
import com.vallelia.ajio.flashsale.pdppopup.viewmodel.FSPopPDPVM
import com.vallelia.ajio.fleek.paging.state.ListState
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.`ComposableSingletons$AllBrandsViewKt`
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponAttributeValues
import com.vallelia.ajio.services.data.fleek.explore_brands.BrandItemData
import com.vallelia.ajio.services.data.fleek.feedModel.ResourceOwner
import com.vallelia.ajio.utility.safeLet
import com.vallelia.ajio.utility.share.ShareFileHelper
import com.vallelia.ajio.utility.share.ShareFileListener

import io.reactivex.SingleSource

import java.nio.file.Path

import kotlin.io.path.FileVisitorBuilder

// One lambda class shared by several call sites; `kind` selects which body runs.
class SwitchLambda2(
    val kind: Int,
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 12 entry point. The slots are reordered: owner is the fragment manager, first the
     * transaction callback, second the id state and third the view state.
     */
    constructor(
        containerView: MutableState<View?>,
        fragmentManager: FragmentManager?,
        onTransaction: (FragmentTransaction, Int) -> Unit,
        containerId: MutableState<Int>
    ) : this(12, fragmentManager, onTransaction, containerId, containerView) {
    }

    /**
     * Kind 8 entry point. Owner holds the text, first the action, second the text callback and
     * third the focus manager.
     */
    constructor(
        onTextAction: (String) -> Unit,
        text: String?,
        onAction: () -> Unit,
        focusManager: FocusManager
    ) : this(8, text, onAction, onTextAction, focusManager) {
    }

    /**
     * Serves kinds 0 and 2. Every kind other than 0 takes the menu branch.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (this.kind) {
            0 -> {
                val swipeableState = first as SwipeableState<*>
                // Owner holds the value last reported. The callback runs only when the swipe state
                // has moved to a different value.
                if (owner != swipeableState.currentValue) {
                    (second as (Any?) -> Unit).invoke(swipeableState.currentValue)
                    val isJumpAnimationPlaying = third as MutableState<Boolean>
                    // This flips the flag rather than setting it, so each reported change writes a
                    // new value to the state.
                    isJumpAnimationPlaying.value = !isJumpAnimationPlaying.value
                }
                `SwipeableKt$rememberSwipeableStateFor$2$invoke$$inlined$onDispose$1`()
            }

            else -> {
                val exposedMenu = owner as ExposedMenuState
                val layoutParams = exposedMenu.layoutParams
                // The menu is added to the window with its current layout params before the
                // callback, string and direction are applied.
                exposedMenu.windowManager.addView(exposedMenu, layoutParams)
                exposedMenu.update(
                    first as () -> Unit, second as String, third as LayoutDirection
                )
                `ExposedDropdownMenuPopupKt$ExposedDropdownMenuPopup$1$invoke$$inlined$onDispose$1`(exposedMenu)
            }
        }
    }

    /**
     * Used by kinds 6 and 7. Kind 6 buys through the flash PDP view model's repo, and any other
     * kind through the popup's. Both pass the size helper, product info, token and third slot in
     * the same order.
     */
    fun buyProductWithToken(token: String): SingleSource<*> {
        return when (kind) {
            6 -> (owner as FlashPDPViewModel).purchaseRepo.requestBuyProduct(
                first as FSSizeSelectionStoreHelper,
                second as FlashPLPTransformProductInfo,
                token,
                third as String
            )

            else -> (owner as FSPopPDPVM).purchaseRepo.requestBuyProduct(
                first as FSSizeSelectionStoreHelper,
                second as FlashPLPTransformProductInfo,
                token,
                third as String
            )
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> invoke(p1 as DisposableEffectScope)
            // Kind 1 rebuilds anchors from the new size. Values whose offset comes back null get
            // no anchor, and LinkedHashMap keeps the set's order. With values A and B at size
            // 100x200, offsets 0f and null give {A=0f}.
            1 -> {
                val size = p1 as IntSize
                val state = owner as SwipeableV2State<Any?>
                val anchors = state.anchors
                // Recompute the anchor positions for the new layout size.
                val resolvePositionalThresholds =
                    (first as Set<*>).mapNotNull<Any?, Pair<Any?, Float>> { value ->
                        val offset = (third as (Any?, IntSize) -> Float?).invoke(value, size)
                        if (offset != null) {
                            (value to offset)
                        } else {
                            null
                        }
                    }.toMap(LinkedHashMap())
                // Equal maps skip the update, so measuring again at the same size changes nothing.
                if (anchors != resolvePositionalThresholds) {
                    // Read before updating so the handler sees the target from before the change.
                    val prevTarget = state.targetValue
                    val anchorsChanged = state.updateAnchors(resolvePositionalThresholds)
                    // The handler is optional and gets both the old and the new anchor maps.
                    if (anchorsChanged) {
                        (second as AnchorChangeHandler<Any?>?)?.onAnchorsChanged(
                            prevTarget, anchors, resolvePositionalThresholds
                        )
                    }
                }
                Unit
            }

            // Kind 2 runs the menu branch of the scope overload.
            2 -> invoke(p1 as DisposableEffectScope)
            // Kind 3 prefers the fragment's inflater and falls back to one built from the context.
            3 -> {
                val context = p1 as Context
                val layoutInflater =
                    (owner as Fragment?)?.layoutInflater ?: LayoutInflater.from(context)
                // The FrameLayout only lends layout params. Because attachToRoot is false, the
                // root stays detached.
                val binding = (first as (LayoutInflater, ViewGroup, Boolean) -> ViewBinding)
                    .invoke(layoutInflater, FrameLayout(context), false)
                (second as Ref<ViewBinding>).value = binding
                val views = third as SnapshotStateList<FragmentContainerView>
                // Cleared on every inflation. The list is passed to a only when the root is a
                // ViewGroup.
                views.clear()
                val rootGroup = binding.root as? ViewGroup
                if (rootGroup != null) {
                    a(rootGroup, views)
                }
                binding.root
            }

            // Kind 4 sets the flag before calling a, so it already reads true during that call.
            4 -> {
                val navBackStackEntry = p1 as NavBackStackEntry
                (owner as kotlin.jvm.internal.Ref.BooleanRef).element = true
                (first as NavController).a(
                    second as NavDestination,
                    third as Bundle?,
                    navBackStackEntry,
                    emptyList()
                )
                Unit
            }

            5 -> {
                (owner as CouponBonanzaViewModel).onFilterAttributeSelect(
                    p1 as Boolean, first as CouponAttributeValues,
                    second as IFilter,
                    third as SnapshotStateList<*>
                )
                Unit
            }

            6, 7 -> buyProductWithToken(p1 as String)
            // Kind 8 sends the text first, then runs the action, and clears focus last.
            8 -> {
                p1 as KeyboardActionScope
                (second as (String) -> Unit).invoke(owner as String)
                (first as () -> Unit).invoke()
                (third as FocusManager).clearFocus()
            }

            // Kind 9 logs the click with the owner's name but opens and navigates with the clicked
            // item. Null names are sent as empty strings, and the list size as a decimal string.
            9 -> {
                val brandItem = p1 as BrandItemData
                FleekGAUtils.pushOnBrandClickEventOnBrandDirectory(
                    (owner as BrandItemData).name ?: "",
                    "brand click",
                    (first as FleekViewModel).search.value,
                    (second as SnapshotStateList<*>).size.toString()
                )
                FleekGAUtils.pushOpenScreenEventBundle(brandItem.name ?: "", "logo")
                (first as FleekViewModel).navigateToBrandPage(
                    brandItem.id, brandItem.code, third as NavHostController
                )
                Unit
            }

            // Kind 10 adds one row per list entry.
            10 -> {
                val scope = p1 as LazyListScope
                val listState = owner as SnapshotStateList<*>
                LazyListScopeItems.items(
                    scope, listState.size, null, null,
                    composableLambdaInstance(
                        -1672895947, true,
                        BrandListItemsLambda(
                            listState, (first as FleekViewModel),
                            (second as NavHostController),
                            (third as Activity)
                        )
                    ), 6, null
                )
                // Show the paging footer while more brands are loading.
                if ((first as FleekViewModel).allBrandPageListState === ListState.PAGINATING) {
                    LazyListScopeItems.item(
                        scope, null, null, `ComposableSingletons$AllBrandsViewKt`.`lambda-1`,
                        3, null
                    )
                }
                Unit
            }

            // Kind 11 builds the navigation object on every call and hands it to safeLet with the
            // item's id and code.
            11 -> {
                val resourceOwner = p1 as ResourceOwner
                safeLet(
                    resourceOwner.id, resourceOwner.code, BrandPageNavigation(
                        owner as String?,
                        first as FleekViewModel,
                        second as NavHostController,
                        third as FleekBrandPageGAEventsUtil,
                        2
                    )
                )
                Unit
            }

            // Kind 12 sets the container id before the transaction, so the callback receives that
            // same id. Without a fragment manager no transaction runs, yet the container is still
            // returned.
            12 -> {
                val context = p1 as Context
                val container = FragmentContainerView(context)
                container.id = (second as MutableState<Int>).value
                (third as MutableState<View?>).value = container
                (owner as FragmentManager?)?.beginTransaction()?.let { transaction ->
                    (first as (FragmentTransaction, Int) -> Unit).invoke(
                        transaction,
                        container.id
                    )
                }
                container
            }

            13 -> {
                (owner as ShareFileHelper).getImageUri(
                    first as String,
                    second as Context,
                    third as ShareFileListener
                )
                Unit
            }

            else -> {
                // Every remaining kind wires all four visitor callbacks. A builder accepts each
                // handler only once, so this must run once per builder. Failed visits and
                // post-visit use only the error action.
                val builder = p1 as FileVisitorBuilder
                val visitAction = owner as Function3<Any?, Any?, Any?, Any?>
                val path = first as Path
                val otherPath = second as Path
                val errorAction = third as Function3<Any?, Any?, Any?, Any?>
                builder.onPreVisitDirectory(PreVisitDirectoryLambda(visitAction, path, otherPath, errorAction))
                builder.onVisitFile(VisitFileLambda(visitAction, path, otherPath, errorAction))
                builder.onVisitFileFailed(VisitFileFailedLambda(errorAction, path, otherPath))
                builder.onPostVisitDirectory(VisitorCallbackLambda(errorAction, path, 6, otherPath))
            }
        }
    }
}

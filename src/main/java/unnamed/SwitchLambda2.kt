/*
 * Bundles several unrelated callbacks into one Function1 whose kind picks the body. owner, first,
 * second and third are untyped captures that each kind casts to its own types, so a wrong kind or
 * argument order throws when the lambda is called. Kinds 6 and 7 return a SingleSource, kind 12
 * returns the new view, and the rest return Unit.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.bonanza.model.IFilter
import com.vallelia.ajio.flashsale.model.transform.FSSizeSelectionStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.pdp.viewmodels.FlashPDPViewModel
import com.vallelia.ajio.flashsale.pdppopup.viewmodel.FSPopPDPVM
import com.vallelia.ajio.fleek.paging.state.ListState
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.AllBrandsPagingFooter
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponAttributeValues
import com.vallelia.ajio.services.data.fleek.explore_brands.BrandItemData
import com.vallelia.ajio.services.data.fleek.feedModel.ResourceOwner
import com.vallelia.ajio.utility.safeLet
import com.vallelia.ajio.utility.share.ShareFileHelper
import com.vallelia.ajio.utility.share.ShareFileListener

import io.reactivex.SingleSource



// One lambda class shared by several call sites; `kind` selects which body runs.
class SwitchLambda2(
    val kind: Int,
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 12: fragmentManager goes to owner, onTransaction to first, containerId to second and
     * containerView to third, matching the casts in invoke.
     */
    constructor(
        containerView: MutableState<View?>,
        fragmentManager: FragmentManager?,
        onTransaction: (FragmentTransaction, Int) -> Unit,
        containerId: MutableState<Int>
    ) : this(12, fragmentManager, onTransaction, containerId, containerView) {
    }

    /**
     * Kind 8: text goes to owner, onAction to first, onTextAction to second and focusManager to
     * third.
     */
    constructor(
        onTextAction: (String) -> Unit,
        text: String?,
        onAction: () -> Unit,
        focusManager: FocusManager
    ) : this(8, text, onAction, onTextAction, focusManager) {
    }

    // kinds 0, 2 (scope overload): Compose material Swipeable / ExposedDropdownMenu internals; the library runs its own copy
    fun buyProductWithToken(token: String): SingleSource<*> {
        // Kind 6 reads owner as FlashPDPViewModel, and every other kind reads it as FSPopPDPVM.
        // Both branches pass the captures in the same order, with the token as the third argument.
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
        // Kind 5 passes the Boolean from p1, together with the captured attribute, filter and
        // list, to onFilterAttributeSelect. Unknown kinds fall through to Unit.
        return when (kind) {
            // kinds 0-4: Compose material (Swipeable), compose-ui viewbinding and Navigation internals; the library runs its own copy
            5 -> {
                (owner as CouponBonanzaViewModel).onFilterAttributeSelect(
                    p1 as Boolean, first as CouponAttributeValues,
                    second as IFilter,
                    third as SnapshotStateList<*>
                )
                Unit
            }

            // p1 is the token, and the resulting SingleSource goes back to the caller.
            6, 7 -> buyProductWithToken(p1 as String)
            // The cast of p1 only checks its type. A null text is sent as an empty string, the
            // text callback runs before onAction, and focus is cleared last.
            8 -> {
                p1 as KeyboardActionScope
                (second as (String) -> Unit).invoke((owner as String?) ?: "")
                (first as () -> Unit).invoke()
                (third as FocusManager).clearFocus()
            }

            9 -> {
                // The analytics event uses the captured owner's name and the list size as a
                // string, such as "12" for twelve entries. The screen event and the navigation use
                // the brand passed in p1.
                val brandItem = p1 as BrandItemData
                FleekGAUtils.pushOnBrandClickEventOnBrandDirectory(
                    (owner as BrandItemData).name ?: "",
                    "brand click",
                    (first as FleekViewModel).search.value,
                    (second as SnapshotStateList<*>).size.toString()
                )
                FleekGAUtils.pushOpenScreenEventBundle(brandItem.name ?: "", "logo")
                // The earlier cast has already smart-cast first to FleekViewModel.
                first.navigateToBrandPage(
                    brandItem.id, brandItem.code, third as NavHostController
                )
                Unit
            }

            10 -> {
                val scope = p1 as LazyListScope
                val listState = owner as SnapshotStateList<BrandItemData>
                // One row builder serves every item and receives each index. With 20 brands while
                // paginating, the list gets 21 items, and the last one is the footer.
                val rows = BrandListItemsLambda(
                    listState, (first as FleekViewModel),
                    (second as NavHostController),
                    (third as Activity)
                )
                scope.items(listState.size) { index -> rows.invoke(this, index) }
                // Show the paging footer while more brands are loading.
                if (first.allBrandPageListState === ListState.PAGINATING) {
                    scope.item { AllBrandsPagingFooter() }
                }
                Unit
            }

            11 -> {
                val resourceOwner = p1 as ResourceOwner
                // The brand's id and code are handed to safeLet along with a BrandPageNavigation
                // built from the captures.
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

            12 -> {
                val context = p1 as Context
                // The id is set from the captured state before the transaction callback runs, so
                // the callback gets the container's real id.
                val container = FragmentContainerView(context)
                container.id = (second as MutableState<Int>).value
                (third as MutableState<View?>).value = container
                (owner as FragmentManager?)?.beginTransaction()?.let { transaction ->
                    (first as (FragmentTransaction, Int) -> Unit).invoke(
                        transaction,
                        container.id
                    )
                }
                // With a null fragment manager no transaction starts, but the container is still
                // stored and returned. A transaction begun here is not committed in this code.
                container
            }

            // Kind 13 passes the string, context and listener to getImageUri and returns Unit,
            // discarding any return value.
            13 -> {
                (owner as ShareFileHelper).getImageUri(
                    first as String,
                    second as Context,
                    third as ShareFileListener
                )
                Unit
            }

            // other kinds: kotlin.io.path file-visitor internals; the library runs its own copy
            else -> Unit
        }
    }
}

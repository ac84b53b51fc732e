/*
 * Packs many small zero-argument callbacks into one Function0 whose kind integer picks the work:
 * invoke either runs a UI action through runAction, builds a NewPlpViewModel through
 * createPlpViewModel, installs a websocket extension, or maps a descriptor's element names through
 * a JSON naming strategy. The payload and source fields are untyped, and each branch casts them to
 * the types it expects. A mismatch between kind and the stored objects therefore fails with
 * ClassCastException only when the lambda is invoked, not when it is built. The three fields are
 * read-only, so one instance can be invoked repeatedly with the same inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.app.Application
import androidx.compose.runtime.MutableState
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.data.repo.NewPlpRepo
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.category.revamp.compose.Utils.CategoryRevampEventLogger
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.pdprefresh.data.ReviewSortFilterModel
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.fragment.CategoryFacetValueSubTitleFragment
import com.vallelia.ajio.plp.filters.fragment.CategoryFacetValueTitleFragment
import com.vallelia.ajio.plp.filters.fragment.CategoryFilterFragment
import com.vallelia.ajio.plp.filters.fragment.GeneralFacetValueFragment
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment
import com.vallelia.ajio.plp.filters.fragment.PriceFacetValueFragment
import com.vallelia.ajio.plp.sort.fragment.NewSortFragment
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.services.data.fleek.feedModel.SubcomponentsOwner
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import io.ktor.websocket.WebSocketExtensionFactory
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNamingStrategy

// Shared lambda body; [kind] selects which action runs.
@Suppress("UNCHECKED_CAST")
class ViewModelCreatorLambda(
    val payload: Any?,
    val source: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Stores the function as payload and the factory as source with kind 22, the order in which
     * invoke's kind-22 branch casts them back.
     */
    constructor(factory: WebSocketExtensionFactory<*, *>, function: Function1<*, *>) : this(function, factory, 22)

    /**
     * Every branch builds the same view model from the Application payload with fresh repositories
     * and differs only in the fragment type source is cast to. The fragment supplies its
     * activity's application for UserRepo.
     */
    fun createPlpViewModel(): NewPlpViewModel {
        // The cast happens before the kind is checked, so a payload that is not an Application
        // fails here for every kind.
        val application = payload as Application
        return when (kind) {
            6 -> {
                val vm = source as AjioHomeFragment
                // requireActivity throws if the fragment is not attached, so this must run while
                // the fragment is attached to an activity.
                NewPlpViewModel(application, NewPlpRepo(application, AjioApiConnector.getPlpApi()), UserRepo(vm.requireActivity().application), WishListRepo(application), RtbRepo(application))
            }
            12 -> {
                val vm = source as CategoryFacetValueSubTitleFragment
                NewPlpViewModel(application, NewPlpRepo(application, AjioApiConnector.getPlpApi()), UserRepo(vm.requireActivity().application), WishListRepo(application), RtbRepo(application))
            }
            13 -> {
                val vm = source as CategoryFacetValueTitleFragment
                NewPlpViewModel(application, NewPlpRepo(application, AjioApiConnector.getPlpApi()), UserRepo(vm.requireActivity().application), WishListRepo(application), RtbRepo(application))
            }
            14 -> {
                val vm = source as CategoryFilterFragment
                NewPlpViewModel(application, NewPlpRepo(application, AjioApiConnector.getPlpApi()), UserRepo(vm.requireActivity().application), WishListRepo(application), RtbRepo(application))
            }
            15 -> {
                val vm = source as GeneralFacetValueFragment
                NewPlpViewModel(application, NewPlpRepo(application, AjioApiConnector.getPlpApi()), UserRepo(vm.requireActivity().application), WishListRepo(application), RtbRepo(application))
            }
            16 -> {
                val vm = source as NewPlpFilterFragment
                NewPlpViewModel(application, NewPlpRepo(application, AjioApiConnector.getPlpApi()), UserRepo(vm.requireActivity().application), WishListRepo(application), RtbRepo(application))
            }
            17 -> {
                val vm = source as PriceFacetValueFragment
                NewPlpViewModel(application, NewPlpRepo(application, AjioApiConnector.getPlpApi()), UserRepo(vm.requireActivity().application), WishListRepo(application), RtbRepo(application))
            }
            18 -> {
                val vm = source as NewSortFragment
                NewPlpViewModel(application, NewPlpRepo(application, AjioApiConnector.getPlpApi()), UserRepo(vm.requireActivity().application), WishListRepo(application), RtbRepo(application))
            }
            else -> {
                // Kind 19, and any kind not matched above, lands here and requires a
                // StoreLandingPageFragment source.
                val vm = source as StoreLandingPageFragment
                NewPlpViewModel(application, NewPlpRepo(application, AjioApiConnector.getPlpApi()), UserRepo(vm.requireActivity().application), WishListRepo(application), RtbRepo(application))
            }
        }
    }

    /**
     * Kinds 0–5 and 7–11 return Unit. Kinds 6 and 12–19 return a NewPlpViewModel. Kind 22 returns
     * the installed extension. Any other kind outside 0–19 reaches the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        // These kinds only cause side effects, and Unit is returned so invoke still yields a
        // non-null value.
        0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11 -> {
            runAction()
            Unit
        }
        // Kind 19 has no branch of its own in createPlpViewModel and is served by that method's
        // else case.
        6, 12, 13, 14, 15, 16, 17, 18, 19 -> createPlpViewModel()
        // The casts restore the generic types that the secondary constructor accepted as
        // wildcards, and install's return value becomes the result of invoke.
        22 -> (source as WebSocketExtensionFactory<Any, *>).install(payload as Function1<Any, Unit>)
        // kinds 20, 21: Ktor client internals; kinds 23, 24: kotlinx.serialization internals; the libraries run their own copy
        else -> {
            // Builds one serial name per element. For example, a descriptor with 3 elements gives
            // a 3-slot array filled at indexes 0, 1 and 2 with the strategy's name for each
            // original element name. With 0 elements the array is empty.
            val desc = payload as SerialDescriptor
            val len = desc.elementsCount
            // Starts as all nulls, but every slot is written by the loop, so no nulls remain once
            // it finishes.
            val arr = arrayOfNulls<String>(len)
            for (i in 0 until len) {
                val original = desc.getElementName(i)
                // source is cast inside the loop, so with zero elements it is never checked
                // against JsonNamingStrategy.
                arr[i] = (source as JsonNamingStrategy).serialNameForJson(desc, i, original)
            }
            arr
        }
    }

    /**
     * Expects kind 0–5 or 7–11, as routed by invoke. Kind 11 and any other value fall to the last
     * branch, which needs a CustomerReviewViewModel payload.
     */
    fun runAction() {
        when (kind) {
            0 -> {
                val cb = payload as Function1<Any?, Any?>
                val subId = source as Resource
                // Passes the Resource object itself, not any of its fields.
                cb.invoke(subId)
            }
            1 -> {
                val cb = payload as Function2<Any?, Any?, Any?>
                val owner = source as SubcomponentsOwner
                // The callback receives id then code positionally, so swapping the parameter order
                // at the call site would swap the values.
                cb.invoke(owner.id, owner.code)
            }
            2 -> {
                val cb = payload as Function2<Any?, Any?, Any?>
                // The nullable cast accepts a null source, and the callback then receives two
                // nulls, as it also does when resourceOwner is null.
                val sub = source as Subcomponent?
                cb.invoke(sub?.resourceOwner?.id, sub?.resourceOwner?.code)
            }
            3 -> {
                val cb = payload as Function3<Any?, Any?, Any?, Any?>
                val owner = source as SubcomponentsOwner
                // Arguments are passed as id, code, name in that order.
                cb.invoke(owner.id, owner.code, owner.name)
            }
            4 -> {
                val vm = payload as AjioCategoryViewModel
                // The view model is both the receiver and the second argument of onCategoryClick.
                vm.onCategoryClick(source as CMSNavigation, vm)
            }
            5 -> {
                val vm = payload as LuxeCategoryViewModel
                val nav = source as CMSNavigation
                // Set before onCategoryClick runs and the tap is logged, so anything that reads
                // luxeScreen4 during the click sees this navigation's name.
                vm.luxeScreen4 = nav.name
                vm.onCategoryClick(nav, vm)
                CategoryRevampEventLogger.logButtonTap(nav.name)
            }
            7 -> {
                val ctx = payload as Activity
                // Nothing happens unless the activity is an AjioHomeActivity.
                if (ctx is AjioHomeActivity) {
                    val parent = ctx.parentFragment
                    // The cast to a non-null OrderSummaryFragment throws if the parent fragment,
                    // its child manager or the tagged fragment is missing, because a null result
                    // fails the cast.
                    val summary = parent?.childFragmentManager?.findFragmentByTag("OrderSummaryFragment") as OrderSummaryFragment
                    // Passes the cart order state's value as it is at invocation time, not when
                    // the lambda was built.
                    summary.launchCustomerCare((source as NewOrderDetailsViewModel).cartOrderMutableState.value)
                }
            }
            8 -> {
                val vm = payload as NewOrderDetailsViewModel
                vm.setReturnRequestOrder(source as ReturnRequest)
            }
            9 -> {
                val state = payload as MutableState<Boolean>
                // Flips the first flag (for example, false becomes true), while the second flag is
                // forced to true whatever it held.
                state.value = !state.value
                val state2 = source as MutableState<Boolean>
                state2.value = true
            }
            10 -> {
                val listener = source as OnPLPProductClickListener
                val product = payload as Product
                // Membership is checked by colour group, not by product. When fnlColorVariantData
                // is null, contains and the listener both receive null.
                val isAdded = WishlistSyncUtil.getClosetProducts().contains(product.fnlColorVariantData?.colorGroup)
                // This toggles the closet state: a colour group already present is removed, and
                // otherwise it is added.
                if (isAdded) {
                    listener.removeFromCloset(product, product.fnlColorVariantData?.colorGroup)
                } else {
                    listener.addToCloset(product, product.fnlColorVariantData?.colorGroup)
                }
            }
            else -> {
                // Kind 11 and any unmatched kind end here, so source must be a
                // ReviewSortFilterModel.
                val vm = payload as CustomerReviewViewModel
                vm.updateFilterData(source as ReviewSortFilterModel)
            }
        }
    }
}

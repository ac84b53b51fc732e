@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.compiler.plugins.kotlin.inference.ApplierInferencer
import androidx.compose.compiler.plugins.kotlin.inference.LazyScheme
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.calculateNearestItemsRange
import androidx.compose.foundation.lazy.staggeredgrid.`LazyStaggeredGridItemProviderKt$rememberStaggeredGridItemProvider$1$itemProviderState$1$1`
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScopeImpl
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.fleek.ui.composable.home.base.home.data.BottomNavItem
import com.vallelia.ajio.fleek.ui.composable.home.base.home.switchTabs
import com.vallelia.ajio.fleek.ui.composable.video_component.isMuted
import com.vallelia.ajio.fleek.ui.composable.video_component.mute
import com.vallelia.ajio.fleek.ui.composable.video_component.playerOf
import com.vallelia.ajio.fleek.ui.composable.video_component.setMuted
import com.vallelia.ajio.fleek.ui.composable.video_component.setUnmuteRequested
import com.vallelia.ajio.fleek.ui.composable.video_component.unMute
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.pdprefresh.domain.ReviewRatingUseCase
import com.vallelia.ajio.pdprefresh.reviews.datasource.CustomerTextReviewPagingSource
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.safeLet
import com.vallelia.ajio.view.BaseActivity
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

// Several small lambdas share this class; [kind] selects the one that runs.
class MultiLambda(
    val receiver: Any?,
    val arg1: Any?,
    val kind: Int,
    val arg2: Any?,
) : Function0<Any?> {

    /** Returns the cleaned peer certificate chain. */
    fun cleanedCertificates(): List<Certificate> {
        when (kind) {
            21 -> {
                // A missing cleaner, or a cleaner that returns null, leaves the chain in arg1
                // exactly as it was passed.
                var cleaned: List<Certificate>? = (receiver as CertificatePinner).certificateChainCleaner?.clean(
                    arg1 as List<Certificate>,
                    arg2 as String,
                )
                if (cleaned == null) {
                    cleaned = arg1 as List<Certificate>
                }
                // Capacity is the chain length when it is a Collection, which a List always is,
                // else 10.
                val result = ArrayList<X509Certificate>(if (cleaned is Collection<*>) cleaned.size else 10)
                val iterator = cleaned.iterator()
                while (iterator.hasNext()) {
                    // Every entry must be an X509Certificate; any other Certificate type throws
                    // ClassCastException here.
                    result.add(iterator.next() as X509Certificate)
                }
                return result
            }
            else -> {
                // Unlike kind 21, this path needs a cleaner: the !! throws when
                // certificateChainCleaner is null. The host of the address URL is the hostname
                // handed to the cleaner.
                val pinner = receiver as CertificatePinner
                return pinner.certificateChainCleaner!!.clean(
                    (arg1 as Handshake).peerCertificates,
                    (arg2 as Address).url.host,
                )
            }
        }
    }

    override fun invoke(): Any? {
        // Kinds 1 and 8 to 19 run perform and return Unit; 21 and every unlisted kind fall through
        // to cleanedCertificates.
        when (kind) {
            0 -> {
                return (receiver as ApplierInferencer).a(arg1, arg2 as Function3<Any?, Any?, Any?, Any?>)
            }
            1 -> {
                perform()
                return Unit
            }
            2 -> {
                // The content lambda is re-run on a fresh scope on each call, so the intervals
                // reflect the State value read at that moment.
                val scope = LazyGridScopeImpl().also { (receiver as State<LazyGridScope.() -> Unit>).value.invoke(it) }
                return LazyGridIntervalsInfo(scope.intervals, scope.hasCustomSpans, arg1 as LazyGridState, (arg2 as State<IntRange>).value)
            }
            3 -> {
                return calculateNearestItemsRange(
                    (receiver as Function0<Number>).invoke().toInt(),
                    (arg1 as Function0<Number>).invoke().toInt(),
                    (arg2 as Function0<Number>).invoke().toInt(),
                )
            }
            4 -> {
                val scope = LazyStaggeredGridScopeImpl()
                    .also { (receiver as State<LazyStaggeredGridScope.() -> Unit>).value.invoke(it) }
                return `LazyStaggeredGridItemProviderKt$rememberStaggeredGridItemProvider$1$itemProviderState$1$1`(
                    scope,
                    arg1 as State<*>,
                    arg2 as LazyStaggeredGridState,
                )
            }
            5 -> {
                val self = receiver as BringIntoViewModifier
                // With no target rect the responder is never asked and the result is null.
                val target = BringIntoViewModifier.targetRect(self, arg1 as LayoutCoordinates, arg2 as Function0<Rect?>)
                return if (target != null) self.responder.calculateRectForParent(target) else null
            }
            6 -> {
                return BottomSheetState(receiver as BottomSheetValue, arg1 as AnimationSpec<Float>, arg2 as Function1<BottomSheetValue, Boolean>)
            }
            7 -> {
                // The Saver and the value are both read from State at call time, and the registry
                // serves as the save scope.
                return with(SaveableScopeAdapter(arg2 as SaveableStateRegistry)) {
                    (receiver as State<Saver<Any?, Any>>).value.run {
                        save((arg1 as State<Any?>).value)
                    }
                }
            }
            8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> {
                perform()
                return Unit
            }
            20 -> {
                return CustomerTextReviewPagingSource((receiver as ReviewRatingUseCase).customerReviewsRepository, arg1 as HashMap<String, Any>, arg2 as Boolean?)
            }
            21 -> {
                return cleanedCertificates()
            }
            else -> {
                return cleanedCertificates()
            }
        }
    }

    /** Runs the lambdas that return Unit. */
    fun perform() {
        when (kind) {
            1 -> {
                val inferencer = receiver as ApplierInferencer
                // The inferred scheme is written only when it differs, so an unchanged scheme
                // triggers no update.
                val before = inferencer.a.currentInferredSchemeOf(arg1)
                val after = (arg2 as LazyScheme).toScheme()
                if (after != before) {
                    inferencer.a.updatedInferredScheme(arg1, after)
                }
            }
            8 -> {
                val content = receiver as List<Measurable>
                val refs = arg1 as androidx.constraintlayout.compose.State
                val block = arg2 as ConstraintBlock
                // layoutIds gets one entry per measurable, in order, with null where parentData is
                // not ConstrainedLayoutIdData. Constraints are applied only for the non-null ones.
                for (item in content) {
                    val parentData = item.parentData
                    val ref = parentData as? ConstrainedLayoutIdData
                    if (ref != null) {
                        val scope = ConstrainScope(ref.ref.id)
                        ref.constrainBlock.invoke(scope)
                        scope.applyTo(refs)
                    }
                    block.layoutIds.add(ref)
                }
            }
            9 -> {
                StickyHeaderLinearLayoutManager.`access$onLayoutChildren$s1716688350`(
                    receiver as StickyHeaderLinearLayoutManager,
                    arg1 as RecyclerView.Recycler,
                    arg2 as RecyclerView.State,
                )
            }
            10 -> {
                val model = receiver as CouponBonanzaViewModel
                // launchHome runs synchronously, before the coroutine is started on the given
                // scope.
                model.launchHome(arg1 as Context)
                (arg2 as CoroutineScope).launch(
                    block = HomeLaunchCoroutine(model, null) as suspend CoroutineScope.() -> Unit
                )
            }
            11 -> {
                (receiver as CoroutineScope).launch(
                    block = CouponActionCoroutine(arg1 as CouponBonanzaViewModel, arg2 as ICoupon, null) as suspend CoroutineScope.() -> Unit
                )
            }
            12 -> {
                (receiver as NavController).switchTabs(arg1 as String, (arg2 as BottomNavItem).url)
            }
            13 -> {
                safeLet(
                    receiver as Activity,
                    (arg1 as Product).code,
                    FleekViewModelLambda(arg2 as FleekViewModel, 0),
                )
            }
            14 -> {
                // Plays unless one of the two flags is explicitly false.
                val playWhenReady = (receiver as Boolean?) != false || (arg1 as Boolean?) != false
                // playWhenReady is false only when both flags are false; a null flag counts as
                // true.
                playerOf(arg2 as MutableState<ExoPlayer?>).playWhenReady = playWhenReady
            }
            15 -> {
                val state = receiver as MutableState<Boolean>
                // The player is switched first, then the muted flag is flipped, so the flag ends
                // opposite to what is read here. Unmuting also records an unmute request and sets
                // volume 1.0.
                if (isMuted(state)) {
                    setUnmuteRequested(arg1 as MutableState<Boolean>, true)
                    playerOf(arg2 as MutableState<ExoPlayer?>).unMute(1.0f)
                } else {
                    playerOf(arg2 as MutableState<ExoPlayer?>).mute()
                }
                setMuted(state, !isMuted(state))
            }
            16 -> {
                val view = receiver as AjioCategoryViewModel
                val navigation = arg1 as CMSNavigation
                // A null name becomes an empty string here, whereas the Luxe branch passes it
                // through. Deeper screen levels are cleared before the callback runs.
                view.ajioScreen1 = navigation.name ?: ""
                view.ajioScreen2 = ""
                view.ajioScreen3 = ""
                (arg2 as Function1<CMSNavigation, Unit>).invoke(navigation)
            }
            17 -> {
                val view = receiver as LuxeCategoryViewModel
                val navigation = arg1 as CMSNavigation
                // name is passed even when null; levels 2 to 4 are cleared before the callback.
                view.luxeScreen1 = navigation.name
                view.luxeScreen2 = ""
                view.luxeScreen3 = ""
                view.luxeScreen4 = ""
                (arg2 as Function1<CMSNavigation, Unit>).invoke(navigation)
            }
            18 -> {
                // A non-empty exchange order id opens the exchange-order view; otherwise the
                // return request itself is stored. The callback in arg2 runs in both cases.
                if (!(receiver as ReturnRequest).exchangeOrderID.isNullOrEmpty()) {
                    val orderDetails = arg1 as NewOrderDetailsViewModel
                    orderDetails.getExchangeOrderId().setValue((receiver as ReturnRequest).exchangeOrderID)
                    orderDetails.getViewExchangeOrderButtonClickedState().setValue(true)
                    orderDetails.setViewExchangeProductClicked(true)
                } else {
                    (arg1 as NewOrderDetailsViewModel).setReturnRequestOrder(receiver as ReturnRequest)
                }
                (arg2 as Function0<Unit>).invoke()
            }
            else -> {
                // Kind 19 and any other unlisted kind land here, and nothing happens unless
                // receiver is a BaseActivity. The fragment is looked up by tag in the parent
                // fragment's child manager.
                if (receiver is BaseActivity) {
                    val tag = "OrderSummaryFragment"
                    val parentFragment = (receiver as AjioHomeActivity).getParentFragment()
                    val childFragmentManager = parentFragment?.getChildFragmentManager()
                    val fragment = childFragmentManager?.findFragmentByTag(tag)
                    (fragment as OrderSummaryFragment).goToReturnOrderDetails(
                        (arg1 as NewOrderDetailsViewModel).getOrderCode().getValue(),
                        (arg2 as SelectedOrderItem?)?.returnId,
                        (arg1 as NewOrderDetailsViewModel).getClickedItemCode(),
                    )
                }
            }
        }
    }
}

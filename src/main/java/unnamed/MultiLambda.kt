@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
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
import java.security.cert.Certificate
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
            // kind 21: OkHttp (certificate pinner) internals; the library runs its own copy
            else -> {
                // This path needs a cleaner: the !! throws when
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
        // Kinds 10 to 19 run perform and return Unit; every unlisted kind falls through to
        // cleanedCertificates.
        when (kind) {
            // kinds 0, 1: Compose compiler internals; kinds 2, 3, 4, 5: Compose foundation internals; kind 6: Compose material internals;
            // kind 7: Compose runtime (saveable) internals; kinds 8, 9: ConstraintLayout Compose and Epoxy internals; the libraries run their own copy
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> {
                perform()
                return Unit
            }
            20 -> {
                return CustomerTextReviewPagingSource((receiver as ReviewRatingUseCase).customerReviewsRepository, arg1 as HashMap<String, Any>, arg2 as Boolean?)
            }
            // kind 21: OkHttp (certificate pinner) internals; the library runs its own copy
            else -> {
                return cleanedCertificates()
            }
        }
    }

    /** Runs the lambdas that return Unit. */
    fun perform() {
        when (kind) {
            // kinds 1, 8, 9: Compose compiler, ConstraintLayout Compose and Epoxy internals; the libraries run their own copy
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
                // safeLet hands over (activity, product code): the product's similar-products
                // search on the Fleek screen, as a Fleek product click opens it. (The Fleek view
                // model's kind-0 callback takes one View, the coach mark's, and does not fit here.)
                val fleekViewModel = arg2 as FleekViewModel
                safeLet(
                    receiver as Activity,
                    (arg1 as Product).code,
                ) { activity, code -> fleekViewModel.getFleekFragment(activity).navigateToSearchScreen(code) }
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
                    orderDetails.getExchangeOrderId().value = receiver.exchangeOrderID
                    orderDetails.getViewExchangeOrderButtonClickedState().value = true
                    orderDetails.setViewExchangeProductClicked(true)
                } else {
                    (arg1 as NewOrderDetailsViewModel).setReturnRequestOrder(receiver)
                }
                (arg2 as Function0<Unit>).invoke()
            }
            else -> {
                // Kind 19 and any other unlisted kind land here, and nothing happens unless
                // receiver is an AjioHomeActivity. The fragment is looked up by tag in the parent
                // fragment's child manager.
                if (receiver is AjioHomeActivity) {
                    val tag = "OrderSummaryFragment"
                    val parentFragment = receiver.getParentFragment()
                    val childFragmentManager = parentFragment?.getChildFragmentManager()
                    val fragment = childFragmentManager?.findFragmentByTag(tag)
                    (fragment as? OrderSummaryFragment)?.goToReturnOrderDetails(
                        (arg1 as NewOrderDetailsViewModel).getOrderCode().value,
                        (arg2 as SelectedOrderItem?)?.returnId,
                        arg1.getClickedItemCode(),
                    )
                }
            }
        }
    }
}

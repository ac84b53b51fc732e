/*
 * Runs one of several unrelated two-argument callbacks over two captured values, chosen by
 * caseIndex: a fragment swap, a brand-listing navigation, a profile OTP check and two composable
 * bodies. The two-argument invoke casts its arguments for the chosen case. Cases 15 and 17 forward
 * to the composable invoke with the composer and the changed mask, which draws either a bottom
 * navigation icon or an order details summary. The captures must have the types each case casts
 * them to, or the cast throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavHostController
import coil.annotation.ExperimentalCoilApi
import com.vallelia.ajio.fleek.ui.composable.home.base.home.BottomNavigationIcon
import com.vallelia.ajio.fleek.ui.composable.home.base.home.data.BottomNavItem
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsSummary
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.myaccount.profile.UpdateProfileOtpBottomSheetFragment

/**
 * Shared body of several two-argument lambdas; [caseIndex] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class, ExperimentalCoilApi::class)
class ComposeContentLambda6(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts first and second to the types its case expects, and every branch except
     * the last returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            15, 17 -> {
                // second arrives boxed, so it is unwrapped through Number to the Int changed mask
                // before being forwarded.
                invoke(first as Composer, (second as Number).toInt())
                return Unit
            }
            // kinds 1, 3, 5, 12, 13: Compose foundation/material/runtime and Paging internals; the library runs its own copy
            14 -> {
                val transaction = first as FragmentTransaction
                val containerId = (second as Number).toInt()
                // firstCapture is the fragment to show and secondCapture is its optional tag;
                // replace removes the fragments already in that container before adding this one.
                transaction.replace(containerId, firstCapture as Fragment, secondCapture as String?)
                // The commit goes through even after the host's state was saved, so the swap can
                // be lost if the activity is later restored.
                transaction.commitAllowingStateLoss()
                return Unit
            }
            16 -> {
                val id = first as String
                val name = second as String
                val bundle = Bundle()
                bundle.putString("brand_name", name)
                bundle.putString("brand_id", id)
                // FLEEK_SOURCE is added through BundleUtils from the prefix and the brand name,
                // and every entry is in place before navigateToBrandPlp reads the bundle.
                BundleUtils.putPrefixed("insert_", name, bundle, "FLEEK_SOURCE")
                bundle.putString("FLEEK_SOURCE_DETAILS", "insert")
                (firstCapture as FleekViewModel).navigateToBrandPlp(secondCapture as Activity, bundle)
                return Unit
            }
            else -> {
                val email = first as String
                val phoneNo = second as String
                val userViewModel = (firstCapture as UpdateProfileOtpBottomSheetFragment).userViewModel
                // secondCapture is passed as the first argument of the OTP check, and the result
                // is returned as is, or null when the fragment has no userViewModel.
                return userViewModel?.verifyRILEmployeeProfileOtp(secondCapture as String, phoneNo, email)
            }
        }
    }

    /**
     * This invoke tells apart only case 15 and everything else, so the outer call for case 17
     * lands in the order details branch.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Skips the group when the changed bits report no change and the composer is skipping.
            // The same rule applies to every case below.
            // kinds 0, 2, 4, 6, 7, 8, 9, 10, 11: Compose foundation/material/runtime/ui/ui-tooling and Navigation internals; the library runs its own copy
            15 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Trace events are sent only while a trace is running, and the end call has the
                // same guard, so starts and ends stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1036542698, changed, -1,
                        "com.vallelia.ajio.fleek.ui.composable.home.base.home.AppBottomNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeBaseView.kt:138)"
                    )
                }
                val currentRoute = firstCapture as String?
                val item = secondCapture as BottomNavItem
                // The icon is marked selected only when the current route equals the item's url,
                // so a null route never matches a non-null url.
                val icon: @Composable () -> Unit = { BottomNavigationIcon(currentRoute == item.url, item) }
                (icon as (Composer, Int) -> Unit).invoke(composer, changed)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1255455550, changed, -1,
                        "com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsMain.<anonymous> (OrderDetailsMain.kt:46)"
                    )
                }
                // The summary takes the order details view model and the nav controller from the
                // two captures, and the changed mask is passed through unchanged.
                val summary: @Composable () -> Unit = {
                    OrderDetailsSummary(firstCapture as NewOrderDetailsViewModel, secondCapture as NavHostController)
                }
                (summary as (Composer, Int) -> Unit).invoke(composer, changed)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}

package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.composable.main.CouponExtraLabelText
import com.vallelia.ajio.bonanza.composable.main.CouponLabelText
import com.vallelia.ajio.bonanza.composable.main.CouponSelectionCheckboxAndPrice
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaErrorInfo
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.CoroutineScope

// The actions and contents of the coupon bonanza's available-coupons screen (AvailableCouponsView):
// the header links, the bottom bar's button, the dialogs and the coupon tiles.

/** After a purchase the list goes back to its top, and the purchase is marked handled. */
suspend fun handleCouponPurchase(listState: LazyListState, viewModel: CouponBonanzaViewModel) {
    listState.animateScrollToItem(0)
    viewModel.onCouponPurchaseState.value = false
}

/** Fresh coupons are shown from the top; the fetch is marked handled. */
suspend fun handleCouponDataFetched(listState: LazyListState, viewModel: CouponBonanzaViewModel) {
    listState.scrollToItem(0)
    viewModel.onCouponDataFetchedState.value = false
}

/** Login / sign up: opens the login screen and tracks the tap. */
fun onLoginSignupClick(activity: Activity?, scope: CoroutineScope, viewModel: CouponBonanzaViewModel) {
    CouponBonanzaActionLambda(activity, scope, viewModel, 0).invoke()
}

/** "View T&C": opens the terms and tracks the tap. */
fun onViewTermsClick(activity: Activity?, scope: CoroutineScope, viewModel: CouponBonanzaViewModel) {
    CouponBonanzaActionLambda(activity, viewModel, scope).invoke()
}

/** "How does it work": opens the how-it-works screen of the bonanza. */
fun onHowItWorksClick(navController: NavHostController, scope: CoroutineScope, viewModel: CouponBonanzaViewModel) {
    viewModel.addAnalyticsInteractiveLabels("coupon bonanza screen", "How does it work")
    NavigateToCouponHowItWorks(navController).invoke()
}

/**
 * The bottom bar's button: the first tap asks for confirmation, the tap on "confirm" buys the
 * selected coupons.
 */
fun onUnlockCouponsClick(shouldShowConfirmationDialog: Boolean, viewModel: CouponBonanzaViewModel, scope: CoroutineScope) {
    if (shouldShowConfirmationDialog) {
        viewModel.shouldShowConfirmationDialog(false)
        viewModel.purchaseCoupons()
    } else {
        viewModel.shouldShowConfirmationDialog(true)
    }
}

fun dismissConfirmationDialog(viewModel: CouponBonanzaViewModel) {
    viewModel.shouldShowConfirmationDialog(false)
}

fun dismissErrorDialog(viewModel: CouponBonanzaViewModel) {
    viewModel.onCouponPurchaseError(false)
}

/** "View products": the coupon's products, when it has a link and a screen to open them from. */
fun onViewProductsClick(scope: CoroutineScope, couponDeeplink: String?, activity: Activity?, viewModel: CouponBonanzaViewModel) {
    if (activity != null && !couponDeeplink.isNullOrEmpty()) {
        viewModel.launchPlpFragment(activity, couponDeeplink)
    }
}

/** A tick on a coupon: a logged-out user is asked to log in instead. */
fun onCouponCheckedChange(checked: Boolean, isUserLoggedIn: Boolean, onCheckBoxPressed: (Boolean) -> Unit, loginSignupText: String) {
    if (isUserLoggedIn) {
        onCheckBoxPressed(checked)
    } else {
        UiUtils.showToastMessage(loginSignupText, Toast.LENGTH_SHORT)
    }
}

/** One coupon tile: its value, its offer and the tick with its price in coins. */
@Composable
fun CouponItemContent(
    coupon: ICoupon,
    isUserLoggedIn: Boolean,
    onCheckBoxPressed: (Boolean) -> Unit,
    loginPromptStr: String,
    viewModel: CouponBonanzaViewModel
) {
    val isLocked = !isUserLoggedIn
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        CouponLabelText(coupon.couponValue?.amount, isLocked)
        CouponExtraLabelText(coupon.offerId, isLocked)
        if (isLocked) {
            CouponExtraLabelText(loginPromptStr, true)
        }
        CouponSelectionCheckboxAndPrice(isUserLoggedIn, coupon, onCheckBoxPressed)
    }
}

/** The purchase error dialog's text: the server's message, else its status. */
@Composable
fun CouponPurchaseErrorDialogContent(viewModel: CouponBonanzaViewModel, dialogData: CouponBonanzaErrorInfo) {
    Text(
        text = dialogData.displayMessage ?: dialogData.statusMessage ?: "",
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = color_nero,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

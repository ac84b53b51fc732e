/*
 * Builds the coupon selection screen in Compose and the small pieces it is made of.
 * AvailableCouponsView reads its state from CouponBonanzaViewModel on each composition. It lays
 * the coupons out in a LazyColumn, then draws overlays chosen by flags: the confirmation and error
 * sheets, the bottom button bar and a full-screen loader. User actions flow back through the
 * on...Click and dismiss helpers, which receive the view model and, for most of them, a coroutine
 * scope. The composition also writes to the view model: it clears the current filter and sets the
 * toolbar coin-balance flag from the scroll position. The remaining functions draw the headers for
 * logged-in and logged-out users, the coupon tile text, the checkbox with its price, and spacers.
 */
package com.vallelia.ajio.bonanza.composable.main

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import coil.annotation.ExperimentalCoilApi
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.bonanza.ui.theme.color_blackish
import com.vallelia.ajio.bonanza.ui.theme.color_dark_grey
import com.vallelia.ajio.bonanza.ui.theme.color_light_grey
import com.vallelia.ajio.bonanza.ui.theme.color_loader_bg
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.bonanza.ui.theme.color_salmon
import com.vallelia.ajio.bonanza.ui.theme.color_smoke_white
import com.vallelia.ajio.bonanza.ui.theme.color_translucent
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.CouponBonanzaListContent
import unnamed.CouponItemContent
import unnamed.CouponPurchaseErrorDialogContent
import unnamed.CouponUnlockDialogContent
import unnamed.dismissConfirmationDialog
import unnamed.dismissErrorDialog
import unnamed.handleCouponDataFetched
import unnamed.handleCouponPurchase
import unnamed.onCouponCheckedChange
import unnamed.onHowItWorksClick
import unnamed.onLoginSignupClick
import unnamed.onUnlockCouponsClick
import unnamed.onViewProductsClick
import unnamed.onViewTermsClick

/**
 * Root of the screen. The overlays are emitted after the list and in a fixed order, so later ones
 * draw over earlier ones: the list, then the dialogs, then the bottom bar, then the loader over
 * everything. The two LaunchedEffect blocks run only while their flags are true.
 */
@ExperimentalFoundationApi
@ExperimentalCoilApi
@Composable
fun AvailableCouponsView(viewModel: CouponBonanzaViewModel, navController: NavHostController) {
    // This scope is remembered for the composition and cancelled when the screen leaves it. The
    // same scope is shared by the list content and the bottom bar, so their launched work stops
    // together.
    val coroutineScope = rememberCoroutineScope()
    // The list state is remembered so the scroll position survives recomposition. It is read below
    // for the toolbar flag and passed to both LaunchedEffect handlers.
    val listState = rememberLazyListState()
    val availableCouponList = viewModel.availableCouponsState.value
    val unlockedCouponList = viewModel.unlockedCouponsState.value
    val selectedCouponList = viewModel.selectedCouponsState.value
    val numOfSelectedCoupons = viewModel.numOfCouponsSelectedState.value
    val priceOfSelectedCoupons = viewModel.priceOfSelectedCouponsState.value
    val isUserLoggedIn = viewModel.userLoggedInState.value
    val shouldShowConfirmationDialog = viewModel.shouldShowConfirmationDialogState.value
    val shouldShowLoader = viewModel.shouldShowLoaderState.value
    val onCouponPurchase = viewModel.onCouponPurchaseState.value
    val onCouponDataFetched = viewModel.onCouponDataFetchedState.value
    val onCouponPurchaseError = viewModel.onCouponPurchaseErrorState.value
    val shouldShowErrorInfoInButtonBar = viewModel.shouldShowErrorInfoInButtonBarState.value
    val shouldShowCoinsBalanceInToolbarState = viewModel.shouldShowCoinsBalanceInToolbarState
    // The grid list is recomputed from the available list on every composition rather than cached.
    val couponForGridView = viewModel.getCouponsListForGridView(availableCouponList)
    // This runs on every composition, so any filter set elsewhere is reset to null whenever this
    // screen recomposes.
    viewModel.currentlySelectedFilterState.value = null
    // The 80 dp bottom padding lets the end of the list stop above the bottom bar, which
    // BottomButtonsView aligns to the bottom of a full-size Box drawn over the list.
    LazyColumn(
        modifier = Modifier
            .padding(bottom = 80.dp)
            .fillMaxWidth()
            .background(Color.White),
        state = listState
    ) {
        // CouponBonanzaListContent returns a block that runs with this LazyColumn's scope as its
        // receiver. Invoking it with this adds its items to this list.
        CouponBonanzaListContent(
            isUserLoggedIn,
            unlockedCouponList,
            couponForGridView,
            coroutineScope,
            viewModel,
            navController,
            availableCouponList,
            listState
        ).invoke(this)
    }
    // The toolbar shows the coin balance only when the user is logged in and the first item has
    // scrolled off screen. For example, firstVisibleItemIndex 0 gives false and 2 gives true.
    shouldShowCoinsBalanceInToolbarState.value = listState.firstVisibleItemIndex > 0 && isUserLoggedIn
    // The balance after purchase is remainingBalance minus the selected price. For example, 500
    // minus 120 passes 380. If remainingBalance is null, null is passed instead.
    if (shouldShowConfirmationDialog) {
        BottomConfirmationDialogView(
            viewModel,
            numOfSelectedCoupons,
            viewModel.remainingBalance?.minus(priceOfSelectedCoupons)
        )
    }
    // BottomErrorDialogView draws nothing unless the view model also holds
    // couponPurchaseErrorInfo.
    if (onCouponPurchaseError) {
        BottomErrorDialogView(viewModel)
    }
    // The bar is emitted after the dialogs, so it stays above their translucent scrim. This keeps
    // the button reachable as Confirm while the confirmation sheet is open.
    BottomButtonsView(
        shouldShowErrorInfoInButtonBar,
        viewModel,
        isUserLoggedIn,
        selectedCouponList,
        priceOfSelectedCoupons,
        numOfSelectedCoupons,
        shouldShowConfirmationDialog,
        coroutineScope
    )
    // The loader is emitted last so its full-screen box covers every other layer and takes their
    // touches.
    if (shouldShowLoader) {
        ShowLoadingAnimation()
    }
    // The effect is keyed on the flag and runs once each time the flag turns true. When the flag
    // goes false, the effect leaves composition and any unfinished work is cancelled.
    if (onCouponPurchase) {
        LaunchedEffect(onCouponPurchase) {
            handleCouponPurchase(listState, viewModel)
        }
    }
    if(onCouponDataFetched) {
        LaunchedEffect(onCouponDataFetched) {
            handleCouponDataFetched(listState, viewModel)
        }
    }
}


/**
 * Chooses what the bottom bar shows. A logged-out user gets the login/signup bar. A logged-in user
 * gets a status line, an info line and a button whose text, colours and enabled state depend on
 * the selection, the dialog flag and the error flag.
 */
@Composable
fun BottomButtonsView(
    shouldShowErrorButtonBar: Boolean,
    viewModel: CouponBonanzaViewModel,
    isUserLoggedIn: Boolean,
    selectedCouponsList: SnapshotStateList<ICoupon>,
    couponPrice: Int,
    couponsSelected: Int,
    shouldShowConfirmationDialog: Boolean,
    coroutineScope: CoroutineScope) {
    // The cast gives null if the context is not an Activity, and that null is passed on to
    // onLoginSignupClick.
    val context = LocalContext.current as? Activity
    Box(Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter) {
        if(!isUserLoggedIn) {
            CouponBonanzaLoginSignupMainBottomView(
                onSignInButtonClicked = { onLoginSignupClick(context, coroutineScope, viewModel) }
            )
        }
        else {
            // These defaults describe the empty-selection case: a generic title and description, a
            // disabled button, and grey info text.
            var statusText: String = stringResource(R.string.select_coupons_title)
            var statusTextColor: Color = color_nero
            var infoText = stringResource(R.string.select_coupons_unlock_desc)
            val unlockCouponsTitle = stringResource(R.string.unlock_coupons)
            var buttonTextColor: Color = color_smoke_white
            var infoTextColor: Color = color_light_grey
            var isButtonEnabled = false
            var isProgressBarVisibleInButtonBar = false
            // With a selection, the title and description are filled in with the numbers. For
            // example, a price of 120 and 3 coupons produce the remaining_bbs_coins text with 120
            // and the coupons_selected text with 3.
            if(selectedCouponsList.isNotEmpty()) {
                statusText = String.format(stringResource(id = R.string.remaining_bbs_coins), couponPrice)

                infoText = String.format(stringResource(id = R.string.coupons_selected), couponsSelected)

                isButtonEnabled = true
                buttonTextColor = color_nero
                infoTextColor = Color.White
            }
            // While the confirmation sheet is open, the same button reads Confirm.
            // onUnlockCouponsClick receives shouldShowConfirmationDialog, so one tap handler
            // serves both stages.
            val buttonTitle = if(shouldShowConfirmationDialog) stringResource(R.string.confirm) else unlockCouponsTitle
            // The error state is applied last so it overrides the selection state. The button is
            // disabled even when coupons are selected, the spinner is shown and the title turns
            // salmon.
            if(shouldShowErrorButtonBar) {
                isButtonEnabled = false
                isProgressBarVisibleInButtonBar = true
                statusTextColor = color_salmon
                buttonTextColor = color_smoke_white
                infoTextColor = color_light_grey
            }
            // The bar shows the error info icon with the error; a disabled button is greyed and
            // ignores taps.
            CouponBonanzaLoggedInMainBottomView(
                viewModel = viewModel,
                showInfo = shouldShowErrorButtonBar,
                showSpinner = isProgressBarVisibleInButtonBar,
                title = statusText,
                titleColor = statusTextColor,
                desc = infoText,
                buttonText = buttonTitle,
                buttonColor = if (isButtonEnabled) Color.White else infoTextColor,
                buttonTextColor = buttonTextColor,
                onButtonClicked = { if (isButtonEnabled) onUnlockCouponsClick(shouldShowConfirmationDialog, viewModel, coroutineScope) }
            )
        }
    }
}

/**
 * Builds the coupon tile modifier outside composition. The 7.5 dp padding sits outside the 220 dp
 * height, so each tile takes 235 dp of height. A selected tile gets a 1.25 dp dark border and an
 * unselected one gets a 2 dp shadow, both with 20 dp rounded corners.
 */
fun getAvailableCouponsModifier(isSelected: Boolean) : Modifier {
    val modifier = 220.dp.let {
        Modifier
            .padding(7.5.dp)
            .height(it)
    }
    return if(isSelected) {
        modifier
            .border(1.25.dp, color_nero, RoundedCornerShape(20.dp))
            .background(Color.White)
    } else {
        modifier
            .shadow(2.dp, RoundedCornerShape(20.dp))
            .background(Color.White)
    }
}

@Composable
fun BottomErrorDialogView(viewModel: CouponBonanzaViewModel) {
    // If no error info is present, the function returns before drawing anything. In that case no
    // scrim appears even while the error flag is set.
    val dialogData = viewModel.couponPurchaseErrorInfo ?: return
    // The translucent box fills the screen and dismisses the error on a tap. The dialog content
    // itself is aligned to the bottom.
    BoxWithConstraints(
        modifier = Modifier
            .background(color_translucent)
            .fillMaxSize()
            .clickable {
                dismissErrorDialog(viewModel)
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        CouponPurchaseErrorDialogContent(viewModel, dialogData)
    }
}


/**
 * The confirmation sheet sits on the same kind of tap-to-dismiss scrim. remainingBalance may be
 * null, and it is passed on unchanged.
 */
@Composable
fun BottomConfirmationDialogView(viewModel: CouponBonanzaViewModel, couponsSelected: Int, remainingBalance: Int?) {
    BoxWithConstraints(modifier = Modifier
        .background(color_translucent)
        .fillMaxSize()
        .clickable {
            dismissConfirmationDialog(viewModel)
        },
        contentAlignment = Alignment.BottomCenter) {
        // The content is returned as a block that runs with this BoxWithConstraints scope as its
        // receiver, and it is invoked here to place it.
        CouponUnlockDialogContent(viewModel, couponsSelected, remainingBalance).invoke(this)
    }
}

/**
 * A full-screen loader that plays the ajio_loader.json asset from the app's assets, looping at
 * 1.25x speed in a 50 dp box. Until the composition has loaded, lottieComposition is null.
 */
@Composable
fun ShowLoadingAnimation() {
    val lottieComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("ajio_loader.json")
    )
    val progress by animateLottieCompositionAsState(
        composition = lottieComposition,
        iterations = LottieConstants.IterateForever,
        speed = 1.25f
    )

    // An empty click handler without ripple keeps touches from reaching the content below the loader
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color_loader_bg)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
            },
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = lottieComposition,
            progress = progress,
            modifier = Modifier
                .size(50.dp, 50.dp)
        )
    }
}

/**
 * Header for a logged-in user. The title is the coin balance string from the view model. The links
 * open the how-it-works flow through navController and the terms through the activity.
 */
@Composable
fun ShowUserLoggedInState(
    viewModel: CouponBonanzaViewModel,
    navController: NavHostController,
    coroutineScope: CoroutineScope
) {
    // The activity may be null if the context is not an Activity, and it is passed as is to
    // onViewTermsClick.
    val activity = LocalContext.current as? Activity
    CouponBonanzaMainHeader(
        title = viewModel.remainingCoinsBalanceString,
        iconRes = R.drawable.ic_bonanza_coin,
        desc = stringResource(R.string.logged_in_view_coins_desc),
        howDoesItWorkText = stringResource(R.string.how_does_it_work),
        tAndCText = stringResource(R.string.view_t_and_s),
        howDoesItWorkClick = { onHowItWorksClick(navController, coroutineScope, viewModel) },
        tAndCClick = { onViewTermsClick(activity, coroutineScope, viewModel) }
    )
}

/**
 * Header for a logged-out user. It adds a login/signup subtitle and wires the info action to
 * onLoginSignupClick, where the logged-in header shows the balance instead.
 */
@Composable
fun ShowUserLoggedOutState(
    viewModel: CouponBonanzaViewModel,
    navController: NavHostController,
    coroutineScope: CoroutineScope
) {
    val activity = LocalContext.current as? Activity
    CouponBonanzaMainHeader(
        title = stringResource(R.string.login_signup_to_view_coins),
        iconRes = R.drawable.ic_bonanza_coin,
        desc = stringResource(R.string.login_signup_view_coins_desc),
        subtitle = stringResource(R.string.login_signup),
        howDoesItWorkText = stringResource(R.string.how_does_it_work),
        tAndCText = stringResource(R.string.view_t_and_s),
        info = { onLoginSignupClick(activity, coroutineScope, viewModel) },
        howDoesItWorkClick = { onHowItWorksClick(navController, coroutineScope, viewModel) },
        tAndCClick = { onViewTermsClick(activity, coroutineScope, viewModel) }
    )
}

/**
 * A full-width band of the given height, painted alice blue, used as a separator.
 */
@Composable
fun SpacerView(
    height: Dp,
) {
    Spacer(
        modifier = Modifier
            .background(color_alice_blue)
            .fillMaxWidth()
            .height(height)
    )
}

/**
 * One label and value row. The title is pinned left and the value right by SpaceBetween, with 16
 * dp insets. The value takes the caller's colour so it can be highlighted.
 */
@Composable
fun BottomErrorDetailView(title: String, desc: String, valueColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp),
            color = color_nero,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
        Text(
            text = desc,
            modifier = Modifier.padding(end = 16.dp),
            color = valueColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Nothing is emitted when the label is null. A locked coupon draws the same text at half alpha.
 */
@Composable
fun CouponLabelText(couponLabel: String?, isLocked: Boolean = false)  {
    couponLabel?.let {
        val color = if(isLocked) color_blackish.copy(alpha = 0.5f) else color_blackish
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = color,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * Like CouponLabelText, but smaller and grey. Text that overflows its single line is cut with an
 * ellipsis.
 */
@Composable
fun CouponExtraLabelText(couponExtraLabel: String?, isLocked: Boolean = false) {
    couponExtraLabel?.let {
        val color = if(isLocked) color_dark_grey.copy(alpha = 0.5f) else color_dark_grey
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 1.dp, vertical = 4.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            color = color,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * Each instance remembers its own coroutine scope, so work launched from a tap is tied to this
 * text's time in composition. Locked coupons only fade the colour and stay clickable.
 */
@Composable
fun CouponViewProductsText(viewModel: CouponBonanzaViewModel, couponDeeplink: String?, isLocked: Boolean = false) {
    val activity = LocalContext.current as? Activity
    val coroutineScope = rememberCoroutineScope()
    val text = stringResource(R.string.view_products)
    val color = if(isLocked) color_perilous.copy(alpha = 0.5f) else color_perilous
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp)
            .clickable {
                onViewProductsClick(coroutineScope, couponDeeplink, activity, viewModel)
            },
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

/**
 * Wraps the tile content in a BoxWithConstraints that uses the caller's modifier. The login prompt
 * string is resolved here and handed to CouponItemContent.
 */
@ExperimentalCoilApi
@Composable
fun CouponItemView(viewModel: CouponBonanzaViewModel, isUserLoggedIn: Boolean, coupon: ICoupon, modifier: Modifier, onCheckBoxPressed: (Boolean) -> Unit) {
    val loginPromptStr = stringResource(id = R.string.login_signup_to_unlock_coupons)
    BoxWithConstraints(modifier = modifier) {
        CouponItemContent(coupon, isUserLoggedIn, onCheckBoxPressed, loginPromptStr, viewModel)
    }
}

/**
 * The checkbox is controlled. It shows coupon.isSelected and changes only when that value changes
 * and the row recomposes; a tap just forwards to onCouponCheckedChange.
 */
@Composable
fun CouponSelectionCheckboxAndPrice(isUserLoggedIn: Boolean, coupon: ICoupon, onCheckBoxPressed: (Boolean) -> Unit) {
    val loginSignupText = stringResource(id = R.string.login_signup_to_unlock_coupons)
    Row(verticalAlignment = Alignment.CenterVertically ,modifier = Modifier
        .fillMaxWidth()
        .padding(4.dp), horizontalArrangement = Arrangement.Center) {
        val checkboxState = coupon.isSelected
        // The lambda is remembered and keyed on the login state, callback and prompt, so the
        // Checkbox gets the same instance until one of them changes.
        val onCheckedChange: (Boolean) -> Unit = remember(isUserLoggedIn, onCheckBoxPressed, loginSignupText) {
            { checked -> onCouponCheckedChange(checked, isUserLoggedIn, onCheckBoxPressed, loginSignupText) }
        }
        Checkbox(checkboxState, colors = CheckboxDefaults.colors(checkedColor = color_nero, uncheckedColor = color_nero), onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(4.dp))

        // The price uses the same remaining_bbs_coins format as the bottom bar, filled with the
        // coupon's own amount.
        val priceText = String.format(stringResource(R.string.remaining_bbs_coins), coupon.couponValue?.amount)
        Text(text = priceText, fontSize = 12.sp,
            fontWeight = FontWeight.Bold, color = color_nero, modifier = Modifier.padding(4.dp), maxLines = 1)
    }
}

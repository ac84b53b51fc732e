/*
 * Jetpack Compose pieces for the coupon screen's top bar. ToolBarView places the given content in
 * a Scaffold whose TopAppBar has a back icon that calls onBackPressed. When showToolBarState is
 * true the bar shows only a single title. Otherwise TopAppBarTitle shows the title over the sale
 * description, plus a coin-balance pill whose visibility and text come from the view model.
 * Colours come from the theme constants.
 */
package com.vallelia.ajio.bonanza.composable.common

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_very_light_pink
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

@Composable
fun AppBarCoinBalance(coinBalanceText: String) {
    // The Box fills the bar's width and aligns its child to the end, so the pill sits at the right
    // edge, inset 12dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 12.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The border is applied before the padding, so the 8dp/4dp padding falls inside the
        // 16dp-rounded outline.
        Row(
            modifier = Modifier
                .border(
                    0.5.dp,
                    color_very_light_pink,
                    RoundedCornerShape(16.dp)
                )
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_bonanza_coin),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 24.dp, height = 24.dp)
            )

            Text(
                text = coinBalanceText,
                modifier = Modifier.padding(
                    start = 8.dp, end = 8.dp
                ),
                color = color_nero,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Emits two Text nodes with no layout of its own, so the caller decides their arrangement;
 * TopAppBarTitle wraps them in a Column to stack title above description.
 */
@Composable
fun AppBarTitleWithDesc(title: String, desc: String) {
    Text(
        text = title,
        color = color_nero,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )

    Text(
        text = desc,
        color = color_nero,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )
}

/**
 * The default title and saleTitle are computed at the call site from a string resource and the
 * view model. Null titles are turned into empty strings by orEmpty before display.
 */
@ExperimentalAnimationApi
@Composable
fun ToolBarView(showToolBarState: Boolean = false, couponBonanzaViewModel: CouponBonanzaViewModel, title: String? = stringResource(
    id = R.string.coupon_quest
), saleTitle: String? = couponBonanzaViewModel.saleTitle, subtitle: String? = "", onBackPressed: () -> Unit, content: @Composable () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (showToolBarState) {
                        // In this mode the sale title and coin balance are not shown at all.
                        TopAppBarFiltersTitle(title.orEmpty())
                    } else {
                        TopAppBarTitle(couponBonanzaViewModel, title.orEmpty(), saleTitle.orEmpty())
                    }
                },
                navigationIcon = {
                    TopAppBarNavIcon(onBackPressed)
                }
            )
        },
        content = {
            content.invoke()
        }

    )
}

@Composable
fun TopAppBarFiltersTitle(title: String) {
    Text(
        text = title,
        color = color_nero,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

@Composable
fun TopAppBarNavIcon(onClick: () -> Unit) {
    // Besides handling clicks, the modifier makes the button focusable and attaches
    // FocusRequester.Default to it.
    IconButton(
        onClick = { onClick() },
        modifier = Modifier.focusable(
            enabled = true,
        ).semantics(mergeDescendants = false) {
        }.focusRequester(FocusRequester.Default)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(R.string.back_button_text)
        )
    }
}

@ExperimentalAnimationApi
@Composable
fun TopAppBarTitle(viewModel: CouponBonanzaViewModel, title: String, desc: String) {
    // The flag is read from the state's value during composition rather than captured once.
    val shouldShowCoinsBalance = viewModel.shouldShowCoinsBalanceInToolbarState.value

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            AppBarTitleWithDesc(title, desc)
        }
        val remainingCoinsBalanceString =
            viewModel.remainingCoinsBalanceString
        // The pill appears only when the flag is true and the balance string is non-empty. For
        // example, a true flag with an empty balance string keeps it hidden. Toggling either
        // condition animates the pill in or out instead of switching it instantly.
        AnimatedVisibility(
            shouldShowCoinsBalance
                    && !TextUtils.isEmpty(remainingCoinsBalanceString)
        ) {
            AppBarCoinBalance(remainingCoinsBalanceString)
        }
    }
}

/*
 * Shows the coupon bonanza's unlocked coupons as a white panel: a header with a tappable rewards
 * link above a horizontally scrolling row of coupon cards. Each card asks the view model whether
 * its coupon is redeemed and hands that flag, the coupon and a copy callback to shared content
 * composables. A copy tap on a card becomes a coupon-copy event sent to the view model from a
 * coroutine. A tap on the header link checks the repository on a background dispatcher and then
 * opens either the sign-up screen or the rewards screen.
 */
package com.vallelia.ajio.bonanza.composable.main

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.annotation.ExperimentalCoilApi
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.bonanza.ui.theme.color_brownish_grey
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CopyButtonContent
import unnamed.UnlockedCouponItemContent
import unnamed.UnlockedCouponTextLambda

/**
 * Stacks the header above the card row, and both read from the same view model; the list passed in
 * is a snapshot list, so changes to it recompose the row.
 */
@Composable
@ExperimentalCoilApi
fun CouponBonanzaMyUnlockedCoupons(
    viewModel: CouponBonanzaViewModel,
    unlockedCouponsList: SnapshotStateList<ICoupon>
) {
    // The bottom padding comes after the background, so the 8dp gap below the cards is still
    // white.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(bottom = 8.dp)) {

        Column(verticalArrangement = Arrangement.Top) {
            UnlockedCouponsHeader(viewModel)
            UnlockedCouponsList(viewModel,unlockedCouponsList)
        }
    }

}

/**
 * Builds one card in the row; the copy callback comes from the list, which turns it into a
 * view-model event.
 */
@Composable
@ExperimentalCoilApi
fun UnlockedCouponItemView(
    viewModel: CouponBonanzaViewModel,
    coupon: ICoupon,
    onCopyClicked: () -> Unit
) {

    // This is a plain call rather than observed state, so the card picks up a change in redeemed
    // status only when it recomposes.
    val isCouponRedeemed = viewModel.isCouponRedeemed(coupon)

    // A 220dp height with a 0.8 aspect ratio gives each card a width of 176dp (220 × 0.8). The
    // shadow clips to the 20dp rounded shape, so the white background that follows is rounded too.
    BoxWithConstraints(
        modifier = Modifier
            .padding(7.5.dp)
            .height(220.dp)
            .aspectRatio(0.8f)
            .shadow(2.dp, RoundedCornerShape(20.dp))
            .background(Color.White)
    ) {
        UnlockedCouponItemContent(isCouponRedeemed, coupon, onCopyClicked, viewModel)
    }

}


/**
 * Draws a single-line coupon strip with the code text on the left and a copy button on the right,
 * all tied to one callback.
 */
@Composable
fun UnlockedCouponView(
    coupon: ICoupon,
    isCouponRedeemed: Boolean = false,
    onCheckBoxPressed: () -> Unit
) {

    // A redeemed coupon gets the same alice-blue fill at half opacity, which dims the strip.
    val unlockedCouponBoxModifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)
        .height(25.dp)
        .background(
            if (isCouponRedeemed) color_alice_blue.copy(alpha = 0.5f) else color_alice_blue,
            RoundedCornerShape(6.dp)
        )

    // The row, the text and the copy button all call the same callback, so a tap anywhere on the
    // strip has the same effect.
    Row(
        modifier = unlockedCouponBoxModifier.clickable {
            onCheckBoxPressed.invoke()
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center

    ) {

        // The 0.65 and 0.35 weights split the row width roughly two-thirds to the text and
        // one-third to the button.
        BoxWithConstraints(
            modifier = Modifier
                .weight(0.65f),
            contentAlignment = Alignment.CenterStart
        ) {
            // The helper returns a function that takes this box's scope as its receiver, and it is
            // invoked at once inside the box.
            UnlockedCouponTextLambda(coupon, onCheckBoxPressed, 0, isCouponRedeemed).invoke(this)
        }
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.35f),
            contentAlignment = Alignment.CenterEnd
        ) {

            with(CopyButtonContent(isCouponRedeemed, 0, onCheckBoxPressed)) { invoke() }
        }

    }


}

@Composable
fun UnlockedCouponsHeader(viewModel: CouponBonanzaViewModel) {
    val coroutineScope = rememberCoroutineScope()
    // The safe cast gives null when the context is not an Activity. In that case the sign-up
    // branch does nothing, while the rewards branch still receives the null context.
    val context = LocalContext.current as? Activity

    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.my_unlocked_coupons),
                color = color_nero,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            val unlckedCoupDesc = stringResource(id = R.string.my_unlocked_coupons_desc)
            val unlockedCoupDescExt = stringResource(id = R.string.my_unlocked_coup_desc_ext)
            // Only the extension text sits between the pushed annotation and the pop. The
            // description and the separating space carry no tag, so taps on them find no
            // annotation.
            val myRewardsRedirectionText = buildAnnotatedString {

                withStyle(
                    SpanStyle(
                        color = color_brownish_grey, fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(unlckedCoupDesc)
                }
                append(" ")
                pushStringAnnotation(
                    tag = "MyRewards",
                    annotation = "MyRewards"
                )
                withStyle(
                    SpanStyle(
                        color = color_perilous, fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(unlockedCoupDescExt)
                }
                pop()
            }
            ClickableText(
                text = myRewardsRedirectionText,
                modifier = Modifier.padding(top = 4.dp),
                onClick = { offset ->
                    // Only the annotated "MyRewards" part of the text redirects
                    val shouldRedirect = myRewardsRedirectionText.getStringAnnotations(
                        tag = "MyRewards",
                        start = offset,
                        end = offset
                    ).isNotEmpty()

                    if (shouldRedirect) {
                        // Navigation runs on Dispatchers.Default within the header's composition
                        // scope, so it is cancelled if the header leaves composition. The same
                        // scope is also handed to the rewards navigation.
                        coroutineScope.launch(Dispatchers.Default) {
                            if (viewModel.bonanzaDataRepository.checkSkipSignUp()) {
                                context?.let {
                                    viewModel.bonanzaDataRepository.navToSignUpScreen(
                                        it, "MyRewards", "MyRewards"
                                    )
                                }

                            } else {
                                viewModel.bonanzaDataRepository.navToMyRewardsScreen(
                                    context, "MyRewards", "MyRewards",
                                    coroutineScope
                                )
                            }
                        }


                    }
                }
            )
        }

    }


}

/**
 * Lays out the unlocked coupons as a horizontal lazy row, one card per entry, with items placed by
 * position because no key is given.
 */
@Composable
@ExperimentalCoilApi
fun UnlockedCouponsList(
    viewModel: CouponBonanzaViewModel,
    unlockedCouponsList: SnapshotStateList<ICoupon>
) {
    val coroutineScope = rememberCoroutineScope()
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        state = rememberLazyListState()
    ) {

        items(unlockedCouponsList) { coupon ->
            UnlockedCouponItemView(viewModel, coupon = coupon, onCopyClicked = {
                coroutineScope.launch {
                    // Every card in this row wraps its tapped coupon with the same two flags
                    // before sending the event. The call sits inside the remembered scope, so it
                    // is dropped if the row leaves composition first.
                    viewModel.onEvent(
                        BonanzaErichEvents.OnCouponCopyClicked(
                            CouponExt(
                                nonRedeemedCoupon = coupon,
                                pageScrolled = false,
                                onCopyBottomView = true
                            )
                        )
                    )
                }

            })

        }
    }
}

/*
 * Shows the screen for a coupon bonanza sale that has ended. It is a white full-screen column with
 * a header on top and a content area below. The header title comes from the view model, and back
 * presses pop the navigation stack. In the content area, a card is centred and a continue-shopping
 * button is overlaid at the bottom. Tapping the button hands the view model this screen's context
 * and coroutine scope for its navigation.
 */
package com.vallelia.ajio.bonanza.composable.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_6B1ACB
import com.vallelia.ajio.bonanza.ui.theme.color_8A20BC
import com.vallelia.ajio.bonanza.ui.theme.color_C7328F
import com.vallelia.ajio.bonanza.ui.theme.color_E03842
import com.vallelia.ajio.bonanza.ui.theme.color_greenish
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

@Composable
fun CouponBonanzaSaleEnded(
    viewModel: CouponBonanzaViewModel,
    navController: NavHostController
) {
    val context = LocalContext.current
    // The scope is tied to this composition, so any work the view model launches in it is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null saleTitle becomes an empty string, so the header always gets a non-null title;
        // ended = true is passed alongside the four-colour gradient at 135 degrees.
        CouponBonanzaBenefitsHeader(
            saleText = viewModel.saleTitle.orEmpty(),
            saleBackground = color_greenish,
            colors = listOf(color_E03842, color_C7328F, color_6B1ACB, color_8A20BC),
            angle = 135f,
            ended = true,
            onBackPressed = { navController.popBackStack() }
        )
        // The card and the inner Box are stacked in this Box, so the full-size inner Box draws
        // over the card and pins the button 12dp above the bottom.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp), contentAlignment = Alignment.Center
        ) {
            CouponBonanzaEndedCard()
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 12.dp), contentAlignment = Alignment.BottomCenter
            ) {
                CouponBonanzaButton(
                    enabled = true,
                    buttonText = stringResource(id = R.string.continueshopping),
                    onButtonClicked = {
                        viewModel.couponBonanzaScreenNavigation(
                            coroutineScope = coroutineScope,
                            context = context
                        )
                    }
                )
            }
        }
    }
}

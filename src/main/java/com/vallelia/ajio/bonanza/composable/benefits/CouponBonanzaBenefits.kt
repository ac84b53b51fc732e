/*
 * Builds the coupon bonanza benefits screen as a full-size white column, with a gradient header on
 * top and the benefits content below it inside BoxWithConstraints. Before drawing anything, it
 * records on the view model that the benefits were shown. The flag is set on every recomposition,
 * but markBenefitsShown is called only once each time the screen enters composition. The header's
 * back action goes to the how-it-works destination instead of popping the back stack.
 */
package com.vallelia.ajio.bonanza.composable.benefits

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.ui.theme.color_darker_purple
import com.vallelia.ajio.bonanza.ui.theme.color_darkish_pink
import com.vallelia.ajio.bonanza.ui.theme.color_lighter_purple
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import unnamed.navigateToCouponHowItWorks

@ExperimentalFoundationApi
@Composable
fun CouponBonanzaBenefits(viewModel: CouponBonanzaViewModel, navController: NavHostController) {
    // The scope survives recomposition and is passed to the content, so any coroutines launched
    // from it are cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope()
    SetHasShownBenefits(viewModel)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Inside with(viewModel), saleTitle is read from the view model, and a null title becomes
        // empty header text.
        with(viewModel){
            CouponBonanzaBenefitsHeader(
                saleText = saleTitle.orEmpty(),
                saleBackground = color_darker_purple,
                colors = listOf(color_darkish_pink, color_lighter_purple),
                angle = 0f,
                onBackPressed = {
                    with(navController){
                        navigateToCouponHowItWorks()
                    }
                }
            )
            BoxWithConstraints {
                CouponBonanzaBenefitsContent(
                    navController = navController,
                    viewModel = viewModel,
                    scope = scope
                )
            }
        }
    }
}

@Composable
fun SetHasShownBenefits(model: CouponBonanzaViewModel) {
    model.hasShownBenefits = true
    // Because the key is the constant true, this runs once when the composable enters composition,
    // not on each recomposition like the assignment above.
    LaunchedEffect(true) {
        model.markBenefitsShown()
    }
}

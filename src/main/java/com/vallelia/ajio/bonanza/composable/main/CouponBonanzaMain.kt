/*
 * Shows the coupon bonanza screen: a toolbar wrapper whose back action pops the navigation back
 * stack, holding an alice-blue box that fills the page with the available-coupons list. The same
 * view model and nav controller are handed to both the toolbar and the list.
 */
package com.vallelia.ajio.bonanza.composable.main

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import coil.annotation.ExperimentalCoilApi

import com.vallelia.ajio.bonanza.composable.common.ToolBarView
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/**
 * These opt-in annotations mark this composable as needing the experimental Foundation, Animation
 * and Coil APIs, so each caller must opt in as well.
 */
@ExperimentalFoundationApi
@ExperimentalAnimationApi
@ExperimentalCoilApi
@Composable
fun CouponBonanzaMain(viewModel: CouponBonanzaViewModel, navController: NavHostController) {
   ToolBarView(
       couponBonanzaViewModel = viewModel,
       onBackPressed = navController::popBackStack,
   ) {
       // The coupons on an alice-blue page (the first commit's CouponBonanzaMainContent, in source form).
       Box(modifier = Modifier.background(color_alice_blue).fillMaxSize()) {
           AvailableCouponsView(viewModel, navController)
       }
   }

}

package com.vallelia.ajio.bonanza.composable.main

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import coil.annotation.ExperimentalCoilApi

import com.vallelia.ajio.bonanza.composable.common.ToolBarView
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/**
 * These opt-in annotations require every caller of CouponBonanzaMain to opt in as well.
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
       CouponBonanzaMainContent(viewModel, navController)
   }

}

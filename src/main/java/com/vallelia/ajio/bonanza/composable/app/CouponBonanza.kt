/*
 * Entry composable for the coupon bonanza flow. It wraps AccountViewRecomposeScope in
 * ProvideWindowInsets and passes it the view model and screen name unchanged.
 */
package com.vallelia.ajio.bonanza.composable.app

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import coil.annotation.ExperimentalCoilApi
import com.google.accompanist.insets.ProvideWindowInsets
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import unnamed.AccountViewRecomposeScope

/**
 * The default screenName equals MainDestinations.BENEFITS_ROUTE. An explicit null is still passed
 * through as null.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalCoilApi
@Composable
fun CouponBonanza(
    viewModel: CouponBonanzaViewModel,
    screenName: String? = "benefits"
) {
    // ProvideWindowInsets makes window insets available to every composable beneath it.
    ProvideWindowInsets {
        AccountViewRecomposeScope(
            screenName = screenName,
            couponBonanzaViewModel = viewModel
        )
    }
}

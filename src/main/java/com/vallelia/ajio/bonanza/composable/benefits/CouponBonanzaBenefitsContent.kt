package com.vallelia.ajio.bonanza.composable.benefits

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.BonanzaBenefitsLambda

/** The benefits screen under its header: the benefit cards and the button on (BonanzaBenefitsLambda). */
@Composable
fun BoxWithConstraintsScope.CouponBonanzaBenefitsContent(
    navController: NavHostController,
    viewModel: CouponBonanzaViewModel,
    scope: CoroutineScope
) {
    BonanzaBenefitsLambda(navController, viewModel, scope)(this)
}

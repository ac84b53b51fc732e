/*
 * Builds the order details screen from a toolbar that wraps the order content, plus a loading
 * animation while the view model's loader flag is set. The toolbar gets back navigation through
 * the nav controller, a view model call that receives the host Activity, and the view model's
 * action-button handler.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.app.Activity

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import coil.annotation.ExperimentalCoilApi

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.composable.main.ShowLoadingAnimation
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import unnamed.OrderDetailsContent

@ExperimentalAnimationApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalCoilApi
fun OrderDetailsMain(viewModel: NewOrderDetailsViewModel, navController: NavHostController) {
    // The safe cast yields null instead of throwing when the current context is not an Activity.
    val context = LocalContext.current as? Activity
    // Reading the value during composition makes the screen recompose when the flag changes, which
    // adds or removes the loader.
    val showLoader = viewModel.shouldShowLoaderState.value
    OrderDetailsToolbar(
        viewModel = viewModel,
        title = stringResource(id = R.string.order),
        { navController.popBackStack() },
        { viewModel.getParallelCheckoutViewModel(context) },
        viewModel::onActionButtonClicked
    ) {
        // The trailing lambda is the toolbar's content slot: the order's summary (screen type 1).
        OrderDetailsContent(viewModel, navController, 0, 1)()
    }
    if (showLoader) ShowLoadingAnimation()
}

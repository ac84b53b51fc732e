package com.vallelia.ajio.bonanza.activity

import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.bonanza.composable.app.CouponBonanza
import com.vallelia.ajio.bonanza.composable.app.MainDestinations
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.utils.CouponBonanzaUtils
import com.vallelia.ajio.bonanza.viewModel.BonanzaDataRepositoryImpl
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaInfoRequest
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.utils.ApiConstant
import com.vallelia.ajio.utility.RequestCodes
import kotlinx.coroutines.launch
import unnamed.CouponInfoCollector
import unnamed.CouponInfoFetchLambda
import unnamed.CouponPurchaseCollector

/**
 * The coupon bonanza (opened by ScreenOpener.getCouponBonanzaActivity): the Compose screens of
 * CouponBonanza on a view model that fetches the coupon info when the screen opens; the info and
 * purchase responses are collected while the screen lives.
 */
class CouponBonanzaActivity : AppCompatActivity() {

    lateinit var viewModel: CouponBonanzaViewModel

    @OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bonanzaUtils = CouponBonanzaUtils(this)
        bonanzaUtils.checkIfCouponBonanzaSaleIsOver()
        val repository = BonanzaDataRepositoryImpl(this)
        val couponInfoUrl = UrlHelper.getInstance().getApiUrl("misc", ApiConstant.KEY_COUPON_BONANZA_GET_COUPONS)
        val purchaseUrl = UrlHelper.getInstance().getApiUrl("misc", ApiConstant.KEY_COUPON_BONANZA_PURCHASE_COUPONS)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CouponBonanzaViewModel(application, repository, couponInfoUrl, purchaseUrl) as T
        })[CouponBonanzaViewModel::class.java]
        viewModel.hasShownBenefits = !bonanzaUtils.shouldShowCouponBonanzaBenefits()

        val screenName = if (viewModel.hasShownBenefits) MainDestinations.HOME_ROUTE else MainDestinations.BENEFITS_ROUTE
        val composeView = ComposeView(this)
        // The app's light bars: the toolbar (TopAppBar's primary) white under its dark title and coins.
        composeView.setContent {
            MaterialTheme(colors = lightColors(primary = Color.White, onPrimary = color_nero)) { CouponBonanza(viewModel, screenName) }
        }
        setContentView(composeView)

        lifecycleScope.launch { CouponInfoCollector(this@CouponBonanzaActivity).invoke(this) }
        lifecycleScope.launch { CouponPurchaseCollector(this@CouponBonanzaActivity).collect() }
        // Filters applied (the filter screen's Apply, which empties the list): the coupons of the filters ticked.
        lifecycleScope.launch {
            snapshotFlow { viewModel.newFiltersAppliedState.value }.collect { applied ->
                if (applied) {
                    viewModel.newFiltersAppliedState.value = false
                    fetchCouponInfo()
                }
            }
        }
        if (savedInstanceState == null) fetchCouponInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the login that the sign-in bar opened (request 6): the signed-in user's coupons and coins.
        if (requestCode == RequestCodes.GOTO_LOGIN && UserInformation.getInstance(this).isUserOnline) {
            viewModel.userLoggedInState.value = true
            fetchCouponInfo()
        }
    }

    /** Asks for the coupons on offer, those unlocked and the coin balance of the signed-in user. */
    fun fetchCouponInfo() {
        val user = UserInformation.getInstance(this)
        val gameName = FirebaseRemoteConfig.getInstance().getString(ConfigConstants.FIREBASE_COUPON_BONANZA_GAME_NAME)
            .ifEmpty { CouponBonanzaViewModel.GAME_NAME }
        val request = CouponBonanzaInfoRequest(
            email = user.userEmailId.orEmpty(),
            filter = viewModel.appliedFilterString(),
            pageNumber = 0,
            pageSize = PAGE_SIZE,
            gameName = gameName,
            authorization = user.accessToken
        )
        viewModel.shouldShowLoaderState.value = true
        lifecycleScope.launch { CouponInfoFetchLambda(viewModel, request).invoke() }
    }

    companion object {
        /** The coupons asked for at once. */
        private const val PAGE_SIZE = "100"
    }
}

/*
 * Fulfils the repository contract for the bonanza screens by handing each call to app-wide
 * helpers. UserInformation gives the sign-in state, and ScreenOpener, DeepLinkResolver and the
 * web-view activities do the navigation. CouponBonanzaRepo makes the purchase call and
 * CouponBonanzaUtils stores the benefits flag. The class keeps only the application context, and
 * methods that need an Activity take one as a parameter. getBenefits always returns an empty list
 * here.
 */
package com.vallelia.ajio.bonanza.viewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.bonanza.utils.CouponBonanzaUtils
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaInfoRequest
import com.vallelia.ajio.kmm.shared.bonanza.repo.CouponBonanzaRepo
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.launch.deeplink.PageLinkConstants
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.services.data.RequestID
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource
import com.vallelia.ajio.web.game.MyRewardsWebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app around the coupon bonanza screens (CouponBonanzaActivity's repository): the signed-in
 * state, the screens they lead to through the app's own openers, the purchase call and the
 * benefits flag kept in the preferences.
 */
class BonanzaDataRepositoryImpl(context: Context) : BonanzaDataRepository {

    /**
     * Storing the application context rather than the context passed in means this repository,
     * which the view model keeps, holds no reference to the activity that built it.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Shares the preference helper the activity also uses, so the flag written here is the one
     * read when choosing the start screen.
     */
    private val bonanzaUtils = CouponBonanzaUtils(appContext)

    /** A guest has to sign up before the rewards page; a signed-in user skips it. */
    override fun checkSkipSignUp(): Boolean = !UserInformation.getInstance(appContext).isUserOnline

    override fun navToSignUpScreen(context: Context, source: String, redirectTo: String) {
        // The as? cast gives launchLoginActivity null when the context is not an Activity.
        ScreenOpener.launchLoginActivity(context as? Activity, source)
    }

    override fun navToMyRewardsScreen(context: Context?, source: String, redirectTo: String, scope: CoroutineScope) {
        // Without a context there is nothing to start from, so the call returns without effect.
        if (context == null) return
        // Dispatchers.Main makes startActivity run on the main thread, whatever dispatcher the
        // given scope uses.
        scope.launch(Dispatchers.Main) {
            val intent = Intent(context, MyRewardsWebActivity::class.java)
            intent.putExtra(MyRewardsWebActivity.EXTRA_URL, UrlHelper.getInstance().getCompleteUrl(PageLinkConstants.MY_REWARDS_PAGE_LINK))
            intent.putExtra(MyRewardsWebActivity.EXTRA_SOURCE, source)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the rewards page in its own task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun openProductList(activity: Activity, url: String) {
        DeepLinkResolver.getInstance().setPageLink(activity, url, false)
    }

    override fun openLogin(activity: Activity) {
        // The login source is the bonanza game-name constant.
        ScreenOpener.launchLoginActivity(activity, CouponBonanzaViewModel.GAME_NAME)
    }

    override fun openTermsAndConditions(activity: Activity) {
        // The terms URL is read from remote config on every call, so a changed value applies the
        // next time the page opens.
        val url = FirebaseRemoteConfig.getInstance().getString(ConfigConstants.FIREBASE_COUPON_BONANZA_TERMS_AND_CONDITIONS_URL)
        CustomWebViewActivity.start(activity, url, CustomWebViewSource.TERMS_AND_CONDITIONS)
    }

    override fun openHome(context: Context) {
        ScreenOpener.launchHomeClear(context)
    }

    /**
     * Suspends until CouponBonanzaRepo answers; the view model emits whatever BaseResponse comes
     * back.
     */
    override suspend fun purchaseCoupons(url: String, request: CouponBonanzaInfoRequest): BaseResponse<*> =
        CouponBonanzaRepo.purchaseCoupons(RequestID.COUPON_BONANZA_PURCHASE_COUPON, url, request)

    override fun setBenefitsShown(shown: Boolean) {
        // The activity reads this stored flag through shouldShowCouponBonanzaBenefits to decide
        // whether the first screen is the benefits page or home.
        bonanzaUtils.setHasShownCouponBonanzaBenefits(shown)
    }

    /** The benefit cards (title, line); the first commit's resources name none, so there are none to show. */
    override fun getBenefits(): List<Pair<String, String>> = emptyList()
}

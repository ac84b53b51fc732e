package com.vallelia.ajio.bonanza.viewModel

import android.app.Activity
import android.content.Context
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaInfoRequest
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * What the coupon bonanza screens need from the app around them: the user's sign-up state and the
 * screens they lead to (sign-up, My Rewards, a product list, login, terms, home), the coupon
 * purchase call, the benefit cards and whether they were shown.
 */
interface BonanzaDataRepository {
    fun checkSkipSignUp(): Boolean
    fun navToSignUpScreen(context: Context, source: String, redirectTo: String)
    fun navToMyRewardsScreen(context: Context?, source: String, redirectTo: String, scope: CoroutineScope)
    fun openProductList(activity: Activity, url: String)
    fun openLogin(activity: Activity)
    fun openTermsAndConditions(activity: Activity)
    fun openHome(context: Context)
    suspend fun purchaseCoupons(url: String, request: CouponBonanzaInfoRequest): BaseResponse<*>
    fun setBenefitsShown(shown: Boolean)
    fun getBenefits(): List<Pair<String, String>>
}

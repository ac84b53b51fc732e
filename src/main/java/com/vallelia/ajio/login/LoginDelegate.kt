package com.vallelia.ajio.login

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer

/**
 * Shared steps of the login cards: the OTP screen's arguments and the referral cash line.
 */
object LoginDelegate {

    /**
     * Arguments of LoginOtpFragment for an account check of the typed mobile number; fromHalfCard
     * tells the OTP screen it was opened from the half card.
     */
    @JvmStatic
    @JvmOverloads
    fun getArgsForOTPFragment(
        accountCheckResponse: AccountCheckResponse?,
        queryCustomer: QueryCustomer?,
        fromHalfCard: Boolean = false
    ): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("ISFROMSOCIALLOGIN", false)
        bundle.putBoolean("ISEXISTINGUSER", accountCheckResponse?.isSuccess == true)
        bundle.putSerializable("ACCOUNTCHECK_RESPONSE", accountCheckResponse)
        bundle.putParcelable("QUERYCUSTOMER_DATA", queryCustomer)
        bundle.putBoolean("ISINPUTMOBILENUMBER", true)
        bundle.putBoolean("ISFROMHALFCARD", fromHalfCard)
        return bundle
    }

    /**
     * Shows the referee's sign-up bonus under the login field; with no bonus in the config the
     * line stays hidden.
     */
    @JvmStatic
    fun handleReferralCashSuccess(config: ReferralConfigCash?, cashInfoView: TextView?, application: Application?) {
        if (cashInfoView == null) return
        val bonus = config?.referee?.totalBonus
        if (bonus != null && bonus > 0f) {
            val amount = if (bonus % 1f == 0f) bonus.toInt().toString() else bonus.toString()
            cashInfoView.text = "Sign up and get \u20B9$amount AJIO cash"
            cashInfoView.visibility = View.VISIBLE
        } else {
            cashInfoView.visibility = View.GONE
        }
    }
}

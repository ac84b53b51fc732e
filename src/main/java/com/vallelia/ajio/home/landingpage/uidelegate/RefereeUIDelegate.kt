package com.vallelia.ajio.home.landingpage.uidelegate

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.referral.data.ReferralSessionData
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.ClickDispatcher2
import unnamed.ViewActionRunnable

/**
 * The referee card of a screen ([screenName]: home, bag, product): once a user has signed in
 * with a referral code, [rootView] tells them what the referral earns them (the referral
 * config's referee details) for a few seconds, once; a tap closes it sooner. With no referral
 * sign-in, or no details to show, the card stays hidden.
 */
class RefereeUIDelegate(val rootView: View, val screenName: String) {

    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = ViewActionRunnable(this, 25)

    init {
        val details = ConfigUtils.getReferreeDetails().optString("referralDescription")
        if (ReferralSessionData.isLoginSuccess && !ReferralSessionData.referralCode.isNullOrEmpty() && details.isNotEmpty()) {
            rootView.findViewById<TextView?>(R.id.referee_details)?.text = details
            rootView.setOnClickListener(ClickDispatcher2(this, 9))
            rootView.visibility = View.VISIBLE
            handler.postDelayed(hideRunnable, SHOW_MILLIS)
            ReferralSessionData.reset()
        } else {
            rootView.visibility = View.GONE
        }
    }

    /** The screen's view is going: the pending hide is dropped with it. */
    fun onViewDestroy() {
        handler.removeCallbacks(hideRunnable)
    }

    companion object {
        private const val SHOW_MILLIS = 5000L
    }
}

package com.vallelia.ajio.pdprefresh.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.PriceFormattingUtils
import timber.log.Timber
import unnamed.ClickRouter

/**
 * The invite (refer and earn) page of the product page's carousel: the configured heading and the
 * amount a friend's joining earns; a tap goes to the referral listener.
 */
class PDPInviteView(
    context: Context,
    val referralWidgetInfo: ReferralWidgetInfo,
    amount: Float
) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.pdp_carousel_referral_widget, this, true)
        val configProvider = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
        findViewById<TextView>(R.id.rw_header)?.text = configProvider.getString("referrer_widget_heading")
        val earnInfoTv = findViewById<TextView>(R.id.rw_earn_info)
        // As on the referral widget: a positive amount shows the message, anything else hides it.
        if (amount > 0) {
            val displayText = try {
                String.format(
                    configProvider.getString("referral_widget_message"),
                    PriceFormattingUtils.getRsSymbolFormattedString2(amount)
                )
            } catch (e: Exception) {
                Timber.e(e)
                String.format(
                    "You get %s Cartly Cash for every friend",
                    PriceFormattingUtils.getRsSymbolFormattedString2(amount)
                )
            }
            earnInfoTv?.text = displayText
            earnInfoTv?.visibility = View.VISIBLE
        } else {
            earnInfoTv?.visibility = View.GONE
        }
        setOnClickListener(ClickRouter(this, 12))
    }
}

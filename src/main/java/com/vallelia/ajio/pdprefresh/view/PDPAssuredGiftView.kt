package com.vallelia.ajio.pdprefresh.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.utility.preferences.AppPreferences
import unnamed.ClickRouter

/**
 * The assured-gift page of the product page's carousel: a tap sends the "view gifts click" event
 * (with the bag amount) and asks the listener to show the gifts.
 */
class PDPAssuredGiftView(
    context: Context,
    val giftClickListener: AssuredGiftClickListener?
) : FrameLayout(context) {

    val appPreferences: AppPreferences? = AppPreferences(context.applicationContext ?: context)

    init {
        LayoutInflater.from(context).inflate(R.layout.pdp_carousel_assured_gift_widget, this, true)
        setOnClickListener(ClickRouter(this, 11))
    }
}

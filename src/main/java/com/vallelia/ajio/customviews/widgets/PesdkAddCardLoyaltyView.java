package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The add-card form's loyalty and offer view as the app's layout names it (pesdk_fragment_add_card):
 * the payment SDK's view, so that the SDK's add-card screen, which inflates the same layout, finds its own type.
 */
public class PesdkAddCardLoyaltyView extends payment.ril.com.ui.PesdkAddCardLoyaltyView {

    public PesdkAddCardLoyaltyView(Context context) {
        super(context);
    }

    public PesdkAddCardLoyaltyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

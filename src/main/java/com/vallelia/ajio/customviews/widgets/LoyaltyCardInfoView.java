package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** A saved card's loyalty points and offer view as the app's card row names it: the payment SDK's view. */
public class LoyaltyCardInfoView extends payment.ril.com.ui.LoyaltyCardInfoView {

    public LoyaltyCardInfoView(Context context) {
        super(context);
    }

    public LoyaltyCardInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

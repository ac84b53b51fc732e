/*
 * Adds nothing to AddCardLoyaltyView. Its listener type extends the parent's with no new methods,
 * so a listener of it can be passed to the inherited setCardClickListener.
 */
package payment.ril.com.ui;

import android.content.Context;
import android.util.AttributeSet;

/** AddCardLoyaltyView as the newer (pesdk) add-card form places it. */
public class PesdkAddCardLoyaltyView extends AddCardLoyaltyView {

    public interface AddCardLoyaltyClickListener extends AddCardLoyaltyView.AddCardLoyaltyClickListener {
    }

    public PesdkAddCardLoyaltyView(Context context) {
        super(context);
    }

    public PesdkAddCardLoyaltyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Shows the same lines and takes the same setData as LoyaltyCardInfoView; only the listener
 * differs. setCardClickListener wraps the form's listener in the parent's listener type and
 * forwards each tap one to one, dropping the LpStoredCardBalance argument, since the form has just
 * one card to act on.
 */
package payment.ril.com.ui;

import android.content.Context;
import android.util.AttributeSet;

import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.OfferDetails;

/**
 * The loyalty points and bank offer of the card being added: the card-row view's lines, with its
 * taps going to the add-card form (which holds the one card) through AddCardLoyaltyClickListener.
 */
public class AddCardLoyaltyView extends LoyaltyCardInfoView {

    /**
     * The parent's listener methods without the card balance; each is called from the matching
     * wrapper method below.
     */
    public interface AddCardLoyaltyClickListener {
        void onLoyaltySelected();

        void onLoyaltyDeSelected();

        void onRegisterMobileClicked();

        void onOfferClicked(OfferDetails offerDetails);

        void showLoyaltyInfoFragment();
    }

    public AddCardLoyaltyView(Context context) {
        super(context);
    }

    public AddCardLoyaltyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardClickListener(final AddCardLoyaltyClickListener listener) {
        // A null listener clears the parent's listener, so the parent's null checks make every tap
        // do nothing; each call replaces the earlier wrapper.
        setCardClickListener(listener == null ? null : new LoyaltyCardInfoViewClickListener() {
            @Override
            public void onLoyaltySelected(LpStoredCardBalance cardBalance) {
                listener.onLoyaltySelected();
            }

            @Override
            public void onLoyaltyDeSelected(LpStoredCardBalance cardBalance) {
                listener.onLoyaltyDeSelected();
            }

            @Override
            public void onRegisterMobileClicked(LpStoredCardBalance cardBalance) {
                listener.onRegisterMobileClicked();
            }

            @Override
            public void onOfferClicked(OfferDetails offerDetails) {
                listener.onOfferClicked(offerDetails);
            }

            @Override
            public void showLoyaltyInfoFragment() {
                listener.showLoyaltyInfoFragment();
            }
        });
    }
}

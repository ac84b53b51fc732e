/*
 * Inflates one layout into itself and fills it from setData with a card's balance and offer. The
 * listener sits in a field that is read at tap time, so it can be set before or after setData, and
 * a later call replaces it. setData can be called again for new data, because each call sets the
 * visibility of both lines and of the container that holds them.
 */
package payment.ril.com.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;

import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.OfferDetails;

/**
 * A saved card's loyalty points and bank offer inside the card row. Taps go to the
 * LoyaltyCardInfoViewClickListener: the points line selects or deselects the points (or asks for
 * the registered number when the card has none), the icon opens the points info, the offer line
 * the offer.
 */
public class LoyaltyCardInfoView extends FrameLayout {

    public interface LoyaltyCardInfoViewClickListener {
        void onLoyaltySelected(LpStoredCardBalance cardBalance);

        void onLoyaltyDeSelected(LpStoredCardBalance cardBalance);

        void onRegisterMobileClicked(LpStoredCardBalance cardBalance);

        void onOfferClicked(OfferDetails offerDetails);

        void showLoyaltyInfoFragment();
    }

    private LoyaltyCardInfoViewClickListener cardClickListener;
    private View layoutLoyaltyOffer;
    private View layoutLoyalty;
    private View layoutOffer;
    private TextView tvLoyalty;
    private TextView tvOffer;

    public LoyaltyCardInfoView(Context context) {
        super(context);
        initView(context);
    }

    public LoyaltyCardInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and are
        // found through the returned root.
        View view = LayoutInflater.from(context).inflate(R.layout.pesdk_view_loyalty_point, this, true);
        layoutLoyaltyOffer = view.findViewById(R.id.loyalty_offer_layout);
        layoutLoyalty = view.findViewById(R.id.layout_loyalty);
        layoutOffer = view.findViewById(R.id.layout_offer);
        tvLoyalty = view.findViewById(R.id.tv_loyalty);
        tvOffer = view.findViewById(R.id.tv_offer);
        ImageView imvLoyalty = view.findViewById(R.id.imv_loyalty);
        // Wired once here rather than in setData; the listener is checked on each tap, so taps
        // before one is set are ignored.
        imvLoyalty.setOnClickListener(v -> {
            if (cardClickListener != null) cardClickListener.showLoyaltyInfoFragment();
        });
    }

    public void setCardClickListener(LoyaltyCardInfoViewClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    /**
     * viewType: 1 for a card row that is not selected (and the add-card form), 3 for the selected
     * card row; both show the same lines.
     */
    public void setData(final LpStoredCardBalance cardBalance, final OfferDetails offerDetails, int viewType) {
        // The points line shows when there are points to use or when the number is not registered
        // yet. For example, 0 points with a registered number hides it, 0 points with an
        // unregistered number shows the register prompt, and a null balance hides it.
        boolean showLoyalty = cardBalance != null && (cardBalance.getLoyaltyPoints() > 0 || !cardBalance.isMobileNumberRegistered());
        layoutLoyalty.setVisibility(showLoyalty ? View.VISIBLE : View.GONE);
        if (showLoyalty && cardBalance.getLoyaltyPoints() > 0) {
            tvLoyalty.setText(String.format("Use your \u20B9%s Loylty Rewardz Points to pay for this order.", PeUiUtils.getRsFormattedString(cardBalance.getLoyaltyPoints())));
            tvLoyalty.setOnClickListener(v -> {
                if (cardClickListener == null) return;
                // The choice reads cardBalance.isSelected() at tap time, and this view never
                // changes that flag, so the listener side must update it for the next tap to go
                // the other way.
                if (cardBalance.isSelected()) cardClickListener.onLoyaltyDeSelected(cardBalance);
                else cardClickListener.onLoyaltySelected(cardBalance);
            });
        } else if (showLoyalty) {
            // Reached only with no points and an unregistered number; the tap hands the balance to
            // onRegisterMobileClicked.
            tvLoyalty.setText("Loylty Rewardz - enter registered phone number to use.");
            tvLoyalty.setOnClickListener(v -> {
                if (cardClickListener != null) cardClickListener.onRegisterMobileClicked(cardBalance);
            });
        }
        layoutOffer.setVisibility(offerDetails != null ? View.VISIBLE : View.GONE);
        if (offerDetails != null) {
            // The instant discount message wins when non-empty; otherwise the offer's description
            // is shown, even if that is empty.
            tvOffer.setText(!TextUtils.isEmpty(offerDetails.getInstantDiscountMsg()) ? offerDetails.getInstantDiscountMsg() : offerDetails.getOfferDescription());
            tvOffer.setOnClickListener(v -> {
                if (cardClickListener != null) cardClickListener.onOfferClicked(offerDetails);
            });
        }
        // The outer container hides only when neither the points line nor the offer line shows.
        layoutLoyaltyOffer.setVisibility(showLoyalty || offerDetails != null ? View.VISIBLE : View.GONE);
    }
}

/*
 * Binds an earn-points object to a cart row: one text line shows either what the order earns or
 * how much more must be bought to earn, and an info link opens a dialog. setData reads both texts
 * from the earn-points object. The shortfall is computed against the Cart held in mCart, which the
 * constructor or setCart must supply before setData runs. Tapping the info view logs an analytics
 * tap and shows the wallet text found among the object's extra parameters. setRsAmountBold renders
 * any message with its rupee amount in a separate typeface.
 */
package com.vallelia.ajio.cart.cartlist.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Order.EarnPoint;
import com.vallelia.ajio.services.data.Order.ExtraResponseParams;
import com.vallelia.ajio.utility.PriceFormattingUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import unnamed.AppLogger;

public class CartCashPointViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = CartCashPointViewHolder.class.getCanonicalName();

    /**
     * Used as the owner of the wallet info dialog.
     */
    public Context context;

    public AjioTextView mEarnPointsMessageView, mAJIOInfoView;

    /**
     * Read only inside setData, so the cart current at bind time drives the shortfall figure.
     */
    public Cart mCart;

    public CartCashPointViewHolder(View v, Context context, Cart cart) {
        super(v);
        this.context = context;
        mCart = cart;
        initLayout(v);
    }

    public void initLayout(final View view) {
        AppLogger.tag(TAG).d("initLayout");
        mEarnPointsMessageView = (AjioTextView) view.findViewById(R.id.tv_ajiocash_earnpoints_message);
        mAJIOInfoView = (AjioTextView) view.findViewById(R.id.tv_ajiocash_info);
    }

    /**
     * Anything other than an EarnPoint leaves both views unchanged.
     */
    public void setData(Object object) {

        if (object instanceof EarnPoint) {
            EarnPoint earnPoint = (EarnPoint) object;
            // A null or non-positive earn amount falls through to the threshold message; if no
            // threshold parameter exists either, the message view is not set here.
            if (earnPoint.getEligibleEarnAmount() != null && earnPoint.getEligibleEarnAmount() > 0) {
                setRsAmountBold(mEarnPointsMessageView, UiUtils.getString(R.string.ajioearn, earnPoint.getEligibleEarnAmount()));
            } else {
                if (earnPoint.getExtraResponseParams() != null && earnPoint.getExtraResponseParams().size() > 0) {
                    // Every matching entry rewrites the message, so the last
                    // "minimumEarnThreshold" entry wins.
                    for (int k = 0; k < earnPoint.getExtraResponseParams().size(); k++) {
                        ExtraResponseParams extraResponseParams = earnPoint.getExtraResponseParams().get(k);
                        if (extraResponseParams.getKey() != null && !TextUtils.isEmpty(extraResponseParams.getKey().getValue())
                                && "minimumEarnThreshold".equalsIgnoreCase(extraResponseParams.getKey().getValue())
                                && extraResponseParams.getValue() != null) {
                            float minValue = Utility.parseFloatValue(extraResponseParams.getValue().getValue());
                            // A missing or empty total, delivery cost or GST counts as 0 so the
                            // subtraction below still runs.
                            float totalPrice = (mCart.getTotalPriceWithTax() != null && !TextUtils.isEmpty(mCart.getTotalPriceWithTax().getValue())) ? Utility.parseFloatValue(mCart.getTotalPriceWithTax().getValue()) : 0f;
                            float deliveryCost = (mCart.getDeliveryCost() != null && !TextUtils.isEmpty(mCart.getDeliveryCost().getValue())) ? Utility.parseFloatValue(mCart.getDeliveryCost().getValue()) : 0f;
                            float gst = (mCart.getExclusiveGST() != null && !TextUtils.isEmpty(mCart.getExclusiveGST().getValue())) ? Utility.parseFloatValue(mCart.getExclusiveGST().getValue()) : 0f;

                            // The threshold is compared with the cart total minus delivery and
                            // GST; e.g. minimum 1000, total 700, delivery 50, GST 50 gives 1000 -
                            // 600 = 400 still to buy.
                            float requiredValue = minValue - (totalPrice - deliveryCost - gst);
                            setRsAmountBold(mEarnPointsMessageView, UiUtils.getString(R.string.ajio_additional_purchase, PriceFormattingUtils.getFormatString(requiredValue)));
                        }
                    }
                }
            }

            // Set on each bind, replacing the earlier listener, and it captures this bind's
            // earnPoint.
            mAJIOInfoView.setOnClickListener(v -> {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("AJIOWallet", "What is Ajio Wallet ", "bag screen");

                // The parameters are searched at tap time; each "walletInfo" entry opens its own
                // dialog.
                if (earnPoint.getExtraResponseParams() != null && earnPoint.getExtraResponseParams().size() > 0) {
                    for (int k = 0; k < earnPoint.getExtraResponseParams().size(); k++) {
                        ExtraResponseParams extraResponseParams = earnPoint.getExtraResponseParams().get(k);
                        if (extraResponseParams.getKey() != null && !TextUtils.isEmpty(extraResponseParams.getKey().getValue())
                                && "walletInfo".equalsIgnoreCase(extraResponseParams.getKey().getValue())
                                && extraResponseParams.getValue() != null) {
                            displayAJIOWalletInfoDialog(extraResponseParams.getValue().getValue());
                        }
                    }
                }
            });
        }
    }


    private void displayAJIOWalletInfoDialog(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.acash_dialog);
        AjioTextView mTvPendingText = (AjioTextView) dialog.findViewById(R.id.pending_text);
        AjioTextView mTvDescriptionText = (AjioTextView) dialog.findViewById(R.id.description);
        AjioTextView mTvOkGotIt = (AjioTextView) dialog.findViewById(R.id.footer);
        ImageView mImvDismiss = (ImageView) dialog.findViewById(R.id.dismiss);

        // With the dismiss icon hidden, the dialog offers the footer as its close control.
        mImvDismiss.setVisibility(View.GONE);
        mTvPendingText.setText(UiUtils.getString(R.string.ajiowallet_message));
        mTvDescriptionText.setText(message);
        mTvOkGotIt.setText(UiUtils.getString(R.string.okay_got_it));
        mTvOkGotIt.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Wraps the text from the rupee sign up to, but not including, the next space in a span with
     * the typeface from Utility; e.g. "Earn ₹50 now" styles "₹50".
     */
    private void setRsAmountBold(AjioTextView textView, String targetString) {
        Typeface typeface = Utility.getTypeFace(AJIOApplication.getContext(), 8);
        AjioCustomTypefaceSpan typefaceSpan = new AjioCustomTypefaceSpan("", typeface);
        boolean isSpanned = false;
        int startIndex = targetString.indexOf(String.valueOf('\u20B9'));
        // A missing rupee sign is not styled. If no space follows the amount, the plain string
        // is shown instead.
        if (startIndex >= 0) {
            int endIndex = targetString.indexOf(" ", startIndex);
            // Because the search starts at the rupee sign itself, a found space always lies after
            // it, so -1 is the only failing result.
            if (endIndex > 0) {
                Spannable WordtoSpan = Spannable.Factory.getInstance().newSpannable(targetString);
                WordtoSpan.setSpan(typefaceSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(WordtoSpan);
                isSpanned = true;
            }
        }
        if (!isSpanned) {
            textView.setText(targetString);
        }
    }

    public Cart getCart() {
        return mCart;
    }

    public void setCart(Cart mCart) {
        this.mCart = mCart;
    }
}

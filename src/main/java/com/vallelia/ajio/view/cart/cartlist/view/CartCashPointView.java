/*
 * Row that tells the shopper about wallet cash earned on this cart. Given an EarnPoint, it shows
 * the earn amount when it is positive. Otherwise it uses the minimumEarnThreshold parameter to say
 * how much more must be bought. Either way, setRsAmountBold styles the rupee figure in the
 * message. A tap on the info view logs an analytics event and opens a dialog with the walletInfo
 * parameter's text.
 */
package com.vallelia.ajio.view.cart.cartlist.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Order.EarnPoint;
import com.vallelia.ajio.services.data.Order.ExtraResponseParams;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

public class CartCashPointView extends BaseCartView implements View.OnClickListener {
    AjioTextView mEarnPointsMessageView;
    AjioTextView mAJIOInfoView;
    /**
     * Read without a null check in the threshold branch of setData, so setCart must be called
     * first whenever that branch can run.
     */
    private Cart mCart;

    public CartCashPointView(Context context) {
        super(context);
        initLayout(context);
    }

    public CartCashPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public CartCashPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Styles the text from the rupee sign up to the next space. For "Earn ₹50 cash" the sign is at
     * index 5 and the space at 8, so "₹50" is styled. When the sign is missing, sits at index 0,
     * or has no space after it, the text is set plain.
     */
    private void setRsAmountBold(AjioTextView textView, String amount) {
        AjioCustomTypefaceSpan priceBoldSpan = new AjioCustomTypefaceSpan("", Utility.getTypeFace(AJIOApplication.getContext(), 11));
        boolean isSetToView = false;
        int currencySymbolPosition = amount.indexOf("\u20b9");
        if (currencySymbolPosition > 0) {
            int spacePositionAfterAmount = amount.indexOf(" ", currencySymbolPosition);
            if (spacePositionAfterAmount > 0) {
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(amount);
                // With exclusive-exclusive, text inserted at either edge of the span does not take
                // on the style.
                spannable.setSpan(priceBoldSpan, currencySymbolPosition, spacePositionAfterAmount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);
                isSetToView = true;
            }
        }

        if (!isSetToView) {
            textView.setText(amount);
        }
    }

    /**
     * The dismiss icon is hidden, so the footer text is the dialog's own close control, besides
     * the default cancel behavior.
     */
    void displayAJIOWalletInfoDialog(String walletInfoMessage) {
        final Dialog infoDialog = new Dialog(getContext());
        infoDialog.setContentView(R.layout.acash_dialog);

        AjioTextView title = (AjioTextView) infoDialog.findViewById(R.id.pending_text);
        AjioTextView description = (AjioTextView) infoDialog.findViewById(R.id.description);
        AjioTextView footer = (AjioTextView) infoDialog.findViewById(R.id.footer);
        ImageView imageView = (ImageView) infoDialog.findViewById(R.id.dismiss);
        imageView.setVisibility(View.GONE);
        title.setText(UiUtils.getString(R.string.ajiowallet_message));
        description.setText(walletInfoMessage);
        footer.setText(UiUtils.getString(R.string.okay_got_it));
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }

    public Cart getCart() {
        return mCart;
    }

    public void setCart(Cart cart) {
        this.mCart = cart;
    }

    @Override
    public void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cashpoint_summary, this, true);
        mEarnPointsMessageView = (AjioTextView) view.findViewById(R.id.tv_ajiocash_earnpoints_message);
        mAJIOInfoView = (AjioTextView) view.findViewById(R.id.tv_ajiocash_info);
    }

    @Override
    public void setData(final Object object, boolean giftWrap, int pos) {
        // Any other object leaves the view as it was.
        if (object instanceof EarnPoint) {
            final EarnPoint earnPoint = (EarnPoint) object;

            // The null check guards the comparison against a missing value.
            if (earnPoint.getEligibleEarnAmount() != null && earnPoint.getEligibleEarnAmount() > 0) {
                setRsAmountBold(mEarnPointsMessageView, UiUtils.getString(R.string.ajioearn, earnPoint.getEligibleEarnAmount()));
            } else if (earnPoint.getExtraResponseParams() != null) {
                // Every parameter keyed minimumEarnThreshold in any letter case rewrites the
                // message, so the last match is the one shown.
                for (int headerSetIndex = 0; headerSetIndex < earnPoint.getExtraResponseParams().size(); headerSetIndex++) {
                    ExtraResponseParams extraResponseParams1 = earnPoint.getExtraResponseParams().get(headerSetIndex);
                    if (extraResponseParams1.getKey() != null && !TextUtils.isEmpty(extraResponseParams1.getKey().getValue()) && extraResponseParams1.getKey().getValue().equalsIgnoreCase("minimumEarnThreshold")) {
                        if (extraResponseParams1.getValue() != null) {
                            float amount = Utility.parseFloatValue(extraResponseParams1.getValue().getValue());
                            float totalCartAmount = 0.0f;
                            if (mCart.getTotalPriceWithTax() != null && !TextUtils.isEmpty(mCart.getTotalPriceWithTax().getValue())) {
                                totalCartAmount = Utility.parseFloatValue(mCart.getTotalPriceWithTax().getValue());
                            }
                            float deliveryCost = 0.0f;
                            if (mCart.getDeliveryCost() != null && !TextUtils.isEmpty(mCart.getDeliveryCost().getValue())) {
                                deliveryCost = Utility.parseFloatValue(mCart.getDeliveryCost().getValue());
                            }
                            // Delivery is not counted toward the threshold. For example, a
                            // threshold of 1000, a taxed total of 850 and delivery of 50 give 1000
                            // - (850 - 50) = 200 still to buy.
                            float remainingAmount = amount - (totalCartAmount - deliveryCost);
                            setRsAmountBold(mEarnPointsMessageView, UiUtils.getString(R.string.ajio_additional_purchase, UiUtils.getFormatString(remainingAmount)));
                        }
                    }
                }
            }

            // Registered again on every setData, so the click uses the EarnPoint from the latest
            // bind.
            mAJIOInfoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GTMUtil.pushButtonTapEvent("AJIOWallet", "What is Ajio Wallet ", GTMUtil.getScreenName());
                    if (earnPoint.getExtraResponseParams() != null) {
                        for (int headerSetIndex = 0; headerSetIndex < earnPoint.getExtraResponseParams().size(); headerSetIndex++) {
                            ExtraResponseParams extraResponseParams1 = earnPoint.getExtraResponseParams().get(headerSetIndex);
                            // Each matching walletInfo parameter opens its own dialog.
                            if (extraResponseParams1.getKey() != null && !TextUtils.isEmpty(extraResponseParams1.getKey().getValue()) && extraResponseParams1.getKey().getValue().equalsIgnoreCase("walletInfo")) {
                                if (extraResponseParams1.getValue() != null) {
                                    displayAJIOWalletInfoDialog(extraResponseParams1.getValue().getValue());
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}

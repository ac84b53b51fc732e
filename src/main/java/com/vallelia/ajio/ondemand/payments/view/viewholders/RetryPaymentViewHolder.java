/*
 * Binds the retry-payment list of three options (online banking, Paytm wallet, cash on delivery)
 * and tracks which one the user picks. Row ids, labels, sub-labels and radio buttons share one
 * index order: 0 online, 1 Paytm, 2 COD. setData shows or hides rows based on the
 * RetryPaymentView's flags, fills the texts, and caches each row's radio button. It then calls
 * setBanking, which restores the earlier choice or clears it. Taps come back through onClick,
 * which reports the chosen index to RetryPaymentView via setSelectIcon and checks the matching
 * radio button.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioRadioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.CustomWebViewActivity;
import com.vallelia.ajio.ondemand.payments.view.RedeemMode;
import com.vallelia.ajio.ondemand.payments.view.RetryPaymentView;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

/**
 * View holder for the payment options shown when retrying a payment.
 */
public class RetryPaymentViewHolder extends BasePaymentHolder implements View.OnClickListener {
    /**
     * The order here fixes the option index used everywhere (0 banking, 1 Paytm, 2 COD), and
     * PAYMENT_TEXT, PAYMENT_SUB_TEXT and radioButtons follow it.
     */
    private static final int[] PAYMENT_VIEWS = new int[]{R.id.banking, R.id.paytm, R.id.cod};
    private final String[] PAYMENT_TEXT = {"Pay Online", "Paytm Wallet", "Cash On Delivery"};
    /**
     * Per-instance and mutable: setData may replace entry 0 with a stored prepaid text, and the
     * COD row is recognised later by comparing its sub-label against entry 2.
     */
    private final String[] PAYMENT_SUB_TEXT = {"(Credit/Debit Card, Netbanking, Wallets and UPI)", "", "(Not available for gift wrapped orders)"};
    private View view, disableView;
    private ImageView[] icons = new ImageView[PAYMENT_VIEWS.length];
    /**
     * Filled by setData's row loop and read by setSelection, so setData must run before any
     * selection is applied.
     */
    private AjioRadioButton[] radioButtons = new AjioRadioButton[PAYMENT_VIEWS.length];
    private RetryPaymentView payView;
    private boolean isPayableThroughCreditMode = false;
    /**
     * The COD label's original colours, captured on the first bind so that a later bind can undo
     * the grey applied while COD is restricted.
     */
    private ColorStateList codTextColors;

    public RetryPaymentViewHolder(View mView, RetryPaymentView payView, Activity mActivity) {
        super(mView);
        this.view = mView;
        this.payView = payView;
        // mActivity is inherited from the base holder; the Paytm T&C link uses it to start the web
        // view and does nothing when it is null.
        this.mActivity = mActivity;
    }

    /**
     * Linear search returning the position of t, or 0 when t is absent, so a missing id falls back
     * to the banking slot.
     */
    private int findIndex(int[] arr, int t) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == t) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Hides the three credit-payment containers and re-enables every option row. If COD (index 2)
     * was the previous choice, the previous index is cleared to -1 and the banking icon (0) is
     * selected instead.
     */
    private void hideCreditPayment(final View mView) {
        View creditPayment = mView.findViewById(R.id.credit_payment);
        LinearLayout creditPaymentMianLayout = (LinearLayout) mView.findViewById(R.id.credit_payment_main_layout);
        LinearLayout creditPaymentLayout = (LinearLayout) mView.findViewById(R.id.credit_payment_layout);
        creditPayment.setVisibility(View.GONE);
        creditPaymentLayout.setVisibility(View.GONE);
        creditPaymentMianLayout.setVisibility(View.GONE);
        for (int id : PAYMENT_VIEWS) {
            View view = mView.findViewById(id);
            view.setEnabled(true);
            view.setClickable(true);
        }

        if (payView.getPrevPaymentIndex() == 2) {
            payView.setPrevPaymentIndex(-1);
            payView.setSelectIcon(0);
        }
    }

    /**
     * Caches the overlay view and decides whether options can be chosen. The selection is kept in
     * a first-time or no-redeem flow, or when a balance remains to pay. Otherwise the overlay is
     * shown, all radios are unchecked, and setSelectIcon gets 3, which matches no option index.
     */
    private void setBanking(final View mView) {
        disableView = mView.findViewById(R.id.disable_view);
        LinearLayout bankingLayout = (LinearLayout) mView.findViewById(R.id.banking_terms_layout);
        AjioCheckBox basicCheckBox = (AjioCheckBox) bankingLayout.findViewById(R.id.banking_agreement_checkbox);
        // Makes the "Terms & conditions" phrase a coloured link whose tap only shows a toast.
        basicCheckBox.highlightTextInTextView("Terms & conditions", 0, UiUtils.getColor(R.color.light_brown), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(AJIOApplication.getContext(), "Terms & Conditions for banking under construction", Toast.LENGTH_LONG).show();

            }
        }, true);
        bankingLayout.setVisibility(View.GONE);
        if (payView.getRedeemMode() == RedeemMode.FIRST_TIME || payView.getRedeemMode() == RedeemMode.NONE_REDEEMED || payView.getBalanceAmount() > 0) {
            disableView.setVisibility(View.GONE);
            setSelection(payView.getPrevPaymentIndex());
            payView.setSelectIcon(payView.getPrevPaymentIndex());
        } else {
            disableView.setVisibility(View.VISIBLE);
            setSelection(-1);
            payView.setSelectIcon(3);
        }
    }

    /**
     * Checks the radio at index and unchecks the rest; -1 or any value outside 0..2 unchecks all
     * of them. Example: index 1 checks only Paytm.
     */
    private void setSelection(int index) {
        for (int i = 0; i < radioButtons.length; i++) {
            AjioRadioButton radioButton = radioButtons[i];
            if (index == i) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    /**
     * Shows the credit-payment containers and makes the option rows listed in PAYMENT_VIEWS
     * disabled and unclickable.
     */
    private void showCreditPayment(final View mView) {
        View creditPayment = mView.findViewById(R.id.credit_payment);
        LinearLayout creditPaymentMianLayout = (LinearLayout) mView.findViewById(R.id.credit_payment_main_layout);
        LinearLayout creditPaymentLayout = (LinearLayout) mView.findViewById(R.id.credit_payment_layout);
        creditPayment.setVisibility(View.VISIBLE);
        creditPaymentLayout.setVisibility(View.VISIBLE);
        creditPaymentMianLayout.setVisibility(View.VISIBLE);

        for (int id : PAYMENT_VIEWS) {
            if (id == R.id.credit_payment) {
                creditPayment.performClick();
            } else {
                View view = mView.findViewById(id);
                view.setEnabled(false);
                view.setClickable(false);
            }
        }
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
        int index = -1;
        switch (id) {
            // COD taps are ignored while COD is restricted or the order has a gift-wrap charge
            // above zero, the same cases setData marks on the COD row.
            case R.id.cod:
                if (payView.isCodRestricted()) {
                    return;
                }
                if (payView.getCartOrder() != null && payView.getCartOrder().getGiftWrapCharges() != null && Utility.getNumber(payView.getCartOrder().getGiftWrapCharges().getValue()) > 0) {
                    return;
                }
                index = 2;
                payView.setSelectIcon(index);
                setSelection(index);
                return;
            case R.id.banking:
                index = 0;
                payView.setSelectIcon(index);
                setSelection(index);
                return;
            // Both the Paytm row and its inner layout get this listener, so a tap on either maps
            // to index 1.
            case R.id.paytm_layout:
            case R.id.paytm:
                index = 1;
                payView.setSelectIcon(index);
                setSelection(index);
                return;
        }
    }

    /**
     * Binds the payment options and restores the previous selection.
     */
    @Override
    public void setData() {
        if (view == null) {
            return;
        }

        // A non-empty stored prepaid text replaces the online option's sub-label for this holder;
        // an empty or missing one keeps the default.
        String prepaidText = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "Prepaid_Text");
        if (!TextUtils.isEmpty(prepaidText)) {
            PAYMENT_SUB_TEXT[0] = prepaidText;
        }

        //Checking for cod
        if (!payView.isCodPossible()) {
            // findIndex returns the slot holding R.id.cod, so this looks up the COD row itself.
            view.findViewById(PAYMENT_VIEWS[findIndex(PAYMENT_VIEWS, R.id.cod)]).setVisibility(View.GONE);
            view.findViewById(R.id.cod_divider).setVisibility(View.GONE);
        } else {
            view.findViewById(PAYMENT_VIEWS[findIndex(PAYMENT_VIEWS, R.id.cod)]).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cod_divider).setVisibility(View.VISIBLE);
        }

        //Setting the paytm option visibility
        View payTmLayoutView = view.findViewById(PAYMENT_VIEWS[findIndex(PAYMENT_VIEWS, R.id.paytm)]);
        payTmLayoutView.setOnClickListener(this);
        View paytmDivider = view.findViewById(R.id.paytm_divider);

        if (!payView.isPaytmAvailable()) {
            payTmLayoutView.setVisibility(View.GONE);
            paytmDivider.setVisibility(View.GONE);
        } else {
            payTmLayoutView.setVisibility(View.VISIBLE);
            paytmDivider.setVisibility(View.VISIBLE);
        }


        // A row whose view is absent is skipped before its radio button is cached, leaving that
        // radioButtons entry as it was.
        for (int i = 0; i < PAYMENT_VIEWS.length; i++) {
            View mView = view.findViewById(PAYMENT_VIEWS[i]);
            if (mView == null) {
                continue;
            }
            mView.setOnClickListener(this);
            TextView paymentText = (TextView) mView.findViewById(R.id.payment_type_text);
            AjioTextView paymentSubText = (AjioTextView) mView.findViewById(R.id.sub_text);
            radioButtons[i] = (AjioRadioButton) mView.findViewById(R.id.ajio_payment_selection_radio);

            // if its paytm then we need to
            // show sub text and click listeners
            if (i == 1) {

                // The Paytm radio was already cached above, so setSelection still covers it even
                // when Paytm is unavailable.
                if (!payView.isPaytmAvailable()) {
                    continue;
                }

                LinearLayout paytmLayout = (LinearLayout) view.findViewById(R.id.paytm_layout);
                paytmLayout.setOnClickListener(this);
                paymentText.setVisibility(View.VISIBLE);
                paymentText.setText(PAYMENT_TEXT[i]);
                paymentSubText.setVisibility(View.VISIBLE);
                if (payView.getPaymentOptionAvailable().getPaytmPaymentOption().getPaymentPromotionMsg() != null && !payView.getPaymentOptionAvailable().getPaytmPaymentOption().getPaymentPromotionMsg().isEmpty()) {
                    // Worked example: the message "10% off" gives "( 10% off | Refer T&C )", where
                    // T&C starts at 18 and the string ends at 23, so the link and the colour cover
                    // "T&C )". indexOf finds the first T&C, so a message that itself contains T&C
                    // moves the link start into the message.
                    String promoString = "( " + payView.getPaymentOptionAvailable().getPaytmPaymentOption().getPaymentPromotionMsg() + " | Refer T&C )";
                    SpannableStringBuilder str = new SpannableStringBuilder(promoString);
                    str.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (mActivity == null) {
                                return;
                            }
                            Intent intent = new Intent(mActivity, CustomWebViewActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }, promoString.indexOf("T&C"), promoString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.color_176d93)), promoString.indexOf("T&C"), promoString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod lets the ClickableSpan receive taps; without it the T&C
                    // text would not respond.
                    paymentSubText.setMovementMethod(LinkMovementMethod.getInstance());
                    paymentSubText.setText(str);
                } else {
                    paymentSubText.setVisibility(View.GONE);
                }
            } else {
                paymentText.setText(PAYMENT_TEXT[i]);
                if (!PAYMENT_SUB_TEXT[i].isEmpty()) {
                    paymentSubText.setText(PAYMENT_SUB_TEXT[i]);
                    paymentSubText.setVisibility(View.VISIBLE);
                    // COD is recognised by its default sub-label text rather than by its index.
                    if (PAYMENT_SUB_TEXT[i].equalsIgnoreCase("(Not available for gift wrapped orders)")) {
                        if (codTextColors == null) {
                            codTextColors = paymentText.getTextColors();
                        }
                        // Colour and radio state are reset first because this holder can be bound
                        // again after the restriction changes.
                        paymentText.setTextColor(codTextColors);
                        radioButtons[i].setEnabled(true);
                        if (payView.isCodRestricted()) {
                            paymentText.setTextColor(UiUtils.getColor(R.color.color_999999));
                            paymentSubText.setText(payView.getCodRestrictedMsg());
                            radioButtons[i].setEnabled(false);
                        } else if (payView.getCartOrder() != null && payView.getCartOrder().getGiftWrapCharges() != null && Utility.getNumber(payView.getCartOrder().getGiftWrapCharges().getValue()) > 0) {
                            paymentSubText.setText(PAYMENT_SUB_TEXT[i]);
                        } else {
                            // With neither a restriction nor a gift-wrap charge, the COD sub-label
                            // is hidden.
                            paymentSubText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        if (payView.getCartOrder() != null) {
            if (payView.getCartOrder().getCreditsUsedAmount() != null) {
                Price creditPointsPrice = payView.getCartOrder().getCreditsUsedAmount();
                Utility.parseFloatValue(creditPointsPrice.getValue());
            } else if (payView.getCartOrder().getJioPrimePointsUsedAmount() != null) {
                Price creditPointsPrice = payView.getCartOrder().getJioPrimePointsUsedAmount();
                Utility.parseFloatValue(creditPointsPrice.getValue());
            }
        }
        // Runs last because setBanking applies the selection to radioButtons, which the loop above
        // has just filled.
        setBanking(view);
    }

}

/*
 * Binds the payment-screen row that offers two credit redemptions, wallet credits and a second
 * credit balance, each as a radio option with its own remove button. setData calls
 * setRedeemLayout, which looks up the views and builds the two Price objects. It then picks the
 * checked option from PaymentView's RedeemMode, the response code and the view model's burn point
 * data, and finishes with setRedeemState, which fills the option texts. Taps on an option row go
 * through onClick, and taps on a remove button go through removeClick; both end in setRedeemView,
 * which writes a RedeemMode back to PaymentView and has it recompute the balance. prevClickedId
 * and the view model's remove-credits flag carry the user's choice across rebinds.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.ondemand.payments.view.PaymentView;
import com.vallelia.ajio.ondemand.payments.view.RedeemMode;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModel;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

/**
 * Holds the redeem row's views, which are looked up again on every setRedeemLayout call, and acts
 * as the click listener for both option rows.
 */
public class RedeemViewHolder extends BasePaymentHolder implements View.OnClickListener {

    private View               view;
    private Activity           mActivity;
    private Dialog             mDialog;
    private RelativeLayout     mainParent;
    private LinearLayout       ajioTextWrapLayout, jioTextWrapLayout;
    private RadioButton        ajioCreditsRadio;
    private RadioButton        jioCreditsRadio;
    private AjioButton         removeAjioSelection;
    private AjioButton         removeJioSelection;
    private AjioTextView       ajioText;
    private AjioTextView       totalAjioPoints;
    private AjioTextView       totalJioPoints;
    private AjioTextView       primeText;
    private AjioTextView       burnPointsDetailsView;
    private LinearLayout       ajioCreditsLayout;
    private LinearLayout       jioCreditsLayout;
    private View               disableAjioRcs;
    private View               disableJioPrime;
    /**
     * Zero means no option row is recorded; otherwise it holds R.id.ajio_text_layout or
     * R.id.jio_text_layout. removeClick resets it to zero so the next tap on either row is applied
     * rather than shaken.
     */
    private int                prevClickedId  = 0;
    private AjioTextView       newTagView;
    private AjioTextView       unableTextView;
    /**
     * Rebuilt from the current balances on every setRedeemLayout call; onClick passes them to
     * setRedeemView, so setData must run before a row can be tapped meaningfully.
     */
    private Price              creditPrice, jioCreditPrice;
    private PaymentView        paymentView;
    private View               redeemDevider;
    PaymentViewModel           mPaymentViewModel;

    /**
     * Only stores collaborators; no view lookup or listener wiring happens until setData.
     */
    public RedeemViewHolder(View itemView, PaymentView paymentView, Activity activity, PaymentViewModel paymentViewModel) {
        super(itemView);
        this.view = itemView;
        this.mActivity = activity;
        this.paymentView = paymentView;
        this.mPaymentViewModel = paymentViewModel;
    }

    /**
     * Bolds from the first rupee sign to the end of the text, for example the whole "₹120" tail of
     * a balance line. When the text has no rupee sign, such as text built with the "- - -"
     * placeholder, the span starts at the first hyphen instead.
     */
    private SpannableStringBuilder makeRupeesBold(String text) {
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        if (text.contains("\u20b9")) {
            str.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("\u20b9"), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            str.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("-"), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return str;

    }

    /**
     * Bolds the rupee sign (or first hyphen) plus the next length characters, because the end
     * index is exclusive: with the sign at index 10 and length 4 the span is [10, 15). Callers
     * pass the length of a formatted wallet_redemption_amount string so only the amount is bold.
     */
    private SpannableStringBuilder makeRupeesBold(String text, int length) {
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        if (text.contains("\u20b9")) {
            str.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("\u20b9"), text.indexOf("\u20b9") + length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            str.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("-"), text.indexOf("-") + length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return str;
    }

    /**
     * selectedValue is the amount PaymentView reports as already redeemed and feeds the texts of
     * the already-redeemed branches below.
     */
    private void setRedeemLayout(View view, float value, float selectedValue) {
        mainParent = (RelativeLayout) view.findViewById(R.id.redeem_parent_layout);
        redeemDevider = view.findViewById(R.id.redeem_divider);
        disableAjioRcs = view.findViewById(R.id.disable_view_rcs);
        disableJioPrime = view.findViewById(R.id.disable_view_prime);
        ajioCreditsRadio = (RadioButton) view.findViewById(R.id.ajio_credit_radio);
        jioCreditsRadio = (RadioButton) view.findViewById(R.id.jio_credit_radio);
        ajioText = (AjioTextView) view.findViewById(R.id.ajio_credit_text);
        newTagView = (AjioTextView) view.findViewById(R.id.tv_ajio_wallet_new_tag);
        burnPointsDetailsView = (AjioTextView) view.findViewById(R.id.total_ajio_points_viewdetails);
        primeText = (AjioTextView) view.findViewById(R.id.jio_credit_text);
        totalAjioPoints = (AjioTextView) view.findViewById(R.id.total_ajio_points);
        totalJioPoints = (AjioTextView) view.findViewById(R.id.total_jio_points);
        view.findViewById(R.id.divider_redeem);
        ajioTextWrapLayout = (LinearLayout) view.findViewById(R.id.ajio_text_layout);
        ajioCreditsLayout = (LinearLayout) view.findViewById(R.id.ajio_credit_layout);
        // The tag links each option row to its own remove button, so onClick can shake that button
        // when the already-selected row is tapped again.
        ajioTextWrapLayout.setOnClickListener(this);
        removeAjioSelection = (AjioButton) view.findViewById(R.id.remove_ajio_selection);
        removeAjioSelection.setOnClickListener(removeClick);
        ajioTextWrapLayout.setTag(removeAjioSelection);
        jioTextWrapLayout = (LinearLayout) view.findViewById(R.id.jio_text_layout);
        jioCreditsLayout = (LinearLayout) view.findViewById(R.id.jio_credit_layout);
        jioTextWrapLayout.setOnClickListener(this);
        removeJioSelection = (AjioButton) view.findViewById(R.id.remove_jio_selection);
        unableTextView = (AjioTextView) view.findViewById(R.id.unable_to_jpp_label);
        removeJioSelection.setOnClickListener(removeClick);
        jioTextWrapLayout.setTag(removeJioSelection);

        // Each Price carries the formatted display string and the raw value as a string; one of
        // them is handed to PaymentView.calculateBalanceAmount when an option is applied.
        creditPrice = new Price("", UiUtils.getRsFormattedString(mPaymentViewModel.getAvailableCreditsData()), "", String.valueOf(mPaymentViewModel.getAvailableCreditsData()));
        jioCreditPrice = new Price("", UiUtils.getRsFormattedString(paymentView.getAvailableJioCredit()), "", String.valueOf(paymentView.getAvailableJioCredit()));
        // The cart total with tax, or 0 when there is no cart, which keeps the wallet option
        // disabled by the actualVal > 0 checks. A non-numeric value makes Float.valueOf throw
        // NumberFormatException.
        float actualVal = Float.valueOf(paymentView.getCart() != null ? paymentView.getCart().getTotalPriceWithTax().getValue() : "0.00");

        // Visibility and default checks are re-evaluated only in these three modes; any other mode
        // keeps whatever radio states the views already have.
        if (paymentView.getRedeemMode() == RedeemMode.FIRST_TIME || paymentView.getRedeemMode() == RedeemMode.AJIO_CREDITS_REDEEMED
                || paymentView.getRedeemMode() == RedeemMode.JIO_CREDITS_REDEEMED) {

            // A "500" response code still shows the second option row, but covered by its disable
            // view and the unable label, with wallet credits checked by default.
            if (!TextUtils.isEmpty(paymentView.getJppResponseCode()) && paymentView.getJppResponseCode().equalsIgnoreCase("500")) {
                jioCreditsLayout.setVisibility(View.VISIBLE);
                unableTextView.setVisibility(View.VISIBLE);
                disableJioPrime.setVisibility(View.VISIBLE);
                ajioCreditsRadio.setChecked(true);
                jioCreditsRadio.setChecked(false);
            } else if (AppUtils.isValidUser() && paymentView.isPrimeEnabled() && paymentView.isUserPrime()
                    && paymentView.isUserLinked()) {
                // A linked prime user with a zero or negative balance sees the row disabled; only
                // a positive balance makes it the default choice.
                if (paymentView.getAvailableJioCredit() <= 0) {
                    jioCreditsLayout.setVisibility(View.VISIBLE);
                    disableJioPrime.setVisibility(View.VISIBLE);
                    ajioCreditsRadio.setChecked(true);
                    jioCreditsRadio.setChecked(false);
                } else {
                    jioCreditsLayout.setVisibility(View.VISIBLE);
                    disableJioPrime.setVisibility(View.GONE);
                    ajioCreditsRadio.setChecked(false);
                    jioCreditsRadio.setChecked(true);
                }
            } else {
                // Users who fail any prime condition get neither the row nor the divider.
                jioCreditsLayout.setVisibility(View.GONE);
                jioCreditsRadio.setChecked(false);
                redeemDevider.setVisibility(View.GONE);
            }

            // The wallet option is enabled only when burn point data exists and its eligible
            // amount, its total balance, the cart total and the available credits are all
            // positive; otherwise it is covered and unchecked.
            if (mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() > 0
                    && mPaymentViewModel.getBurnPointData().getTotalBalance() > 0 && actualVal > 0 && mPaymentViewModel.getAvailableCreditsData() > 0) {
                disableAjioRcs.setVisibility(View.GONE);
            } else {
                disableAjioRcs.setVisibility(View.VISIBLE);
                ajioCreditsRadio.setChecked(false);
            }
        }

        // Auto-applies wallet credits unless the user removed credits or the other option ended up
        // checked. setRedeemView here switches the mode to AJIO_CREDITS_REDEEMED and recomputes
        // the balance, which also steers the next branch.
        if (!mPaymentViewModel.isRemoveCredits() && !jioCreditsRadio.isChecked() && mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() > 0
                && mPaymentViewModel.getBurnPointData().getTotalBalance() > 0 && actualVal > 0) {
            disableAjioRcs.setVisibility(View.GONE);
            ajioCreditsRadio.setChecked(true);
            jioCreditsRadio.setChecked(false);
            setRedeemView(creditPrice);
            paymentView.refreshScreen();
            removeAjioSelection.setVisibility(View.VISIBLE);
            removeJioSelection.setVisibility(View.GONE);
        }

        // The divider shows only when both option rows are visible, so this overrides the GONE set
        // in the non-prime branch.
        redeemDevider.setVisibility(jioCreditsLayout.getVisibility() == View.VISIBLE && ajioCreditsLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        // Taken when credits were not removed and either the mode is already
        // AJIO_CREDITS_REDEEMED, or the mode is not JIO_CREDITS_REDEEMED and the burn data shows a
        // positive eligible amount and balance.
        if (!mPaymentViewModel.isRemoveCredits() && (paymentView.getRedeemMode() == RedeemMode.AJIO_CREDITS_REDEEMED || (paymentView.getRedeemMode() != RedeemMode.JIO_CREDITS_REDEEMED && (mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() > 0 && mPaymentViewModel.getBurnPointData().getTotalBalance() > 0)))) {
            ajioCreditsRadio.setChecked(true);
            jioCreditsRadio.setChecked(false);
            String firstItemText=UiUtils.getString(R.string.wallet_redemption_amount, selectedValue);
            // The length of the formatted amount bounds the bold span, so only the amount after
            // the rupee sign is emphasised.
            SpannableStringBuilder contentText = makeRupeesBold(UiUtils.getString(R.string.wallet_redemption_message_1, UiUtils.getFormattedString(selectedValue), selectedValue),firstItemText.length());
            primeText.setText(contentText);
            // Recording the wallet row means a later tap on it shakes its remove button instead of
            // reapplying.
            prevClickedId = R.id.ajio_text_layout;
            paymentView.setRedeemMode(RedeemMode.AJIO_CREDITS_REDEEMED);
            removeJioSelection.setVisibility(jioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
            removeAjioSelection.setVisibility(ajioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
        } else if (paymentView.getRedeemMode() == RedeemMode.JIO_CREDITS_REDEEMED) {
            jioCreditsRadio.setChecked(true);
            ajioCreditsRadio.setChecked(false);
            SpannableStringBuilder contentText = makeRupeesBold(UiUtils.getString(R.string.jio_redeemed_value, UiUtils.getRsSymbolFormattedString(selectedValue)));
            primeText.setText(contentText);
            prevClickedId = R.id.jio_text_layout;
            paymentView.setRedeemMode(RedeemMode.JIO_CREDITS_REDEEMED);
            removeJioSelection.setVisibility(jioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
            removeAjioSelection.setVisibility(ajioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
        } else {
            // Only FIRST_TIME gets here with work to do, which is the mode set by removeClick. If
            // nothing is recorded, the wallet row is recorded when its radio is checked and the
            // other row otherwise, even when neither radio is checked.
            if (paymentView.getRedeemMode() == RedeemMode.FIRST_TIME) {
                int nextCheckedId;
                if (prevClickedId == 0) {
                    nextCheckedId = ajioCreditsRadio.isChecked() ? R.id.ajio_text_layout : R.id.jio_text_layout;
                    prevClickedId = nextCheckedId;
                } else {
                    nextCheckedId = prevClickedId;
                    prevClickedId = nextCheckedId;
                }
                // With neither radio checked, setRedeemView falls to NONE_REDEEMED and restores
                // the full cart total as the balance.
                setRedeemView(ajioCreditsRadio.isChecked() ? creditPrice : jioCreditPrice);
                removeJioSelection.setVisibility(jioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
                removeAjioSelection.setVisibility(ajioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
                // Reapplies PaymentView's earlier payment selection after the balance may have
                // changed.
                paymentView.setSelectIcon(paymentView.getPrevPaymentSelectionIndex());
            }
        }

        // Runs after the selection logic and sets primeText in both of its branches, so its text
        // is what the second option shows after setData.
        setRedeemState();

        burnPointsDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Defaults to 2 when there is no burn data or status, and showWalletBreakUp treats
                // 2 as points not available.
                int statusCode = 2;
                if (mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getStatus() != null) {
                    statusCode = mPaymentViewModel.getBurnPointData().getStatus().getStatusCode();
                }
                GTMUtil.pushButtonTapEvent("AJIOWallet", "Redemption option view details", GTMUtil.getScreenName());

                showWalletBreakUp(statusCode);
            }
        });

    }

    /**
     * Fills the texts of both options. The second option shows the lesser of the cart total and
     * its available credit: a cart of 800 with 500 available shows 500, while its total line shows
     * the full 500.
     */
    private void setRedeemState() {
        float actualVal = Float.valueOf(paymentView.getCart() != null ? paymentView.getCart().getTotalPriceWithTax().getValue() : "0.00");
        String contentValue;
        String value;
        // For a "500" response code both texts use the "- - -" placeholder, so makeRupeesBold
        // takes its hyphen path when the string holds no rupee sign.
        if (!TextUtils.isEmpty(paymentView.getJppResponseCode()) && paymentView.getJppResponseCode().equalsIgnoreCase("500")) {
            contentValue = UiUtils.getString(R.string.jio_redeemed_value, "- - -");
            SpannableStringBuilder contentText = makeRupeesBold(contentValue);
            primeText.setText(contentText);
            value = "- - -";
        } else {
            contentValue = UiUtils.getString(R.string.jio_redeemed_value, UiUtils.getRsSymbolFormattedString(actualVal > paymentView.getAvailableJioCredit() ? paymentView.getAvailableJioCredit() : actualVal));
            SpannableStringBuilder contentText = makeRupeesBold(contentValue);
            primeText.setText(contentText);
            value = UiUtils.getRsSymbolFormattedString(paymentView.getAvailableJioCredit());
        }

        contentValue = UiUtils.getString(R.string.total_jio_points, value);
        SpannableStringBuilder contentText = makeRupeesBold(contentValue);
        totalJioPoints.setText(contentText);

        // With a status other than 2, the wallet amount is the lesser of the cart total and the
        // eligible amount: a cart of 300 with 450 eligible shows 300.
        if (mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getStatus() != null && mPaymentViewModel.getBurnPointData().getStatus().getStatusCode() != 2) {
            String itemValue = UiUtils.getString(R.string.wallet_redemption_amount, actualVal > mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() ? mPaymentViewModel.getBurnPointData().getTotalEligibleAmount().floatValue() : actualVal);
            contentText = makeRupeesBold(UiUtils.getString(R.string.wallet_redemption_message_1, UiUtils.getFormattedString(actualVal > mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() ? mPaymentViewModel.getBurnPointData().getTotalEligibleAmount().floatValue() : actualVal), mPaymentViewModel.getBurnPointData().getTotalBalance()), itemValue.length());
            ajioText.setText(contentText);

            // A negative remaining balance is shown as 0.
            itemValue = UiUtils.getString(R.string.wallet_redemption_message_2, UiUtils.getRsSymbolFormattedString(mPaymentViewModel.getBurnPointData().getTotalRemainingBalance() >= 0 ? mPaymentViewModel.getBurnPointData().getTotalRemainingBalance().floatValue() : 0));
            contentText = makeRupeesBold(itemValue);

            totalAjioPoints.setText(contentText);
            // The NEW tag follows a stored shared-preference flag rather than any value in this
            // row.
            if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "isDisplayAJIOWalletNewTag")) {
                newTagView.setVisibility(View.VISIBLE);
            } else {
                newTagView.setVisibility(View.GONE);
            }
        } else {
            // Without burn data, without a status, or with status 2, the amount comes from
            // available credits, capped at the cart total, and the second line shows the rollback
            // message.
            String itemValue = UiUtils.getString(R.string.wallet_redemption_amount, actualVal > mPaymentViewModel.getAvailableCreditsData() ? mPaymentViewModel.getAvailableCreditsData() : actualVal);
            contentText = makeRupeesBold(UiUtils.getString(R.string.wallet_redemption_message_1, UiUtils.getFormattedString(actualVal > mPaymentViewModel.getAvailableCreditsData() ? mPaymentViewModel.getAvailableCreditsData() : actualVal),mPaymentViewModel.getAvailableCreditsData()), itemValue.length());
            ajioText.setText(contentText);

            itemValue = UiUtils.getString(R.string.wallet_redemption_message_rollback);
            contentText = makeRupeesBold(itemValue);
            totalAjioPoints.setText(contentText);
        }
    }


    /**
     * Does nothing without a cart. The argument is read only when the wallet radio is checked; the
     * second option always uses the jioCreditPrice field.
     */
    private void setRedeemView(Price value) {
        if (paymentView.getCart() != null) {
            if (ajioCreditsRadio.isChecked()) {
                paymentView.setRedeemMode(RedeemMode.AJIO_CREDITS_REDEEMED);
                paymentView.calculateBalanceAmount(value);
                GTMUtil.pushButtonTapEvent("AJIOWallet", "Pay Through AJIO Wallet", GTMUtil.getScreenName());
            } else if (jioCreditsRadio.isChecked()) {
                paymentView.setRedeemMode(RedeemMode.JIO_CREDITS_REDEEMED);
                paymentView.calculateBalanceAmount(jioCreditPrice);
            } else {
                // Neither option is checked, so the balance goes back to the full cart total and
                // both used amounts on the cart are cleared. Only this branch refreshes the screen
                // itself; onClick and the auto-select path refresh after calling in.
                paymentView.setRedeemMode(RedeemMode.NONE_REDEEMED);
                paymentView.setBalanceAmount(Float.valueOf(paymentView.getCart().getTotalPriceWithTax().getValue()));
                paymentView.getCart().setCreditsUsedAmount(null);
                paymentView.getCart().setJioPrimePointsUsedAmount(null);
                paymentView.refreshScreen();
            }
        }
    }

    /**
     * Shared by both remove buttons, matched by view id. Setting the remove-credits flag stops
     * later setRedeemLayout calls from auto-selecting wallet credits again until an option row is
     * tapped.
     */
    View.OnClickListener removeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.remove_ajio_selection:{
                    ajioCreditsRadio.setChecked(false);
                    paymentView.setRedeemMode(RedeemMode.FIRST_TIME);
                    view.setVisibility(View.GONE);
                    mPaymentViewModel.setRemoveCredits(true);
                    paymentView.setDefaultPaymentText();
                }
                    break;
                case R.id.remove_jio_selection:
                    jioCreditsRadio.setChecked(false);
                    paymentView.setRedeemMode(RedeemMode.FIRST_TIME);
                    view.setVisibility(View.GONE);
                    mPaymentViewModel.setRemoveCredits(true);
                    paymentView.setDefaultPaymentText();
                    break;
                default:
                    paymentView.setDefaultPaymentText();
                    break;
            }
            // Clearing the record lets the next tap on either row apply its option instead of
            // shaking.
            prevClickedId = 0;
            // Null is passed because the unchecked radio normally sends setRedeemView to its
            // no-redemption path.
            setRedeemView(null);

        }
    };

    /**
     * Shows the wallet breakdown dialog. It reads the cart directly, so the cart must be present.
     * Without burn point data the amount and cash figures stay empty.
     */
    private void showWalletBreakUp(int status) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_ajio_cash,
                null);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(mActivity);
        builder.setView(view);
        mDialog = builder.create();
        AjioButton dialogDismissButton = (AjioButton) view.findViewById(R.id.btn_ajio_wallet_dialog);
        AjioTextView totalUsableTotalAmount = (AjioTextView) view.findViewById(R.id.tv_ajio_wallet_usable_total_amount_value);
        AjioTextView totalUsableTotalCash = (AjioTextView) view.findViewById(R.id.tv_ajio_wallet_usable_total_cash_value);
        AjioTextView totalUsableTotalPoints = (AjioTextView) view.findViewById(R.id.tv_ajio_wallet_usable_total_points_value);
        AjioTextView balanceAjioWallet = (AjioTextView) view.findViewById(R.id.tv_ajio_wallet_balance_value);
        RelativeLayout pointsNotAvailableLayout = (RelativeLayout) view.findViewById(R.id.points_not_available_layout);
        AjioTextView pointsMessage = (AjioTextView) view.findViewById(R.id.tv_ajio_wallet_usable_points_message);

        String totalCapping;
        // Without burn data the amount and cash values keep their layout text.
        if (mPaymentViewModel.getBurnPointData() != null) {
            String string = UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getTotalEligibleAmount());
            totalCapping = UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getTotalEligibleAmount()) + "/" + UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getTotalBalance());
            SpannableStringBuilder contentText = new SpannableStringBuilder(totalCapping);
            // Only the eligible part before the slash is bold: "120/450" bolds "120".
            contentText.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            totalUsableTotalAmount.setText(contentText);
            totalCapping = UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getElgiligbleRCS().floatValue()) + "/" + UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getAvailableRCS().floatValue());
            totalUsableTotalCash.setText(totalCapping);
        }

        // The points message excludes delivery cost, counted as 0 when missing: a total of 1049
        // with delivery 49 shows 1000.
        float deliveryCost = paymentView.getCart().getDeliveryCost() != null ? Float.valueOf(paymentView.getCart().getDeliveryCost().getValue()) : 0.00f;
        float price = Float.valueOf(paymentView.getCart().getTotalPriceWithTax().getValue()) - deliveryCost;
        String home_decor = UiUtils.getString(R.string.points_message_1, UiUtils.getRsSymbolFormattedString(price));

        pointsMessage.setText(home_decor);

        String data;
        // Status 2 shows "--/--" and the not-available layout. Other statuses reach here only when
        // the details listener found burn data with a status, which the else branch relies on.
        if (status == 2) {
            pointsNotAvailableLayout.setVisibility(View.VISIBLE);
            totalUsableTotalPoints.setText("--" + "/" + "--");
            data = UiUtils.getString(R.string.wallet_message_2);
        } else {
            pointsNotAvailableLayout.setVisibility(View.GONE);
            totalCapping = UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getElgiligbleAjioCash().floatValue()) + "/" + UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getAvailableAjioCash().floatValue());
            totalUsableTotalPoints.setText(totalCapping);
            data = UiUtils.getString(R.string.wallet_message_1, UiUtils.getRsSymbolFormattedString(mPaymentViewModel.getBurnPointData().getTotalRemainingBalance().floatValue()));
        }

        balanceAjioWallet.setText(data);
        // A new dialog is built on each tap, and mDialog always points at the latest one, which
        // this button dismisses.
        dialogDismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();

    }
    /**
     * Only the two option rows register this listener, and each carries its remove button as a
     * tag. A tap on a different row than prevClickedId clears the remove-credits flag, applies
     * that option with its Price and swaps which remove button is visible.
     */
    @Override
    public void onClick(View view) {
        if (prevClickedId != view.getId()) {
            switch (view.getId()) {
                case R.id.ajio_text_layout:
                    mPaymentViewModel.setRemoveCredits(false);
                    ajioCreditsRadio.setChecked(true);
                    jioCreditsRadio.setChecked(false);
                    setRedeemView(creditPrice);
                    paymentView.refreshScreen();
                    removeAjioSelection.setVisibility(View.VISIBLE);
                    removeJioSelection.setVisibility(View.GONE);
                    break;
                case R.id.jio_text_layout:
                    mPaymentViewModel.setRemoveCredits(false);
                    ajioCreditsRadio.setChecked(false);
                    jioCreditsRadio.setChecked(true);
                    setRedeemView(jioCreditPrice);
                    paymentView.refreshScreen();
                    removeAjioSelection.setVisibility(View.GONE);
                    removeJioSelection.setVisibility(View.VISIBLE);
                    break;
            }
            // Recording the row makes the next tap on the same row take the shake path.
            prevClickedId = view.getId();
        } else {
            // Option already selected: shake its remove button
            AjioButton ajioButton = (AjioButton) view.getTag();
            ajioButton.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.prime_radion_shake));
        }
    }

    /**
     * Every bind repeats the view lookups, Price construction and listener wiring in
     * setRedeemLayout, so rebinding reflects the latest balances and mode.
     */
    @Override
    public void setData() {
        setRedeemLayout(view, mPaymentViewModel.getAvailableCreditsData(), paymentView.getRedeemedValue());
    }
}

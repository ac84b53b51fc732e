/*
 * Builds and runs the credit-redemption section of a retry-payment screen, where the user can
 * apply one of two balances, the ajioCredits option or the jioCredits option, against the cart
 * total. setData calls setRedeemLayout, which binds the views and builds a Price for each balance.
 * It then decides, from the RetryPaymentView's redeem mode, response code and user flags, which
 * option is shown, enabled and checked, and calls setRedeemState to fill in the labels. Taps on an
 * option row go to onClick and taps on its remove button go to removeClick. Both go through
 * setRedeemView, which writes the redeem mode and balance back to the RetryPaymentView. The radio
 * buttons' checked flags and prevClickedId are the shared state that later taps read.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.ondemand.payments.view.RedeemMode;
import com.vallelia.ajio.ondemand.payments.view.RetryPaymentView;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModel;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

/**
 * Also serves as the click listener for both option rows; the remove buttons use the separate
 * removeClick listener.
 */
public class RetryRedeemViewHolder extends BasePaymentHolder implements View.OnClickListener {


    private View view;
    private Activity mActivity;
    private RetryPaymentView paymentView;
    private PaymentViewModel mPaymentViewModel;
    /**
     * Rebuilt on every setRedeemLayout call from the current available amounts, so they reflect
     * the balances at bind time, not at tap time.
     */
    private Price creditPrice, jioCreditPrice;

    private AjioButton removeAjioSelection;
    private AjioButton removeJioSelection;
    private LinearLayout ajioCreditsLayout;
    private LinearLayout jioCreditsLayout;
    private LinearLayout jioTextWrapLayout;
    private LinearLayout ajioTextWrapLayout;

    private RelativeLayout mainParent;

    private AjioTextView ajioText;
    private AjioTextView primeText;
    private AjioTextView totalAjioPoints;
    private AjioTextView totalJioPoints;
    private AjioTextView unableTextView;
    private AjioTextView burnPointsDetailsView;

    private View redeemDevider, disableAjioRcs, disableJioPrime;
    private RadioButton ajioCreditsRadio;
    private RadioButton jioCreditsRadio;
    /**
     * View id of the row selected last, or 0 when none is. onClick compares against it to tell a
     * new selection from a repeated tap, and removeClick resets it to 0 so the next tap on either
     * row selects again.
     */
    private int prevClickedId = 0;
    /**
     * Replaced on each showWalletBreakUp call; the OK button dismisses whatever dialog this field
     * holds at that moment.
     */
    private Dialog mDialog;


    public RetryRedeemViewHolder(View itemView, RetryPaymentView paymentView, Activity activity, PaymentViewModel paymentViewModel) {
        super(itemView);
        view = itemView;
        mActivity = activity;
        this.paymentView = paymentView;
        // Only stores references here; no view is looked up until setData runs setRedeemLayout.
        this.mPaymentViewModel = paymentViewModel;
    }

    // Bolds the text from the rupee symbol (or hyphen) to the end of the message
    private SpannableStringBuilder makeRupeesBold(String message) {
        SpannableStringBuilder sb = new SpannableStringBuilder(message);
        final StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
        // The message must contain a rupee sign or a hyphen, because the span start comes from
        // indexOf. The hyphen fallback serves the "- - -" placeholders in setRedeemState. For "Pay
        // ₹120" the rupee sign is at index 4, so characters 4 to 8 become bold.
        int startIndex = message.contains("\u20b9") ? message.indexOf("\u20b9") : message.indexOf("-");
        int endIndex = message.length();
        sb.setSpan(bss, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sb;
    }

    // Bolds the given number of characters after the rupee symbol (or hyphen)
    private SpannableStringBuilder makeRupeesBold(String message, int length) {
        SpannableStringBuilder sb = new SpannableStringBuilder(message);
        final StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
        int startIndex = message.contains("\u20b9") ? message.indexOf("\u20b9") : message.indexOf("-");
        // The +1 covers the symbol itself. For "Use ₹50 now" with length 3, the start is 4 and the
        // end is 8, so "₹50 " is bolded.
        int endIndex = message.contains("\u20b9") ? message.indexOf("\u20b9") + length + 1 : message.indexOf("-") + length + 1;
        sb.setSpan(bss, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sb;
    }

    private void setRedeemLayout(View view, float WalletAmount, float jioPrimePoints) {

        int creditRadio = R.id.ajio_credit_radio;

        mainParent = view.findViewById(R.id.redeem_parent_layout);
        redeemDevider = view.findViewById(R.id.redeem_divider);
        disableAjioRcs = view.findViewById(R.id.disable_view_rcs);
        disableJioPrime = view.findViewById(R.id.disable_view_prime);
        ajioCreditsRadio =  view.findViewById(R.id.ajio_credit_radio);
        jioCreditsRadio = view.findViewById(R.id.jio_credit_radio);
        ajioText = view.findViewById(R.id.ajio_credit_text);
        burnPointsDetailsView = view.findViewById(R.id.total_ajio_points_viewdetails);
        primeText = view.findViewById(R.id.jio_credit_text);
        totalAjioPoints = view.findViewById(R.id.total_ajio_points);
        totalJioPoints = view.findViewById(R.id.total_jio_points);

        unableTextView = view.findViewById(R.id.unable_to_jpp_label);
        view.findViewById(R.id.divider_redeem);

        ajioTextWrapLayout = view.findViewById(R.id.ajio_text_layout);
        ajioCreditsLayout = view.findViewById(R.id.ajio_credit_layout);
        // Each row's tag holds its own remove button, so onClick can shake the right button when
        // the same row is tapped twice.
        ajioTextWrapLayout.setOnClickListener(this);
        removeAjioSelection = view.findViewById(R.id.remove_ajio_selection);
        removeAjioSelection.setOnClickListener(removeClick);
        ajioTextWrapLayout.setTag(removeAjioSelection);

        jioCreditsLayout = view.findViewById(R.id.jio_credit_layout);
        jioTextWrapLayout = view.findViewById(R.id.jio_text_layout);
        jioTextWrapLayout.setOnClickListener(this);
        removeJioSelection = view.findViewById(R.id.remove_jio_selection);
        removeJioSelection.setOnClickListener(removeClick);
        jioTextWrapLayout.setTag(removeJioSelection);

        // Each Price carries the rupee-formatted amount and the raw amount as a string.
        creditPrice = new Price("",
                UiUtils.getRsFormattedString(mPaymentViewModel.getAvailableCreditsData()), "", String.valueOf(mPaymentViewModel.getAvailableCreditsData()));
        jioCreditPrice = new Price("",
                UiUtils.getRsFormattedString(paymentView.getAvailableJioCredit()), "", String.valueOf(paymentView.getAvailableJioCredit()));

        // Falls back to "0.00" when there is no cart order, so a missing cart gives 0 and fails
        // every "totalCartAmount > 0" check below. A non-numeric price value makes Float.valueOf
        // throw NumberFormatException.
        float totalCartAmount = Float.valueOf(paymentView.getCartOrder() != null ? paymentView.getCartOrder().getTotalPriceWithTax().getValue() : "0.00");
        // Option availability is recomputed only in these three modes; in any other mode the
        // visibility and checked flags from the inflated layout are kept.
        if (paymentView.getRedeemMode() == RedeemMode.FIRST_TIME || paymentView.getRedeemMode() == RedeemMode.AJIO_CREDITS_REDEEMED || paymentView.getRedeemMode() == RedeemMode.JIO_CREDITS_REDEEMED) {

            // Response code "500" shows the jioCredits row but greys it out with the unable label,
            // and preselects the ajioCredits option.
            if(!TextUtils.isEmpty(paymentView.getJppResponseCode()) && paymentView.getJppResponseCode().equalsIgnoreCase("500")) {
                jioCreditsLayout.setVisibility(View.VISIBLE);
                unableTextView.setVisibility(View.VISIBLE);
                disableJioPrime.setVisibility(View.VISIBLE);
                ajioCreditsRadio.setChecked(true);
                jioCreditsRadio.setChecked(false);
            } else if (!(AppUtils.isValidUser() && paymentView.isPrimeEnabled() && paymentView.isUserPrime() && paymentView.isUserLinked())) {
                jioCreditsLayout.setVisibility(View.GONE);
                jioCreditsRadio.setChecked(false);
                redeemDevider.setVisibility(View.GONE);
            } else {
                // A zero or negative jioCredits balance keeps the row visible but disabled. Any
                // positive balance enables it and preselects it over the ajioCredits option.
                if(paymentView.getAvailableJioCredit() <= 0) {
                    jioCreditsLayout.setVisibility(View.VISIBLE);
                    disableJioPrime.setVisibility(View.VISIBLE);
                    ajioCreditsRadio.setChecked(true);
                    jioCreditsRadio.setChecked(false);
                }
                else  {
                    jioCreditsLayout.setVisibility(View.VISIBLE);
                    disableJioPrime.setVisibility(View.GONE);
                    ajioCreditsRadio.setChecked(false);
                    jioCreditsRadio.setChecked(true);
                }
            }
            // The ajioCredits option is enabled only with burn data, a positive eligible amount, a
            // positive total balance, a positive cart total and positive available credits.
            // Otherwise it is disabled and unchecked, even if a branch above just checked it, so
            // neither option may end up checked.
            if (mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() > 0
                    && mPaymentViewModel.getBurnPointData().getTotalBalance() > 0 && totalCartAmount > 0 && mPaymentViewModel.getAvailableCreditsData() > 0) {
                disableAjioRcs.setVisibility(View.GONE);
            }else{
                disableAjioRcs.setVisibility(View.VISIBLE);
                ajioCreditsRadio.setChecked(false);
            }
        }

        // Runs in every mode whenever the jioCredits option is not checked and the burn data is
        // positive. Because totalCartAmount > 0 is required, getCartOrder() is non-null for the
        // call two lines down.
        if(!jioCreditsRadio.isChecked() && mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() > 0
                && mPaymentViewModel.getBurnPointData().getTotalBalance() > 0 && totalCartAmount > 0){
            disableAjioRcs.setVisibility(View.GONE);
            // A non-null credits-used amount on the cart means the ajioCredits option was already
            // applied, so it is restored as checked with its remove button. Otherwise both options
            // start unchecked.
            if(paymentView.getCartOrder().getCreditsUsedAmount() !=null ) {
                ajioCreditsRadio.setChecked(true);
                jioCreditsRadio.setChecked(false);
                removeAjioSelection.setVisibility(View.VISIBLE);
            } else {
                ajioCreditsRadio.setChecked(false);
                jioCreditsRadio.setChecked(false);
                removeAjioSelection.setVisibility(View.GONE);
            }
            removeJioSelection.setVisibility(View.GONE);
            // Pushes the resulting mode to the payment view. With neither option checked,
            // setRedeemView falls to its NONE_REDEEMED branch.
            setRedeemView(creditPrice);
            paymentView.refreshScreen();
        }

        // The divider appears only when both rows are visible.
        redeemDevider.setVisibility(jioCreditsLayout.getVisibility() == View.VISIBLE && ajioCreditsLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // An already-redeemed mode forces its radio on and sets prevClickedId, so a later tap on
        // that row shakes its remove button instead of applying it again. The two visibility lines
        // at the end re-derive both remove buttons from the radio state.
        if (paymentView.getRedeemMode() == RedeemMode.AJIO_CREDITS_REDEEMED) {
            ajioCreditsRadio.setChecked(true);
            jioCreditsRadio.setChecked(false);
            removeAjioSelection.setVisibility(View.VISIBLE);
            prevClickedId = R.id.ajio_text_layout;
            paymentView.setRedeemMode(RedeemMode.AJIO_CREDITS_REDEEMED);
            removeJioSelection.setVisibility(jioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
            removeAjioSelection.setVisibility(ajioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
        } else if (paymentView.getRedeemMode() == RedeemMode.JIO_CREDITS_REDEEMED) {
            jioCreditsRadio.setChecked(true);
            removeJioSelection.setVisibility(View.VISIBLE);
            ajioCreditsRadio.setChecked(false);
            SpannableStringBuilder sb = makeRupeesBold(UiUtils.getString(R.string.jio_redeemed_value, UiUtils.getRsSymbolFormattedString(jioPrimePoints)));
            primeText.setText(sb);
            prevClickedId = R.id.jio_text_layout;
            paymentView.setRedeemMode(RedeemMode.JIO_CREDITS_REDEEMED);
            removeJioSelection.setVisibility(jioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
            removeAjioSelection.setVisibility(ajioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
        } else if (paymentView.getRedeemMode() == RedeemMode.FIRST_TIME) {
            if (prevClickedId == 0) {
                prevClickedId = ajioCreditsRadio.isChecked() ? R.id.ajio_text_layout : R.id.jio_text_layout;
            }
            setRedeemView(ajioCreditsRadio.isChecked() ? creditPrice : jioCreditPrice);
            removeJioSelection.setVisibility(jioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
            removeAjioSelection.setVisibility(ajioCreditsRadio.isChecked() ? View.VISIBLE : View.GONE);
            // Restores the icon of the payment method that was selected before this rebind.
            paymentView.setSelectIcon(paymentView.getPrevPaymentIndex());
        }

        // Runs after the branch above because it rewrites primeText, ajioText, totalJioPoints and
        // totalAjioPoints in every mode.
        setRedeemState();

        burnPointsDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to 2 when there is no burn data or no status; showWalletBreakUp treats
                // 2 as "points not available".
                int statusCode = (mPaymentViewModel.getBurnPointData() != null &&
                                    mPaymentViewModel.getBurnPointData().getStatus() != null) ? mPaymentViewModel.getBurnPointData().getStatus().getStatusCode() : 2;
                GTMUtil.pushButtonTapEvent("AJIOWallet", "Redemption option view details",GTMUtil.getScreenName());
                showWalletBreakUp(statusCode);
            }
        });

    }

    /**
     * Fills the text of both option rows. Each amount shown is the smaller of the cart total and
     * the matching balance.
     */
    private void setRedeemState() {
        float paymentAmount = Float.valueOf(paymentView.getCartOrder() != null ? paymentView.getCartOrder().getTotalPriceWithTax().getValue() : "0.00");
        CharSequence sb;
        // Response code "500" puts the "- - -" placeholder in both jioCredits labels;
        // makeRupeesBold then bolds from the first hyphen.
        if (!TextUtils.isEmpty(paymentView.getJppResponseCode() )&& paymentView.getJppResponseCode().equalsIgnoreCase("500")) {
            sb = makeRupeesBold(UiUtils.getString(R.string.jio_redeemed_value, "- - -"));
            primeText.setText(sb);
            sb = makeRupeesBold(UiUtils.getString(R.string.total_jio_points, "- - -"));
            totalJioPoints.setText(sb);
        } else {
            // Shows min(cart total, available jioCredits). A cart of 800 with 500 available shows
            // 500.
            sb = makeRupeesBold(UiUtils.getString(R.string.jio_redeemed_value,
                    UiUtils.getRsSymbolFormattedString(paymentAmount > paymentView.getAvailableJioCredit() ? paymentView.getAvailableJioCredit() : paymentAmount)));
            primeText.setText(sb);
            sb = makeRupeesBold(UiUtils.getString(R.string.total_jio_points,
                    UiUtils.getRsSymbolFormattedString(paymentView.getAvailableJioCredit())));
            totalJioPoints.setText(sb);
        }

        String messageBon;
        // With a burn status other than 2, the amount is capped at the total eligible amount (a
        // cart of 1200 with 300 eligible shows 300). The second line shows the remaining balance,
        // floored at 0.
        if(mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getStatus() != null && mPaymentViewModel.getBurnPointData().getStatus().getStatusCode() != 2 ) {
            messageBon = UiUtils.getString(R.string.wallet_redemption_amount, paymentAmount > mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() ? mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() : paymentAmount);
            // messageBon is built first only for its length. That length tells the two-argument
            // makeRupeesBold how many characters after the symbol to bold.
            sb = makeRupeesBold(UiUtils.getString(R.string.wallet_redemption_message_1, UiUtils.getFormattedString(paymentAmount > mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() ? mPaymentViewModel.getBurnPointData().getTotalEligibleAmount() : paymentAmount)
                    ,mPaymentViewModel.getBurnPointData().getTotalBalance()), messageBon.length());
            ajioText.setText(sb);
            messageBon = UiUtils.getString(R.string.wallet_redemption_message_2, UiUtils.getRsSymbolFormattedString(mPaymentViewModel.getBurnPointData().getTotalRemainingBalance() >= 0 ? mPaymentViewModel.getBurnPointData().getTotalRemainingBalance() : 0));
        } else {
            // Without usable burn status, the cap is the available credits data, and the second
            // line uses the rollback message instead of a remaining balance.
            messageBon = UiUtils.getString(R.string.wallet_redemption_amount, paymentAmount > mPaymentViewModel.getAvailableCreditsData() ? mPaymentViewModel.getAvailableCreditsData() : paymentAmount);
            sb = makeRupeesBold(UiUtils.getString(R.string.wallet_redemption_message_1, UiUtils.getFormattedString(paymentAmount > mPaymentViewModel.getAvailableCreditsData() ? mPaymentViewModel.getAvailableCreditsData() : paymentAmount)
                    ,mPaymentViewModel.getAvailableCreditsData()), messageBon.length());
            ajioText.setText(sb);
            messageBon = UiUtils.getString(R.string.wallet_redemption_message_rollback);
        }
        // Whichever second-line message was chosen is bolded from its symbol or hyphen to the end.
        sb = makeRupeesBold(messageBon);
        totalAjioPoints.setText(sb);
    }


    /**
     * Maps the checked radio to a redeem mode. With no cart order it does nothing.
     */
    private void setRedeemView(Price deliveryAmount) {
        if (paymentView.getCartOrder() == null) return;
        // deliveryAmount is read only in this branch. The jioCredits branch always uses the
        // jioCreditPrice field, so removeClick can pass null.
        if (ajioCreditsRadio.isChecked()) {
            paymentView.setRedeemMode(RedeemMode.AJIO_CREDITS_REDEEMED);
            paymentView.calculateBalanceAmount(deliveryAmount);
        } else if (jioCreditsRadio.isChecked()) {
            paymentView.setRedeemMode(RedeemMode.JIO_CREDITS_REDEEMED);
            paymentView.calculateBalanceAmount(jioCreditPrice);
        } else {
            paymentView.setRedeemMode(RedeemMode.NONE_REDEEMED);
            paymentView.setBalanceAmount(Float.valueOf(paymentView.getCartOrder().getTotalPriceWithTax().getValue()));
            paymentView.getCartOrder().setCreditsUsedAmount(null);
            paymentView.getCartOrder().setJioPrimePointsUsedAmount(null);
            paymentView.refreshScreen();
        }
    }

    /**
     * Inflates a new dialog layout on every call and shows the wallet breakdown as
     * eligible/available pairs. It reads getCartOrder() without a null check.
     */
    private void showWalletBreakUp(int statusCode) {

        View layout = LayoutInflater.from(mActivity).inflate(R.layout.dialog_ajio_cash, null);

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);
        builder.setView(layout);
        mDialog = builder.create();

        AjioButton okBtn = layout.findViewById(R.id.btn_ajio_wallet_dialog);
        AjioTextView totalAmtValue = layout.findViewById(R.id.tv_ajio_wallet_usable_total_amount_value);
        AjioTextView totalCashValue = layout.findViewById(R.id.tv_ajio_wallet_usable_total_cash_value);
        AjioTextView totalPointsValue = layout.findViewById(R.id.tv_ajio_wallet_usable_total_points_value);
        AjioTextView walletBalValue = layout.findViewById(R.id.tv_ajio_wallet_balance_value);
        RelativeLayout points_not_available_layout = layout.findViewById(R.id.points_not_available_layout);
        AjioTextView pointsNotAvailableText = layout.findViewById(R.id.tv_ajio_wallet_usable_points_message);

        String text;
        // Without burn data, the total and cash fields keep whatever the layout defines.
        if (mPaymentViewModel.getBurnPointData() != null) {
            String redeemAmount = UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getTotalEligibleAmount());

            text = UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getTotalEligibleAmount())+"/"+UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getTotalBalance());
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            final StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
            // Only the eligible part before the slash is bold. If the two amounts format as "300"
            // and "1000", the text is "300/1000" and the first 3 characters are bolded.
            sb.setSpan(bss, 0, redeemAmount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            totalAmtValue.setText(sb);
            totalCashValue.setText(UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getElgiligbleRCS().floatValue())+"/"+UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getAvailableRCS().floatValue()));
        }
        // A missing delivery cost counts as 0. The message shows the total less delivery, so 1050
        // with 50 delivery gives 1000.
        float deliveryCharges = paymentView.getCartOrder().getDeliveryCost() != null ? Float.valueOf(paymentView.getCartOrder().getDeliveryCost().getValue()) : 0;
        pointsNotAvailableText.setText(UiUtils.getString(R.string.points_message_1,UiUtils.getRsSymbolFormattedString(Float.valueOf(paymentView.getCartOrder().getTotalPriceWithTax().getValue()) - deliveryCharges)));

        // A status code other than 2 can only come from burn data that has a status, so the else
        // branch reads burn data that is present.
        if(statusCode == 2) {
            points_not_available_layout.setVisibility(View.VISIBLE);
            totalPointsValue.setText("--/--");
            text = UiUtils.getString(R.string.wallet_message_2);
        }else{
            points_not_available_layout.setVisibility(View.GONE);
            totalPointsValue.setText(UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getElgiligbleAjioCash().floatValue())+"/"+UiUtils.getFormatString(mPaymentViewModel.getBurnPointData().getAvailableAjioCash().floatValue()));
            text = UiUtils.getString(R.string.wallet_message_1, UiUtils.getRsSymbolFormattedString(mPaymentViewModel.getBurnPointData().getTotalRemainingBalance().floatValue()));
        }
        walletBalValue.setText(text);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();

    }


    /**
     * Handles taps on the two row layouts, whose tags hold their remove buttons.
     */
    @Override
    public void onClick(View view) {

        // A different row applies that option, makes the other one unavailable to remove, and
        // records the row. A repeat tap on the current row falls through to the shake animation.
        if (prevClickedId != view.getId()) {
            switch (view.getId()) {
                case R.id.ajio_text_layout: {
                    ajioCreditsRadio.setChecked(true);
                    jioCreditsRadio.setChecked(false);
                    // setRedeemView does not refresh in the redeemed branches, hence the explicit
                    // refreshScreen call after it.
                    setRedeemView(creditPrice);
                    paymentView.refreshScreen();
                    removeAjioSelection.setVisibility(View.VISIBLE);
                    removeJioSelection.setVisibility(View.GONE);
                }
                break;
                case R.id.jio_text_layout: {
                    ajioCreditsRadio.setChecked(false);
                    jioCreditsRadio.setChecked(true);
                    setRedeemView(jioCreditPrice);
                    paymentView.refreshScreen();
                    removeAjioSelection.setVisibility(View.GONE);
                    removeJioSelection.setVisibility(View.VISIBLE);
                }
                break;
                default:
                    break;
            }
            // Recorded even for the default case, so an unknown id still counts as the last
            // selection.
            prevClickedId = view.getId();
            return;
        }
        // Same option tapped again: shake its remove button
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.prime_radion_shake);
        ((AjioButton) view.getTag()).startAnimation(animation);
    }
    /**
     * Unchecks the option whose remove button was tapped and hides that button.
     * setRedeemView(null) then records NONE_REDEEMED when the other option is unchecked too.
     */
    View.OnClickListener removeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.remove_ajio_selection:
                    ajioCreditsRadio.setChecked(false);
                    view.setVisibility(View.GONE);
                    break;
                case R.id.remove_jio_selection:
                    jioCreditsRadio.setChecked(false);
                    view.setVisibility(View.GONE);
            }
            setRedeemView(null);
            // Reset to 0 so the next tap on either row counts as a new selection instead of a
            // repeat.
            prevClickedId = 0;
            paymentView.setDefaultPaymentText();
        }
    };

    @Override
    public void setData() {
        // Rebuilds the whole section from the view model and payment view; the redeemed value
        // feeds the jioCredits label in JIO_CREDITS_REDEEMED mode.
        setRedeemLayout(this.view, mPaymentViewModel.getAvailableCreditsData(), paymentView.getRedeemedValue());
    }
}

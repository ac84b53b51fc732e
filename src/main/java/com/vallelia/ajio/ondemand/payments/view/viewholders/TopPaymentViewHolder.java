/*
 * Binds the top section of the checkout payment list, where rows for online payment, Paytm and
 * cash on delivery each map to an index 0–2 through PAYMENT_VIEWS. setData must run first: it
 * shows or hides the rows from the PaymentView's flags, fills their texts and collects the radio
 * buttons that setSelection later checks or clears. Clicks on the rows go through onClick, which
 * passes the chosen index to both the PaymentView and setSelection so the two stay in step.
 * Tapping cash on delivery can first open a one-time non-cancelable dialog listing remote-config
 * messages. Its buttons either keep that choice or clear every selection.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioRadioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.ondemand.payments.view.PaymentView;
import com.vallelia.ajio.ondemand.payments.view.RedeemMode;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.ArrayList;

public class TopPaymentViewHolder extends BasePaymentHolder implements View.OnClickListener {

    private View view;
    private PaymentView payView;
    private boolean isPayableThroughCreditMode = false;
    /**
     * Per instance rather than static, so the Prepaid_Text override written into PAYMENT_SUB_TEXT
     * in setData only affects this holder.
     */
    private final String[] PAYMENT_TEXT = {"Pay Online", "Paytm Wallet", "Cash On Delivery"};
    private final String[] PAYMENT_SUB_TEXT = {"(Credit/Debit Card, Netbanking, Wallets and UPI)", "", "(Not available for gift wrapped orders)"};
    /**
     * Array position is the payment index used throughout: 0 online, 1 Paytm, 2 cash on delivery.
     */
    private static final int[] PAYMENT_VIEWS = {R.id.banking, R.id.paytm, R.id.cod};
    /**
     * Filled by setData, one slot per row, and read by setSelection.
     */
    private ImageView[] icons = new ImageView[PAYMENT_VIEWS.length];
    private AjioRadioButton[] radioButtons = new AjioRadioButton[PAYMENT_VIEWS.length];

    private AlertDialog alertDialog;
    private View disableView;
    /**
     * Original text colors of the cash on delivery label, captured once so a later bind can undo
     * the grey applied for restricted orders.
     */
    private ColorStateList codTextColors;

    public TopPaymentViewHolder(View itemView, PaymentView payView, Activity activity) {
        super(itemView);
        this.view = itemView;
        this.payView = payView;
        this.mActivity = activity;
    }

    /**
     * Every path that picks a row calls payView.setSelectIcon and setSelection with the same
     * index, so the PaymentView and the radio buttons agree.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.banking:
                payView.setSelectIcon(0);
                setSelection(0);
                break;

            case R.id.paytm:
            // The inner Paytm layout gets its own listener in setData, so taps on it select Paytm
            // the same way as taps on the row.
            case R.id.paytm_layout:
                payView.setSelectIcon(1);
                setSelection(1);
                break;

            case R.id.cod:
                // The popup shows at most once per application run, because showCodMessageDialogue
                // sets the shown flag. It also needs remote config enabled and at least one
                // nonblank message.
                if (!AJIOApplication.getContext().isIsCodPopUpShown() && isCodMessageAlertEnable()){
                    ArrayList messageList = getCodMessageList();
                    if (messageList.size() > 0){
                        showCodMessageDialogue(messageList);
                    }
                }

                // Selection still happens while the popup is open. Restricted orders and carts
                // with a gift recipient name never select cash on delivery, though the popup may
                // still appear.
                if (!payView.isCodRestricted() && (payView.getCart().getGiftRecepientName()== null || payView.getCart().getGiftRecepientName().isEmpty())){
                    payView.setSelectIcon(2);
                    setSelection(2);
                }
                break;
        }
    }

    /**
     * Returns false when no remote config object is available, so the popup stays off without
     * config.
     */
    private boolean isCodMessageAlertEnable() {
        boolean result = false;
        if (null != AJIOApplication.getContext().getFirebaseRemoteConfig()){
            result = AJIOApplication.getContext().getFirebaseRemoteConfig().d("codPopupEnable");
        }
        return result;
    }

    /**
     * Collects the hero message and two offers in that order and drops empty ones, so positions
     * shift. If the hero is empty and the offers are "A" and "B", the list is ["A","B"]. The
     * dialog then shows "A" as the hero and "B" as the first bullet. With no config the list is
     * empty and no popup opens.
     */
    private ArrayList getCodMessageList() {
        ArrayList arrayList = new ArrayList();
        if (null != AJIOApplication.getContext().getFirebaseRemoteConfig()){
            String heroMsg =AJIOApplication.getContext().getFirebaseRemoteConfig().c("codHeroMessage");
            if (!TextUtils.isEmpty(heroMsg))
                arrayList.add(heroMsg);
            String offer1 = AJIOApplication.getContext().getFirebaseRemoteConfig().c("codOffer1");
            if (!TextUtils.isEmpty(offer1))
                arrayList.add(offer1);
            String offer2 = AJIOApplication.getContext().getFirebaseRemoteConfig().c("codOffer2");
            if (!TextUtils.isEmpty(offer2))
                arrayList.add(offer2);
        }
        return arrayList;
    }

    @Override
    public void setData() {
        if (view == null)
            return;

        // A stored nonblank Prepaid_Text replaces the online-payment subtitle for the rest of this
        // holder's life.
        String preferenceString = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "Prepaid_Text");
        if(!TextUtils.isEmpty(preferenceString)) {
            PAYMENT_SUB_TEXT[0] = preferenceString;
        }

        if(!payView.isCodPossible()) {
            // findIndex returns 2 here. Because it falls back to 0 when an id is missing, an
            // unknown id would target the online row.
            view.findViewById(PAYMENT_VIEWS[findIndex(PAYMENT_VIEWS, R.id.cod)]).setVisibility(View.GONE);
            view.findViewById(R.id.cod_divider).setVisibility(View.GONE);
        } else {
            view.findViewById(PAYMENT_VIEWS[findIndex(PAYMENT_VIEWS, R.id.cod)]).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cod_divider).setVisibility(View.VISIBLE);
        }

        View paytm_v =view.findViewById(PAYMENT_VIEWS[findIndex(PAYMENT_VIEWS, R.id.paytm)]);
        paytm_v.setOnClickListener(this);
        View paytm_divider = view.findViewById(R.id.paytm_divider);
        if (!payView.isPaytmPossible()){
            paytm_v.setVisibility(View.GONE);
            paytm_divider.setVisibility(View.GONE);
        } else {
            paytm_v.setVisibility(View.VISIBLE);
            paytm_divider.setVisibility(View.VISIBLE);
        }

        // Rows missing from the layout are skipped and leave a null slot in radioButtons.
        for (int i = 0; i < PAYMENT_VIEWS.length; i++){
            View payment = view.findViewById(PAYMENT_VIEWS[i]);
            if(payment != null){
                payment.setOnClickListener(this);
                TextView paytmTextView = (TextView) payment.findViewById(R.id.payment_type_text);
                AjioTextView sub_paytextView = (AjioTextView) payment.findViewById(R.id.sub_text);
                // Stored before the Paytm check below, so the Paytm radio button is still tracked
                // when its texts are skipped.
                radioButtons[i] = (AjioRadioButton) payment.findViewById(R.id.ajio_payment_selection_radio);

                if (i == 1){
                    if (!payView.isPaytmPossible()){
                        continue;
                    }
                    LinearLayout paytm_layout = (LinearLayout) view.findViewById(R.id.paytm_layout);
                    paytm_layout.setOnClickListener(this);
                    paytmTextView.setVisibility(View.VISIBLE);
                    paytmTextView.setText(PAYMENT_TEXT[i]);
                    sub_paytextView.setVisibility(View.VISIBLE);

                    // Appends a clickable, colored "T&C" tail to the promotion message. With
                    // message "X" the text is "( X | Refer T&C )", which is 17 characters long.
                    // The span runs from 12 to 17 and covers "T&C )". If the message itself
                    // contains "T&C", indexOf finds that earlier occurrence and the span starts
                    // inside the message.
                    if(payView.getPaytmAvailable().getPaytmPaymentOption().getPaymentPromotionMsg() != null && ! (payView.getPaytmAvailable().getPaytmPaymentOption().getPaymentPromotionMsg().isEmpty())){
                        String mTermsTitle = "( " + payView.getPaytmAvailable().getPaytmPaymentOption().getPaymentPromotionMsg() + " | Refer T&C )";
                        SpannableStringBuilder spanTxt = new SpannableStringBuilder(mTermsTitle);

                        spanTxt.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(View widget) {
                                                // The span can outlive the screen, so a null
                                                // activity just ignores the tap.
                                                if (mActivity == null){
                                                    return;
                                                }
                                                Intent mCustomTabsIntent = new Intent(mActivity, CustomWebViewActivity.class);
                                                mActivity.startActivity(mCustomTabsIntent);
                                            }
                                        }, mTermsTitle.indexOf("T&C"), mTermsTitle.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod the TextView would not deliver taps to the
                        // ClickableSpan.
                        sub_paytextView.setMovementMethod(LinkMovementMethod.getInstance());
                        spanTxt.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.color_176d93)), mTermsTitle.indexOf("T&C"), mTermsTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sub_paytextView.setText(spanTxt);
                    } else {
                        sub_paytextView.setVisibility(View.GONE);
                    }
                } else {
                    paytmTextView.setText(PAYMENT_TEXT[i]);
                    if (!PAYMENT_SUB_TEXT[i].isEmpty()) {
                        sub_paytextView.setText(PAYMENT_SUB_TEXT[i]);
                        sub_paytextView.setVisibility(View.VISIBLE);
                        // The cash on delivery row is recognized by its subtitle text, not by its
                        // index.
                        if (PAYMENT_SUB_TEXT[i].equalsIgnoreCase("(Not available for gift wrapped orders)")) {
                            if (codTextColors == null) {
                                codTextColors = paytmTextView.getTextColors();
                            }
                            // Enabled state and color are reset before the checks because holders
                            // are rebound. Otherwise a row greyed in an earlier bind would stay
                            // grey.
                            radioButtons[i].setEnabled(true);
                            paytmTextView.setTextColor(codTextColors);
                            if(payView.isCodRestricted()) {
                                radioButtons[i].setEnabled(false);
                                paytmTextView.setTextColor(UiUtils.getColor(R.color.color_999999));
                                sub_paytextView.setText(payView.getCodRestrictedMsg());
                            } else if (payView.getCart() != null && payView.getCart().getGiftRecepientName() != null && !(payView.getCart().getGiftRecepientName().isEmpty())) {
                                sub_paytextView.setText(PAYMENT_SUB_TEXT[i]);
                            } else {
                                // COD note is only shown for restricted or gift-wrapped orders
                                sub_paytextView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        sub_paytextView.setVisibility(View.GONE);
                    }
                }


            }
        }

        if (payView.getCart() != null){
            Price orderPriceAvailable;
            if (payView.getCart().getCreditsUsedAmount() !=null){
                orderPriceAvailable = payView.getCart().getCreditsUsedAmount();
                Utility.parseFloatValue(orderPriceAvailable.getValue());
            } else if (payView.getCart().getJioPrimePointsUsedAmount() != null){
                orderPriceAvailable = payView.getCart().getJioPrimePointsUsedAmount();
                Utility.parseFloatValue(orderPriceAvailable.getValue());
            }
        }

        setBanking(view);

    }

    /**
     * Shows or hides the overlay that blocks the payment rows, based on the redeem state. The
     * overlay is hidden when nothing was redeemed or this is the first time. After a redemption it
     * is hidden only while a balance remains, and then the earlier selection is restored.
     */
    private void setBanking(View view) {
        disableView = view.findViewById(R.id.disable_view);
        LinearLayout terms_layout_banking = (LinearLayout) view.findViewById(R.id.banking_terms_layout);
        AjioCheckBox banking_agreement_checkbox = (AjioCheckBox) terms_layout_banking.findViewById(R.id.banking_agreement_checkbox);
        banking_agreement_checkbox.highlightTextInTextView("Terms & conditions",0, UiUtils.getColor(R.color.light_brown), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(AJIOApplication.getContext(),"Terms & Conditions for banking under construction", Toast.LENGTH_LONG).show();
            }
        },true);
        // The banking terms row is always hidden, though its checkbox link is still wired up.
        terms_layout_banking.setVisibility(View.GONE);
        if(payView.getRedeemMode() == RedeemMode.FIRST_TIME || payView.getRedeemMode() == RedeemMode.NONE_REDEEMED ){
            disableView.setVisibility(View.GONE);
        } else {
            if(payView.getBalanceAmount() > 0.0f ){
                disableView.setVisibility(View.GONE);
                // A stored -1 or 3 restores as no selection. Index 3 is the value set below when
                // redemption covers the whole amount, and it has no radio button of its own.
                int restored = payView.getPrevPaymentSelectionIndex() == -1 || payView.getPrevPaymentSelectionIndex() == 3 ? -1 : payView.getPrevPaymentSelectionIndex();
                payView.setSelectIcon(restored);
                setSelection(restored);
            } else {
                // With a balance of 0.0 every radio is cleared and index 3 is recorded, so a later
                // bind with a positive balance starts with nothing selected.
                disableView.setVisibility(View.VISIBLE);
                setSelection(-1);
                payView.setSelectIcon(3);
            }
        }
    }

    /**
     * Linear search that returns 0 when the value is absent, so a missing id is not
     * distinguishable from the first row.
     */
    private int findIndex(int[] arr, int value) {
        for (int index = 0; index < arr.length ; index++)
            if (arr[index] == value)
                return index;
        return 0;
    }

    private void hideCreditPayment(View view) {
        View credit_payment = view.findViewById(R.id.credit_payment);
        LinearLayout  layout_credit_payment = (LinearLayout) view.findViewById(R.id.credit_payment_main_layout);
        LinearLayout credit_checkbox_layout = (LinearLayout) view.findViewById(R.id.credit_payment_layout);
        credit_payment.setVisibility(View.GONE);
        credit_checkbox_layout.setVisibility(View.GONE);
        layout_credit_payment.setVisibility(View.GONE);
        for (int p : PAYMENT_VIEWS){
            View payview = view.findViewById(p);
            payview.setEnabled(true);
            payview.setClickable(true);
        }

        if(payView.getPrevPaymentSelectionIndex() == 2){
            payView.setPrevPaymentSelectionIndex(-1);
            payView.setSelectIcon(0);
        }
    }

    /**
     * An index of -1, or any index outside 0–2, unchecks all buttons. It needs every radioButtons
     * slot to have been filled by setData.
     */
    private void setSelection(int index) {
        for(int i = 0 ; i < radioButtons.length; i++){
            AjioRadioButton tempBtn = radioButtons[i];
            if(index == i){
                tempBtn.setChecked(true);
            } else {
                tempBtn.setChecked(false);
            }
        }
    }

    private void showCreditPayment(View view) {
        View credit_payment = view.findViewById(R.id.credit_payment);
        LinearLayout layout_credit_payment = (LinearLayout) view.findViewById(R.id.credit_payment_main_layout);
        LinearLayout credit_checkbox_layout = (LinearLayout) view.findViewById(R.id.credit_payment_layout);
        credit_payment.setVisibility(View.VISIBLE);
        credit_checkbox_layout.setVisibility(View.VISIBLE);
        layout_credit_payment.setVisibility(View.VISIBLE);
        for (int p : PAYMENT_VIEWS){
            if(p != R.id.credit_payment) {
                View payview = view.findViewById(p);
                payview.setEnabled(false);
                payview.setClickable(false);
            } else {
                credit_payment.performClick();
            }
        }
    }

    /**
     * Takes one to three messages in the order built by getCodMessageList. The first fills the
     * hero line, the second the first bullet, and the third, only when exactly three exist, the
     * second bullet.
     */
    private void showCodMessageDialogue(ArrayList<String> arrayList) {

        // Set before the activity check, so a popup skipped for a finishing activity still counts
        // as shown and is not retried.
        AJIOApplication.getContext().setIsCodPopUpShown(true);

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        GTMUtil.pushOpenScreenEvent("COD popUp shown");
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.MyDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.dialog_cod_message, null);
        view.findViewById(R.id.content);

        builder.setView(view);
        AjioButton dialog_cod_btn_changeMod = (AjioButton) view.findViewById(R.id.dialog_cod_btn_changeMod);
        AjioButton dialog_cod_btn_continue = (AjioButton) view.findViewById(R.id.dialog_cod_btn_continue);
        alertDialog = builder.create();
        // Not cancelable, so the user must pick one of the two buttons. That guarantees either the
        // kept or the cleared selection.
        alertDialog.setCancelable(false);

        AjioTextView dialog_cod_tv_hero_message = (AjioTextView) view.findViewById(R.id.dialog_cod_tv_hero_message);
        AjioTextView dialog_cod_tv_offer_one = (AjioTextView) view.findViewById(R.id.dialog_cod_tv_offer_one);
        AjioTextView dialog_cod_tv_offer_two = (AjioTextView) view.findViewById(R.id.dialog_cod_tv_offer_two);

        // With one message only the hero message is filled in.
        if (arrayList.size() > 0) {
            dialog_cod_tv_hero_message.setText(arrayList.get(0));
        }
        if (arrayList.size() > 1) {
            // The two leading spaces separate the text from the bullet. The bullet span covers
            // only the first character, 0 to 1.
            SpannableString message = new SpannableString("  " + arrayList.get(1));
            final BulletSpan bulletSpan = new BulletSpan();
            final int bulletSpanStart = 0;
            final int bulletSpanEnd = 1;
            int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            message.setSpan(bulletSpan, bulletSpanStart, bulletSpanEnd, flags);
            dialog_cod_tv_offer_one.setText(message);
        }


        // Fewer than three messages hide the second bullet line, so a blank second offer line
        // never appears.
        if (arrayList.size() == 3) {
            dialog_cod_tv_offer_two.setVisibility(View.VISIBLE);
            SpannableString message1 = new SpannableString("  " + arrayList.get(2));
            final BulletSpan bulletSpan = new BulletSpan();
            final int bulletSpanStart = 0;
            final int bulletSpanEnd = 1;
            int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            message1.setSpan(bulletSpan, bulletSpanStart, bulletSpanEnd, flags);
            dialog_cod_tv_offer_two.setText(message1);
        } else {
            dialog_cod_tv_offer_two.setVisibility(View.GONE);
        }


        dialog_cod_btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }

                // Clearing alertDialog after dismissing makes a repeated tap do nothing.
                if (alertDialog != null) {
                    GTMUtil.pushButtonTapEvent("popUp_COD selected","COD popUp");
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        });

        dialog_cod_btn_changeMod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }

                if (alertDialog != null) {
                    GTMUtil.pushButtonTapEvent("popUp_Other selected","COD popUp");
                    // Choosing another mode undoes the cash on delivery selection made in onClick,
                    // leaving no row chosen.
                    payView.setSelectIcon(-1);
                    setSelection(-1);
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        });


        alertDialog.show();
    }
}

/*
 * Binds the wallet-redemption row of the payment list. setWalletData stores the first instrument
 * of the given type, fills the redeem, remaining-balance and pay texts, and enables or dims the
 * row depending on whether there is a nonzero amount to redeem. Taps on the checkbox or on either
 * balance text report the checkbox's checked state to the ClickListener through
 * includeWalletPoints, and the proceed button calls doPayWIthInternalWallet. refreshView syncs the
 * checkbox with the shared InstanceData selection flag and shows the proceed button only when
 * nothing is left to pay. The view-details text opens a breakup dialog built from the same stored
 * instrument.
 */
package payment.ril.com.ui.viewholder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.SubWallet;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PECheckBox;
import payment.ril.com.widget.PETextView;

public class PaymentInternalWalletViewHolder extends BasePaymentViewHolder {

    public final PETextView wallettv1;
    public final PETextView wallettv2;
    public final PETextView wallettv3;
    public ClickListener clickListener;
    public PECheckBox button;
    public LinearLayout proceedButton;
    public PETextView proceedText;
    public RelativeLayout parentLayout;
    /**
     * Stays null until setWalletData finds at least one instrument; showWalletBreakUp does nothing
     * while it is null.
     */
    public PaymentInstrumentInfo data = null;
    /**
     * Each view-details tap builds a new dialog and overwrites this reference, so the dismiss
     * button closes the dialog it was created with.
     */
    public Dialog mDialog;
    /**
     * Kept as a field so setWalletData can detach and later reattach this same listener when the
     * row is disabled and re-enabled. It reports the checkbox state as read after the click.
     */
    private final View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PaymentInternalWalletViewHolder.this.clickListener.includeWalletPoints(PaymentInternalWalletViewHolder.this.button.isChecked());
        }
    };

    /**
     * Wires every tap target once per holder. The impression event at the end fires on
     * construction, not on each bind.
     */
    public PaymentInternalWalletViewHolder(final View itemView, ClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        wallettv1 = itemView.findViewById(R.id.ajio_credit_text);
        wallettv2 = itemView.findViewById(R.id.total_ajio_points);
        wallettv3 = itemView.findViewById(R.id.total_ajio_points_viewdetails);
        button = itemView.findViewById(R.id.ajio_check_box);
        proceedButton = itemView.findViewById(R.id.internalwallet_proceed_button);
        proceedText = itemView.findViewById(R.id.proceed_btn_tv);
        parentLayout = itemView.findViewById(R.id.redeem_parent_layout_rl);
        // The details text is only clickable while setWalletData has enabled it.
        wallettv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("View Details selected on Ajio Wallet", "AJIOWallet");
                showWalletBreakUp(view.getContext());
            }
        });

        wallettv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text taps are ignored while the checkbox is disabled, which setWalletData does
                // when there is no instrument or the amount is zero, so the texts cannot toggle
                // what the checkbox itself can't.
                if (!button.isEnabled()) {
                    return;
                }
                // The texts are not part of the checkbox, so the state is flipped by hand before
                // the new value is reported.
                if (button.isChecked()) {
                    button.setChecked(false);
                } else {
                    button.setChecked(true);
                }
                PaymentInternalWalletViewHolder.this.clickListener.includeWalletPoints(PaymentInternalWalletViewHolder.this.button.isChecked());
            }
        });
        wallettv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard and toggle as the first text, so both balance texts behave like a tap
                // on the checkbox.
                if (!button.isEnabled()) {
                    return;
                }
                if (button.isChecked()) {
                    button.setChecked(false);
                } else {
                    button.setChecked(true);
                }
                PaymentInternalWalletViewHolder.this.clickListener.includeWalletPoints(PaymentInternalWalletViewHolder.this.button.isChecked());
            }
        });
        button.setOnClickListener(checkBoxClickListener);

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentInternalWalletViewHolder.this.clickListener.doPayWIthInternalWallet();
            }
        });
        PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent("Ajio Cash shown", "AJIOWallet");
    }

    /**
     * Linear search that skips null entries and entries with a null code, and returns the first
     * whose code matches the type ignoring case, or null if none does.
     */
    private SubWallet getSubWallet(List<SubWallet> subWallets, String type) {

        for (int i = 0; i < subWallets.size(); i++) {
            SubWallet subWallet = subWallets.get(i);
            if (subWallet == null || subWallet.getCode() == null)
                continue;
            if (subWallet.getCode().equalsIgnoreCase(type)) {
                return subWallets.get(i);
            }

        }

        return null;
    }

    /**
     * Shows the used-versus-available breakup for the stored instrument. Sub-wallet rows that
     * aren't found keep their layout defaults.
     */
    private void showWalletBreakUp(Context context) {

        if (data == null)
            return;
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.pe_dialog_ajio_cash, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);

        mDialog = dialogBuilder.create();
        Button mDialogButton = (Button) dialogView.findViewById(R.id.btn_ajio_wallet_dialog);
        TextView usableTotalCashTv = (PETextView) dialogView.findViewById(R.id.tv_ajio_wallet_usable_total_amount_value);
        TextView cashUsableCiTv = (PETextView) dialogView.findViewById(R.id.tv_ajio_wallet_usable_total_cash_value);
        TextView pointsUsableCiTv = (PETextView) dialogView.findViewById(R.id.tv_ajio_wallet_usable_total_points_value);
        TextView walletBalanceTv = (PETextView) dialogView.findViewById(R.id.tv_ajio_wallet_balance_value);
        RelativeLayout pointsNotAvailableLayout = (RelativeLayout) dialogView.findViewById(R.id.points_not_available_layout);
        TextView pointsConditionsTv = (PETextView) dialogView.findViewById(R.id.tv_ajio_wallet_usable_points_message);

        // amtStrUse is built with the same formatter as the front of cashSubWallet, so its length
        // marks where the used part ends. If they format as "100" and "500", the text is "100/500"
        // and characters 0 to 3 are bold.
        String amtStrUse = PeUiUtils.getFormatString(data.getAmount());
        String cashSubWallet = PeUiUtils.getFormatString(data.getAmount()) + "/" + PeUiUtils.getFormatString(data.getAvailableAmount());
        SpannableStringBuilder span = new SpannableStringBuilder(cashSubWallet);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, amtStrUse.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        usableTotalCashTv.setText(span);
        // Both lookups run only when sub-wallets are present; with a null list the cash and points
        // rows stay unset.
        if (data.getSubWallets() != null) {

            SubWallet subWalletpoints = getSubWallet(data.getSubWallets(), "AJIO_CASH_POINTS_WALLET");
            SubWallet subWalletAjioCash = getSubWallet(data.getSubWallets(), ConstantUtils.AJIO_CASH_RCS_WALLET);
            if (subWalletAjioCash != null)
                cashUsableCiTv.setText(PeUiUtils.getRsFormattedString(subWalletAjioCash.getAmount()) + "/" + PeUiUtils.getRsFormattedString(subWalletAjioCash.getAvailableAmount()));

            if (subWalletpoints != null)
                pointsUsableCiTv.setText(PeUiUtils.getRsFormattedString(subWalletpoints.getAmount()) + "/" + PeUiUtils.getRsFormattedString(subWalletpoints.getAvailableAmount()));

        }
        // The not-available notice is hidden on every call; nothing here shows it.
        pointsNotAvailableLayout.setVisibility(View.GONE);
        mDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        // The balance after purchase is available minus amount. For example, 500 available and 100
        // used gives 400 to the formatter.
        walletBalanceTv.setText(String.format("AJIO Wallet balance after this purchase ₹%s", PeUiUtils.getRsFormattedString((data.getAvailableAmount() - data.getAmount()))));
        // The doubled percent sign prints a literal percent under String.format. The order total
        // comes from the shared InstanceData singleton.
        pointsConditionsTv.setText(String.format("Use upto 10%% of total order value (₹%s)", PeUiUtils.getRsFormattedString(InstanceData.getmInstance().getORDER_TOTAL())));

        mDialog.show();
    }

    @Override
    public void refreshView() {
        // The checkbox mirrors the global selection flag, so a rebind after scrolling keeps the
        // state held in InstanceData.
        button.setChecked(InstanceData.getmInstance().isAjioInternalWalletSelected());
        // The proceed button appears only when net payable is exactly zero, meaning the wallet
        // covers the whole order.
        if (InstanceData.getmInstance().getNET_PAYABLE() == 0) {

            proceedButton.setVisibility(View.VISIBLE);
        } else {
            proceedButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first instrument is used. A null or empty argument leaves whatever instrument was
     * stored before in place.
     */
    public void setWalletData(PaymentInstrumentType data) {
        if (data != null && data.getPaymentInstrumentsInfo() != null && data.getPaymentInstrumentsInfo().size() > 0) {
            this.data = data.getPaymentInstrumentsInfo().get(0);
        }

        // Zero defaults let the texts render zero amounts when no instrument has ever been stored.
        float amount = 0.0f, available_balance = 0.0f;

        if (this.data != null) {
            amount = this.data.getAmount();
            available_balance = this.data.getAvailableAmount();
        }


        wallettv1.setText(PeUiUtils.getSpannableString("Redeem  ₹%s of ₹%s from AJIO Wallet", PeUiUtils.getRsFormattedString(amount), PeUiUtils.getRsFormattedString(available_balance)));
        // The remaining balance is available minus amount. For example, 500 and 100 shows 400.
        wallettv2.setText(String.format("Remaining balance ₹%s", PeUiUtils.getRsFormattedString(available_balance - amount)));
        proceedText.setText(String.format("PAY ₹%s SECURELY", PeUiUtils.getRsFormattedString(amount)));

        // With no instrument or a zero amount the checkbox loses its listener and is disabled, the
        // details text is disabled, and the row is faded to half opacity with a white multiply
        // filter.
        if (this.data == null || amount == 0) {
            button.setClickable(false);
            button.setEnabled(false);
            button.setOnClickListener(null);
            parentLayout.setEnabled(false);

            wallettv3.setClickable(false);
            wallettv3.setEnabled(false);
            parentLayout.getBackground().setColorFilter(PeUiUtils.getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            parentLayout.setAlpha((float) 0.5);
        } else {
            button.setClickable(true);
            button.setEnabled(true);
            button.setOnClickListener(checkBoxClickListener);
            parentLayout.setEnabled(true);

            wallettv3.setClickable(true);
            wallettv3.setEnabled(true);
            parentLayout.getBackground().clearColorFilter();
            parentLayout.setAlpha((float) 1.0);
        }
    }
}

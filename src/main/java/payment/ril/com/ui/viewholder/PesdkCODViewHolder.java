/*
 * Binds the cash-on-delivery payment row, made of a toggle that expands or collapses a panel, a
 * proceed button and an info line. Checking the toggle expands the panel and reports the
 * selection, with the holder's position, to the ClickListener; proceed calls the listener's COD
 * pay method. refreshView disables and unchecks the toggle when PaymentUtil says the COD view must
 * be disabled. setData picks the info text from the eligibility data, from a fraud-engine block
 * stored in the shared InstanceData singleton, or from a configured COD message, and hides the
 * line when none of them applies.
 */
package payment.ril.com.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.model.CashOnDeliveryInformation;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.widget.PECustomExpandablePanel;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PEToggleButton;

import unnamed.StringHelper;

public class PesdkCODViewHolder extends BasePaymentViewHolder {
    public PaymentInstrumentType data;
    public final PECustomExpandablePanel expandablePanel;
    public final PEToggleButton toggleBtn;
    public PETextView proceedTv;
    public PETextView codInfo;
    public Context context;
    public ClickListener listener;


    /**
     * The click and check handlers capture the constructor's listener parameter, not the field, so
     * assigning the field later does not redirect them.
     */
    public PesdkCODViewHolder(View view, final ClickListener listener) {
        super(view);
        expandablePanel = (PECustomExpandablePanel) view.findViewById(R.id.expandable_payment_cod);
        toggleBtn = (PEToggleButton) view.findViewById(R.id.cod_toggle_expand);
        context = view.getContext();
        proceedTv = (PETextView) view.findViewById(R.id.proceed_btn_tv);
        codInfo = (PETextView) view.findViewById(R.id.cod_info);
        proceedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.doPayWIthCOD();
            }
        });
        this.listener = listener;
        // Only checking reports a selection; unchecking just collapses the panel without telling
        // the listener.
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PaymentAnalyticsManager.INSTANCE.sendEvent("COD selected", "COD_clicked");
                    expandablePanel.showContentContainer();
                    listener.selectedView(toggleBtn, position);
                } else {
                    expandablePanel.hideContentContainer();
                }
            }
        });
        toggleBtn.setSpanText();
    }

    /**
     * Reapplies enablement; when COD must be disabled, the toggle is dimmed to half opacity and
     * cannot be tapped.
     */
    @Override
    public void refreshView() {
        if(PaymentUtil.isNeedtoDisable(PaymentViewTypes.COD_VIEW)){
            toggleBtn.setClickable(false);
            toggleBtn.setEnabled(false);
            toggleBtn.setAlpha(0.5f);
            // Unchecking through toggle fires the checked-change handler, which collapses the
            // panel, so a disabled COD row does not stay expanded.
            if(toggleBtn.isChecked()){
                toggleBtn.toggle();
            }
        }else{
            toggleBtn.setClickable(true);
            toggleBtn.setEnabled(true);
            toggleBtn.setAlpha(1f);
        }
    }

    /**
     * The branches are tried in order and only the first match is shown: an ineligibility reason,
     * then a fraud COD_BLOCK action, then the configured COD message for eligible orders;
     * otherwise the info line is hidden.
     */
    public void setData(PaymentInstrumentType data, CashOnDeliveryInformation codEligibility , ArrayList<String> nonIntentPackageArray) {
        this.data = data;
        // Needs a non-empty reason; an ineligible result without a reason falls through to the
        // fraud check.
        if (codEligibility != null && !codEligibility.isEligible() && !TextUtils.isEmpty(codEligibility.getReason())) {
            codInfo.setVisibility(View.VISIBLE);
            codInfo.setText(codEligibility.getReason());
            PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent("COD option Disabled", "CODdisabled_seen");
        } else if(InstanceData.getmInstance().getFraudEngineResponse() != null
                && InstanceData.getmInstance().getFraudEngineResponse().getResult() != null
                && InstanceData.getmInstance().getFraudEngineResponse().getResult().getOutcomeWithoutPayment() != null
                && InstanceData.getmInstance().getFraudEngineResponse().getResult().getOutcomeWithoutPayment().getAction() != null
                && "COD_BLOCK".equalsIgnoreCase(InstanceData.getmInstance().getFraudEngineResponse().getResult().getOutcomeWithoutPayment().getAction())){
            // Reached only when the fraud engine's outcome without payment has an action equal to
            // COD_BLOCK, ignoring case; every link of that chain is null-checked first, and its
            // message is shown as it is.
            codInfo.setVisibility(View.VISIBLE);
            codInfo.setText(InstanceData.getmInstance().getFraudEngineResponse().getResult().getOutcomeWithoutPayment().getMessage());
            if(InstanceData.getmInstance().getCartRequest()!=null
                    && InstanceData.getmInstance().getCartRequest().getCartId()!=null){
                // For a cart id of 12345 the event name is "COD_Block_12345"; no event is sent
                // when there is no cart id.
                String builder = StringHelper.builderOf("COD_Block_")
                        .append(InstanceData.getmInstance().getCartRequest().getCartId())
                        .toString();
                PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent(builder, "Fraud COD Block");
            }
        } else if (codEligibility != null && codEligibility.isEligible() && InstanceData.getmInstance().isCodMessageEnable() && !TextUtils.isEmpty(InstanceData.getmInstance().getCodMessage())) {
            codInfo.setVisibility(View.VISIBLE);
            // Only this branch sets a text color; the other branches keep whatever color the view
            // already has.
            codInfo.setTextColor(Color.parseColor("#666666"));
            codInfo.setText(InstanceData.getmInstance().getCodMessage());

        }else{
            // Covers eligible orders whose message is disabled or empty, a null eligibility with
            // no fraud block, and ineligible results without a reason.
            codInfo.setVisibility(View.GONE);
        }

    }
}

/*
 * Binds the cash-on-delivery payment row: a toggle that opens or closes a panel, a proceed button
 * that asks the listener to pay by COD, and an info line. setData picks the info text from the
 * eligibility reason, from a fraud-engine COD block held in InstanceData, or from a configured COD
 * message, and hides the line when none of these applies. refreshView greys out and unchecks the
 * toggle when PaymentUtil reports that the COD view must be disabled.
 */
package payment.ril.com.ui.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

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

public class PaymentCODViewHolder extends BasePaymentViewHolder {

    public final PECustomExpandablePanel expandablePanel;
    public final PEToggleButton toggleBtn;
    public PETextView codInfo;

    public PaymentCODViewHolder(View itemView, final ClickListener listener) {
        super(itemView);
        expandablePanel = (PECustomExpandablePanel) itemView.findViewById(R.id.expandable_payment_cod);
        toggleBtn = (PEToggleButton) itemView.findViewById(R.id.cod_toggle_expand);
        LinearLayout codProceedBtn = (LinearLayout) itemView.findViewById(R.id.cod_proceed_button);
        codInfo = (PETextView) itemView.findViewById(R.id.cod_info);
        codProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.doPayWIthCOD();
            }
        });
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the toggle logs the selection, opens the panel and reports the toggle
                // and this holder's position to the listener; unchecking only collapses the panel.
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

    @Override
    public void refreshView() {
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.COD_VIEW)) {
            toggleBtn.setClickable(false);
            toggleBtn.setEnabled(false);
            toggleBtn.setAlpha(0.5f);
            // Unchecking here fires the change listener above, so the panel also collapses while
            // the toggle is disabled.
            if (toggleBtn.isChecked()) {
                toggleBtn.toggle();
            }
        } else {
            toggleBtn.setClickable(true);
            toggleBtn.setEnabled(true);
            toggleBtn.setAlpha(1f);
        }

    }

    public void setData(PaymentInstrumentType data, CashOnDeliveryInformation info, ArrayList<String> codBlicklistItems) {
        // set when a reason or fraud message is shown, so it is not hidden again below
        boolean infoShown = false;
        // An ineligible COD with a nonempty reason comes first: the reason is shown, a
        // disabled-banner impression is logged, and the fraud check below is skipped.
        if(info != null && !info.isEligible() && !TextUtils.isEmpty(info.getReason())) {
            codInfo.setVisibility(View.VISIBLE);
            codInfo.setText(info.getReason());
            infoShown = true;
            PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent("COD option Disabled", "CODdisabled_seen");

        }else  if(InstanceData.getmInstance().getFraudEngineResponse()!=null
                && InstanceData.getmInstance().getFraudEngineResponse().getResult()!=null
                && InstanceData.getmInstance().getFraudEngineResponse().getResult().getOutcomeWithoutPayment()!=null
                && InstanceData.getmInstance().getFraudEngineResponse().getResult().getOutcomeWithoutPayment().getAction()!=null
                && "COD_BLOCK".equalsIgnoreCase(InstanceData.getmInstance().getFraudEngineResponse().getResult().getOutcomeWithoutPayment().getAction()))
        {
            // Reached only when the reason branch did not apply, every link of the fraud response
            // chain is non-null and its action is COD_BLOCK, compared ignoring case; the fraud
            // message is then shown.
            codInfo.setVisibility(View.VISIBLE);
            codInfo.setText(InstanceData.getmInstance().getFraudEngineResponse().getResult().getOutcomeWithoutPayment().getMessage());
            infoShown = true;
            // The fraud impression event carries the cart id, so it is sent only when a cart
            // request with an id exists.
            if(InstanceData.getmInstance().getCartRequest()!= null
                    && InstanceData.getmInstance().getCartRequest().getCartId()!=null) {
                PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent("COD_Block_" + InstanceData.getmInstance().getCartRequest().getCartId(), "Fraud COD Block");


            }
        }
        // Runs after the branches above, so when COD is eligible and the message is enabled and
        // nonempty, this grey text replaces any fraud message just set.
        if(info != null && info.isEligible() && InstanceData.getmInstance().isCodMessageEnable() && !TextUtils.isEmpty(InstanceData.getmInstance().getCodMessage())) {

                codInfo.setVisibility(View.VISIBLE);
                codInfo.setTextColor(Color.parseColor("#666666"));
            codInfo.setText(InstanceData.getmInstance().getCodMessage());
        } else if (!infoShown) {
            codInfo.setVisibility(View.GONE);
        }
    }
}

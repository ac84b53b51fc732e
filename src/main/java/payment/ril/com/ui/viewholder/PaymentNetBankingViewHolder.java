/*
 * Binds the net-banking section of the payment list: a toggle expands a panel showing up to four
 * bank tiles. Tapping a tile stores its index in selection and highlights it. The pay text then
 * builds a NetBanking with that bank's code and hands it to doPayWithNB. With more than four banks
 * a "more" link passes this holder to listener.startNetBanking as a RowListener, whose
 * refreshNetbanking callback rebinds the tiles and selects the first.
 */
package payment.ril.com.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.listener.RowListener;
import payment.ril.com.model.NetBanking;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PECustomExpandablePanel;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PEToggleButton;

import unnamed.StringHelper;

public class PaymentNetBankingViewHolder extends BasePaymentViewHolder implements RowListener, View.OnClickListener {

    public final PECustomExpandablePanel expandablePanel;
    public final PEToggleButton toggleBtn;
    public PETextView proceedText;
    public ClickListener listener;
    public List<PaymentInstrumentInfo> data;
    public Context context;
    /**
     * Four fixed tiles; tile index i always shows data item i.
     */
    public LinearLayout[] bank = new LinearLayout[4];
    public PETextView moreTv;
    /**
     * A value of -1 means no bank is chosen. Otherwise it indexes both bank and data.
     */
    public int selection = -1;

    public PaymentNetBankingViewHolder(View itemView, ClickListener clickListener) {
        super(itemView);
        this.listener = clickListener;
        this.context = itemView.getContext();
        expandablePanel = itemView.findViewById(R.id.expandable_payment_netbanking);
        toggleBtn = itemView.findViewById(R.id.netbanking_toggle_expand);
        bank[0] = itemView.findViewById(R.id.netbanking_bank_one);
        bank[1] = itemView.findViewById(R.id.netbanking_bank_two);
        bank[2] = itemView.findViewById(R.id.netbanking_bank_three);
        bank[3] = itemView.findViewById(R.id.netbanking_bank_four);
        proceedText = itemView.findViewById(R.id.proceed_btn_tv);
        bank[0].setOnClickListener(this);
        bank[1].setOnClickListener(this);
        bank[2].setOnClickListener(this);
        bank[3].setOnClickListener(this);


        moreTv = itemView.findViewById(R.id.view_netbanking_tv_showMorebank);
        this.moreTv.setOnClickListener((view) ->
                startNetBanking()
        );
        this.proceedText.setOnClickListener((view) ->
                proceedTOPay()
        );

        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("Net Banking selected", "Net_Banking_clicked");
                expandablePanel.showContentContainer();
                // Opening the panel also reports the toggle and this holder's position to the
                // listener.
                listener.selectedView(toggleBtn, position);
            } else {
                expandablePanel.hideContentContainer();
            }
        });
    }

    /**
     * Pays with the chosen tile's bank code only. For example, selection 2 sends
     * data.get(2).getCode(). With no selection it shows a toast instead.
     */
    private void proceedTOPay() {
        if (selection == -1) {
            Toast.makeText(context, "Please select bank", Toast.LENGTH_LONG).show();
            return;
        }
        NetBanking banking = new NetBanking();
        banking.setCode(data.get(selection).getCode());
        if (data.get(selection).getName() != null)
            PaymentAnalyticsManager.INSTANCE.sendEvent("Netbanking Bank selected -" + data.get(selection).getName(), "Netbankingbank_clicked");
        this.listener.doPayWithNB(banking);
    }

    /**
     * Highlights the tile at position and resets the other three to the plain border; -1 clears
     * all four. The pay text is only ever made visible here, so -1 leaves its visibility as it
     * was.
     */
    private void resetSelection(int position) {
        this.selection = position;
        for (int i = 0; i < 4; i++) {
            if (i == position) {
                bank[i].setBackground(PeUiUtils.getDrawable(R.drawable.pe_shape_rect_brownborder));
            } else {
                bank[i].setBackground(PeUiUtils.getDrawable(R.drawable.pe_shape_rect_whiteborder));
            }
            if (this.selection >= 0)
                proceedText.setVisibility(View.VISIBLE);
        }


    }

    private void startNetBanking() {
        this.listener.startNetBanking(this);
    }

    /**
     * Maps the clicked view's id back to its tile index; any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == bank[0].getId()) {
            resetSelection(0);
        } else if (view.getId() == bank[1].getId()) {
            resetSelection(1);
        } else if (view.getId() == bank[2].getId()) {
            resetSelection(2);
        } else if (view.getId() == bank[3].getId()) {
            resetSelection(3);
        }
    }

    @Override
    public void refreshNetbanking(String code, ArrayList<String> moreBanks) {
        setData(data);
        resetSelection(0);
    }

    @Override
    public void refreshView() {
        // When disabled, a checked toggle is toggled off, which fires the change listener and
        // collapses the panel.
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.NET_BANKING_VIEW)) {
            toggleBtn.setClickable(false);
            toggleBtn.setEnabled(false);
            toggleBtn.setAlpha((float) 0.5);
            if (toggleBtn.isChecked())
                toggleBtn.toggle();
        } else {
            toggleBtn.setClickable(true);
            toggleBtn.setEnabled(true);
            toggleBtn.setAlpha((float) 1);
        }
    }

    /**
     * A null or empty list returns early and keeps the previous data.
     */
    public void setData(List<PaymentInstrumentInfo> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        this.data = data;

        // The more link appears only when there are banks beyond the four tiles.
        if (data.size() > 4) {
            moreTv.setVisibility(View.VISIBLE);
        } else {
            moreTv.setVisibility(View.GONE);
        }
        // Tiles at or past data.size() are hidden.
        for (int i = 0; i < 4; i++) {
            if (i >= data.size()) {
                bank[i].setVisibility(View.GONE);
                continue;
            }
            bank[i].setVisibility(View.VISIBLE);
            TextView tv = bank[i].findViewById(R.id.view_netbanking_tv_name);
            ImageView imv = bank[i].findViewById(R.id.view_netbanking_imv);
            PEGlideAssist.getInstance().loadimage(data.get(i).getIconURL(), imv);
            tv.setText(data.get(i).getCode());
        }
        // This drops a selection that no longer has a tile. For example, selection 3 followed by a
        // two-bank list resets to -1.
        if (selection >= data.size()) {
            resetSelection(-1);
        }
        // The pay text uses the shared payable amount, not anything from the bank list.
        proceedText.setText(String.format("PAY ₹%s SECURELY", StringHelper.getPayableAmountText()));
    }
}

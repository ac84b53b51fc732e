/*
 * Net banking row that shows up to four bank tiles from a list of instruments, lets the user pick
 * one, and pays with that bank's code. setData fills the tiles and shows the "more" link. A tile
 * tap goes through onClick to resetSelection, which stores the index and reveals only that tile's
 * pay button. Pressing the pay button calls proceedTOPay, which wraps data.get(selection)'s code
 * in a NetBanking for the ClickListener. The toggle expands or collapses the panel, and
 * refreshView greys it out when PaymentUtil says net banking must be disabled.
 */
package payment.ril.com.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.listener.RowListener;
import payment.ril.com.model.NetBanking;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.widget.PECustomExpandablePanel;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PEToggleButton;

import unnamed.StringHelper;

public class PesdkNetBankingViewHolder extends BasePaymentViewHolder implements RowListener, View.OnClickListener {

    public ClickListener listener;
    public List<PaymentInstrumentInfo> data;
    /**
     * Fixed four slots; the constructor, onClick, resetSelection and setData all assume exactly
     * four tiles.
     */
    public LinearLayout[] bank = new LinearLayout[4];
    /**
     * -1 means no bank picked yet; otherwise it is an index into both bank and data.
     */
    public int selection = -1;
    public Context context;
    public final PECustomExpandablePanel expandablePanel;
    public final PEToggleButton toggleBtn;
    public PETextView more;

    public PesdkNetBankingViewHolder(View itemView, ClickListener listener) {
        super(itemView);
        this.listener = listener;
        context = itemView.getContext();
        expandablePanel = (PECustomExpandablePanel) itemView.findViewById(R.id.expandable_payment_netbanking);
        toggleBtn = (PEToggleButton) itemView.findViewById(R.id.netbanking_toggle_expand);
        bank[0] = (LinearLayout) itemView.findViewById(R.id.netbanking_bank_one);
        bank[1] = (LinearLayout) itemView.findViewById(R.id.netbanking_bank_two);
        bank[2] = (LinearLayout) itemView.findViewById(R.id.netbanking_bank_three);
        bank[3] = (LinearLayout) itemView.findViewById(R.id.netbanking_bank_four);
        bank[0].setOnClickListener(this);
        bank[1].setOnClickListener(this);
        bank[2].setOnClickListener(this);
        bank[3].setOnClickListener(this);
        more = (PETextView) itemView.findViewById(R.id.view_netbanking_tv_showMorebank);
        // The luxury style underlines the "more" link.
        if (InstanceData.getmInstance().isLuxury()) {
            more.underlineText();
        }
        // Hands the full bank list flow to the listener, passing this holder as its RowListener.
        more.setOnClickListener(v -> {
            startNetBanking();
        });
        // Checking logs analytics, expands the panel and reports this row's position to the
        // listener; unchecking only collapses it.
        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("Net Banking selected","Net_Banking_clicked");
                expandablePanel.showContentContainer();
                listener.selectedView(toggleBtn, position);
            } else {
                expandablePanel.hideContentContainer();
            }
        });

    }

    private void proceedTOPay() {
        // With nothing selected the user is asked to pick a bank and no payment is started.
        if (selection == -1) {
            Toast.makeText(context, "Please select bank", Toast.LENGTH_LONG).show();
            return;
        }
        NetBanking nb = new NetBanking();
        // Tile i is filled from data.get(i) in setData, so the tile index can be used directly as
        // the list index.
        nb.setCode(data.get(selection).getCode());
        listener.doPayWithNB(nb);
    }

    /**
     * Shows the pay button in the chosen tile and hides it in the others; for example, position 2
     * shows tile 2's button and hides those in tiles 0, 1 and 3. A position of -1 hides all four.
     */
    private void resetSelection(int position) {
        selection = position;
        PETextView payButton;
        for (int i = 0; i < bank.length; i++) {
            payButton = (PETextView) bank[i].findViewById(R.id.proceed_btn_tv);
            if (i == position) {
                payButton.setVisibility(View.VISIBLE);
            } else {
                payButton.setVisibility(View.GONE);
            }
        }
    }

    private void startNetBanking() {
        listener.startNetBanking(this);
    }

    @Override
    public void onClick(View view) {

        // The clicked view is matched to a slot by comparing ids, so each tile layout needs a
        // distinct id.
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
    public void refreshNetbanking(String iconurls, ArrayList<String> bankCodes) {
        setData(data);
        resetSelection(0);
    }

    @Override
    public void refreshView() {
        // Disabling also unchecks an open toggle, which fires the checked-change listener and
        // collapses the panel.
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.NET_BANKING_VIEW)) {
            toggleBtn.setClickable(false);
            toggleBtn.setEnabled(false);
            toggleBtn.setAlpha(0.5f);
            if (toggleBtn.isChecked()) {
                toggleBtn.toggle();
            }
        } else {
            toggleBtn.setClickable(true);
            toggleBtn.setEnabled(true);
            toggleBtn.setAlpha(1f);
        }
    }

    public void setData(List<PaymentInstrumentInfo> data) {
        // Null or empty input returns early and leaves the previous data and tiles as they were.
        if (data == null || data.size() == 0){
            return;
        }
        this.data = data;

        // Only four tiles exist, so the "more" link appears just when there are five or more
        // banks.
        if (data.size() > 4) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        // For example, three entries leave tiles 0 to 2 visible and hide tile 3.
        for (int i = 0; i < 4; i++) {
            if (i >= data.size()) {
                bank[i].setVisibility(View.GONE);
                continue;
            }
            bank[i].setVisibility(View.VISIBLE);
            PETextView tv_name = (PETextView) bank[i].findViewById(R.id.view_netbanking_tv_name);
            ImageView imv_bank = (ImageView) bank[i].findViewById(R.id.view_netbanking_imv);
            PETextView tv = (PETextView) bank[i].findViewById(R.id.proceed_btn_tv);
            // The pay label carries the amount text; its click listener is set again on every
            // call.
            tv.setText(String.format("PAY ₹%s SECURELY", StringHelper.getAmountText()));
            tv.setOnClickListener(v -> {
                proceedTOPay();
            });
            PEGlideAssist.getInstance().loadimage(data.get(i).getIconURL(), imv_bank);
            // The tile's name text shows the bank code, not a display name.
            tv_name.setText(data.get(i).getCode());
        }
    }
}

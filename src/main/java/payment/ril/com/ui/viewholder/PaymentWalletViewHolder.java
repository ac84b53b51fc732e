/*
 * Binds the wallet payment row: a toggle expands a panel listing the wallets of one instrument
 * type, and tapping a wallet reveals its pay button. The holder is itself the WalletListener of
 * its WalletAdapter. A row tap comes back as clickPosition, which redraws the list so only the
 * chosen row shows its button. A pay tap comes back as doPayWithWallet, which turns the row's
 * position into a Wallet code for the ClickListener. setWalletData must run before any row is
 * tapped, because it creates the adapter and stores the instrument type that both callbacks read.
 */
package payment.ril.com.ui.viewholder;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.listener.WalletListener;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.Wallet;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.widget.PECustomExpandablePanel;
import payment.ril.com.widget.PENonScrollableListView;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PEToggleButton;

import unnamed.StringHelper;

public class PaymentWalletViewHolder extends BasePaymentViewHolder implements WalletListener {

    public final PECustomExpandablePanel expandablePanel;
    public ClickListener listener;
    public final PEToggleButton toggleBtn;
    public final PENonScrollableListView list;
    public Context mContext;
    public WalletAdapter walletadapter;
    public PaymentInstrumentType data;

    public PaymentWalletViewHolder(View v, ClickListener listener) {
        super(v);
        expandablePanel = (PECustomExpandablePanel) v.findViewById(R.id.expandable_payment_wallet);
        toggleBtn = (PEToggleButton) v.findViewById(R.id.wallet_toggle_expand);
        list = (PENonScrollableListView) v.findViewById(R.id.list_upi);
        mContext = v.getContext();
        this.listener = listener;
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    PaymentAnalyticsManager.INSTANCE.sendEvent("Wallets selected", "Wallets_clicked");

                    expandablePanel.showContentContainer();
                    PaymentWalletViewHolder.this.listener.selectedView(toggleBtn, position);

                } else {
                    expandablePanel.hideContentContainer();
                }
            }
        });
        // setSpanText runs about 100 ms later on the constructing thread's looper rather than
        // during construction.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleBtn.setSpanText();
            }
        }, 100);
    }

    /**
     * position is unused: the adapter has already stored it as its selected index, so redrawing is
     * enough to move the pay button.
     */
    @Override
    public void clickPosition(int position) {
        walletadapter.notifyDataSetChanged();
    }

    /**
     * position indexes the same instrument list the adapter shows, so the wallet code matches the
     * tapped row.
     */
    @Override
    public void doPayWithWallet(int position) {
        Wallet wallet = new Wallet();
        wallet.setCode(data.getPaymentInstrumentsInfo().get(position).getCode());
        listener.doPayWithWallet(wallet);
    }

    @Override
    public void refreshView() {
        // When disabled, the toggle is unchecked so the
        // listener collapses the panel.
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.WALLET_VIEW)) {
            toggleBtn.setClickable(false);
            toggleBtn.setEnabled(false);
            toggleBtn.setAlpha(0.5f);
            if (toggleBtn.isChecked())
                toggleBtn.toggle();
        } else {
            toggleBtn.setClickable(true);
            toggleBtn.setEnabled(true);
            toggleBtn.setAlpha(1f);
        }


    }

    /**
     * A null type leaves any earlier adapter in place. Each call builds a new adapter, so the
     * selected row resets to none.
     */
    public void setWalletData(PaymentInstrumentType data) {

        if (data == null)
            return;
        this.data = data;
        walletadapter = new WalletAdapter(mContext, data.getPaymentInstrumentsInfo(), this);
        list.setAdapter(walletadapter);


    }


    public class WalletAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public List<PaymentInstrumentInfo> data;
        public WalletListener listener;
        public Context context;
        /**
         * Index of the row showing its pay button; -1 shows none, and only one row can show it at
         * a time.
         */
        public int selected = -1;
        public LinearLayout proceed;

        public WalletAdapter(Context context, List<PaymentInstrumentInfo> WalletList, WalletListener listener) {

            this.context = context;
            inflater = LayoutInflater.from(context);
            data = WalletList;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            // A type without instrument info gives an empty list instead of failing.
            if (data != null)
                return data.size();
            else return 0;
        }

        @Override
        public PaymentInstrumentInfo getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            MyViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_row_wallet, parent, false);
                holder = new MyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            // Visibility is set in both branches because a recycled row may still show another
            // position's button.
            if (selected == pos) {
                holder.proceed.setVisibility(View.VISIBLE);
                holder.proceedTV.setText(String.format("PAY ₹%s SECURELY", StringHelper.getPayableAmount()));
            } else {
                holder.proceed.setVisibility(View.GONE);
            }
            holder.tvTitle.setText(data.get(pos).getName());
            holder.pos = pos;
            PEGlideAssist.getInstance().loadimage(data.get(pos).getIconURL(), holder.ivIcon);


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the row's holder, which each bind updates, so a
                    // recycled view reports the row it currently shows.
                    MyViewHolder tempHolder = (MyViewHolder) v.getTag();
                    selected = tempHolder.pos;
                    listener.clickPosition(selected);
                    PaymentAnalyticsManager.INSTANCE.sendEvent("Individual wallets selected -" + data.get(selected), "Individualwallet_selected");
                }
            });
            // Only the last row drops its divider; both states are set because rows are recycled.
            if (pos == getCount() - 1) {
                convertView.findViewById(R.id.divider).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        public class MyViewHolder {
            public PETextView tvTitle;
            public ImageView ivIcon;
            public int pos;
            public PETextView proceedTV;
            public LinearLayout proceed;


            public MyViewHolder(View itemView) {
                tvTitle = (PETextView) itemView.findViewById(R.id.tv_wallet);
                ivIcon = (ImageView) itemView.findViewById(R.id.img_wallet);
                proceed = (LinearLayout) itemView.findViewById(R.id.wallet_proceed_button);
                proceedTV = (PETextView) itemView.findViewById(R.id.proceed_btn_txt);


                // listener and pos here are the adapter's WalletListener and this holder's current
                // position, both read at tap time, so the pay call follows whatever row the view
                // is bound to.
                proceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        listener.doPayWithWallet(pos);

                    }
                });


            }
        }
    }

}

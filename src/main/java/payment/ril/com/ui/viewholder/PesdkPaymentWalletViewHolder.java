/*
 * Wallet payment row: an expandable panel holding a non-scrolling list of wallets backed by the
 * inner WalletAdapter. setWalletData builds a fresh adapter over the instrument list, with this
 * holder as its WalletListener. Tapping a row stores the adapter's selected index and calls
 * clickPosition, which redraws the list so only that row shows its pay label. Tapping the label
 * calls doPayWithWallet with the row position, which wraps the matching instrument code in a
 * Wallet for the ClickListener. refreshView greys out the toggle when the wallet view must be
 * disabled.
 */
package payment.ril.com.ui.viewholder;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import payment.ril.com.InstanceData;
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

public class PesdkPaymentWalletViewHolder extends BasePaymentViewHolder implements WalletListener {
    public final PECustomExpandablePanel expandablePanel;
    public final PEToggleButton toggleBtn;
    public final PENonScrollableListView list;
    public ClickListener listener;
    public Context mContext;
    public WalletAdapter walletadapter;
    public PaymentInstrumentType data;

    public PesdkPaymentWalletViewHolder(View itemView, ClickListener listener) {
        super(itemView);

        expandablePanel = (PECustomExpandablePanel) itemView.findViewById(R.id.expandable_payment_wallet);
        toggleBtn = (PEToggleButton) itemView.findViewById(R.id.wallet_toggle_expand);

        list = (PENonScrollableListView) itemView.findViewById(R.id.list_upi);

        mContext = itemView.getContext();
        this.listener = listener;

        // Checking logs analytics, expands the panel and reports this row's position to the
        // listener; unchecking only collapses it.
        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("Wallets selected","Wallets_clicked");
                expandablePanel.showContentContainer();
                this.listener.selectedView(toggleBtn, position);
            } else {
                expandablePanel.hideContentContainer();
            }
        });
        // The Handler binds to the constructing thread's looper, so setSpanText runs about 100 ms
        // after the constructor has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleBtn.setSpanText();
            }
        }, 100);

    }

    @Override
    public void clickPosition(int position) {
        walletadapter.notifyDataSetChanged();
    }

    @Override
    public void doPayWithWallet(int position) {
        Wallet wallet = new Wallet();
        wallet.setCode(data.getPaymentInstrumentsInfo().get(position).getCode());
        listener.doPayWithWallet(wallet);
    }

    @Override
    public void refreshView() {
        // Disabling also unchecks an open toggle, which fires the checked-change listener and
        // collapses the panel.
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.WALLET_VIEW)) {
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

    public void setWalletData(PaymentInstrumentType data) {
        // Null input keeps the earlier data and adapter.
        if (data == null) {
            return;
        }
        this.data = data;
        // A new adapter starts with selected at -1, so each data set clears the previous choice.
        walletadapter = new WalletAdapter(mContext, data.getPaymentInstrumentsInfo(), this);
        list.setAdapter(walletadapter);
    }


    public class WalletAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public Context context;
        public List<PaymentInstrumentInfo> data;
        public WalletListener listener;
        /**
         * -1 means no row picked; only the row equal to selected shows its pay label.
         */
        public int selected = -1;

        public WalletAdapter(Context context, List<PaymentInstrumentInfo> data, WalletListener listener) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.data = data;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty rather than failing.
            return this.data != null ? data.size() : 0;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            MyViewHolder vh;
            // Rows are inflated only when no recycled view is given, with the layout chosen by the
            // luxury flag; recycled views reuse the holder stored in their tag.
            if (convertView == null) {
                if (InstanceData.getmInstance().isLuxury()) {
                    view = inflater.inflate(R.layout.pesdk_lux_list_row_payment_wallet, parent, false);
                } else {
                    view = inflater.inflate(R.layout.pesdk_list_row_payment_wallet, parent, false);
                }
                vh = new MyViewHolder(view);
                view.setTag(vh);
            } else {
                vh = (MyViewHolder) view.getTag();
            }

            // Recycled views may still show an old pay label, so each row is set explicitly to
            // visible or gone.
            if (selected == position) {
                vh.proceedTV.setVisibility(View.VISIBLE);
                vh.proceedTV.setText(String.format("PAY ₹%s SECURELY", StringHelper.getAmountText()));
            } else {
                vh.proceedTV.setVisibility(View.GONE);
            }

            vh.tvTitle.setText(this.data.get(position).getName());
            // The holder stores the current position so click handlers read the row a recycled
            // view now shows, not the one it was created for.
            vh.pos = position;
            PEGlideAssist.getInstance().loadimage(data.get(position).getIconURL(), vh.ivIcon);
            // Reads the position back from the tag, marks it selected, notifies the listener so
            // the list redraws, and logs analytics with the chosen item appended.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyViewHolder viewHolder = (MyViewHolder) view.getTag();
                    selected = viewHolder.pos;
                    listener.clickPosition(selected);
                    PaymentAnalyticsManager.INSTANCE.sendEvent(StringHelper.newBuilder("Individual wallets selected -").append(data.get(selected)).toString(),"Individualwallet_selected");

                }
            });

            // Divider is only shown in the classic layout, hidden after the last row
            if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
            } else {
                // For example, with three rows only row 2 hides its divider.
                if (position == getCount() - 1)
                    view.findViewById(R.id.divider).setVisibility(View.GONE);
                else view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }

            return view;
        }

        /**
         * Caches the row's views; pos is overwritten on every getView call.
         */
        public class MyViewHolder {
            public PETextView tvTitle;
            public ImageView ivIcon;
            public PETextView proceedTV;
            public int pos;

            public MyViewHolder(View item) {
                tvTitle = (PETextView) item.findViewById(R.id.tv_wallet);
                ivIcon = (ImageView) item.findViewById(R.id.img_wallet);
                proceedTV = (PETextView) item.findViewById(R.id.proceed_btn_txt);
                // Set once per inflated row; pos is read at click time, so a recycled row pays for
                // the wallet it currently shows.
                proceedTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.doPayWithWallet(pos);
                    }
                });
            }
        }
    }
}

/*
 * Backs an AdapterView of saved cards with a BaseAdapter that keeps the list, the selected card
 * and the page position in plain fields; any change to the list or the selection calls
 * notifyDataSetChanged, so getView redraws every row. getView reuses rows through a ViewHolder
 * kept in the view's tag. It decides per row whether that row is selected by object identity, by
 * the card's own clicked flag, or by an equal instrument id. A row tap stores the new selection,
 * tells the CCListener, then redraws, while the pay button and the CVV help pass their taps to
 * dispatcher objects that carry this adapter.
 */
package com.vallelia.ajio.payment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.payment.listener.CCListener;
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener;
import com.vallelia.ajio.payment.listener.PaymentInfoProvider;
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo;
import com.vallelia.ajio.utility.PriceFormattingUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener3;
import unnamed.ViewClickDispatcher;

/**
 * The saved cards of the card row. Tapping a card selects it (and asks its price); the selected
 * card alone shows the CVV field and the pay button.
 */
public class PesdkCreditCardAdapter extends BaseAdapter {

    public final CCListener ccListener;
    public final OnCheckoutClickListener onCheckoutClickListener;
    public final PaymentInfoProvider paymentInfoProvider;
    private List<PaymentInstrumentInfo> data;
    private PaymentInstrumentInfo selection;
    /** The position of the row this list stands in on the payment page. */
    private int pos = -1;

    public PesdkCreditCardAdapter(List<PaymentInstrumentInfo> data, CCListener ccListener,
                                  OnCheckoutClickListener onCheckoutClickListener,
                                  PaymentInfoProvider paymentInfoProvider) {
        // A null list becomes an empty one, so getCount and getView never meet null; a non-null
        // list is kept as given, not copied, so changes the caller makes to it appear at the next
        // redraw.
        this.data = data != null ? data : new ArrayList<>();
        this.ccListener = ccListener;
        this.onCheckoutClickListener = onCheckoutClickListener;
        this.paymentInfoProvider = paymentInfoProvider;
    }

    public List<PaymentInstrumentInfo> getData() {
        return data;
    }

    /** Shows the cards given (none for null). */
    public void setData(List<PaymentInstrumentInfo> cards) {
        // Unlike the constructor, this copies the list, so later changes to the caller's list
        // reach the rows only when setData is called again.
        data = cards != null ? new ArrayList<>(cards) : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Draws the cards afresh when the card row opens. */
    public void initData() {
        notifyDataSetChanged();
    }

    public PaymentInstrumentInfo getSelection() {
        return selection;
    }

    /** Selects the card given; null clears the selection. */
    public void setSelection(PaymentInstrumentInfo selection) {
        // The card is not checked against the list: a card that is not in it leaves rows
        // unselected, except rows whose card has its id or is flagged as clicked.
        this.selection = selection;
        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a card's id changes when setData reorders or replaces
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = convertView;
        // A row is inflated only when there is none to reuse; the holder rides in the tag, so a
        // reused row skips the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pesdk_row_card_detail, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final PaymentInstrumentInfo card = data.get(position);
        // A null entry returns the reused row untouched, with the text, visibility and listeners
        // its previous card set.
        if (card == null) {
            return view;
        }
        if (holder.bankNameTv != null) {
            holder.bankNameTv.setText(card.getLastFourDigits());
        }
        // A null or empty icon URL skips the load, and the image view is left as it was.
        if (holder.bankImv != null && !TextUtils.isEmpty(card.getIconUrl())) {
            AjioImageLoader.getInstance().loadImage(card.getIconUrl(), holder.bankImv);
        }
        // each price check brings the instruments again as new objects: the chosen card is known by its id
        boolean selected = card == selection || card.isCLicked()
                || selection != null && TextUtils.equals(card.getPaymentInstrumentId(), selection.getPaymentInstrumentId());
        // Example: the selection holds id "A" from an earlier fetch, and the list now holds a
        // fresh object with id "A"; that row still shows CVV and pay, because the third test
        // compares ids.
        if (holder.cvvLayout != null) {
            holder.cvvLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        if (holder.proceedTv != null) {
            holder.proceedTv.setVisibility(selected ? View.VISIBLE : View.GONE);
            // The label is read from the provider's net payable on every bind, so a new price
            // shows after the next notifyDataSetChanged.
            holder.proceedTv.setText(PriceFormattingUtils.getRsSymbolFormattedString(paymentInfoProvider.getNetPayable()));
            // A new listener is made on each bind, so it refers to this row's holder and card, not
            // to the card a reused row showed before.
            holder.proceedTv.setOnClickListener(new ActionClickListener3(this, holder, 14, card));
        }
        if (holder.cvvInfoTv != null) {
            holder.cvvInfoTv.setOnClickListener(new ViewClickDispatcher(this, 3));
        }
        if (holder.row != null) {
            // A tap on the card already selected, by identity or by id, does nothing. Otherwise
            // the card is stored before the listener is told, so a listener that reads
            // getSelection sees it, and the redraw moves CVV and pay to this row.
            holder.row.setOnClickListener(v -> {
                if (card != selection && (selection == null
                        || !TextUtils.equals(card.getPaymentInstrumentId(), selection.getPaymentInstrumentId()))) {
                    selection = card;
                    if (ccListener != null) {
                        ccListener.onCardSelected(card);
                    }
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    /** The views of one saved card. */
    public static class ViewHolder {
        public final View row;
        public final TextView bankNameTv;
        public final ImageView bankImv;
        public final View cvvLayout;
        public final EditText cvvEt;
        public final TextInputLayout cvvInputLayout;
        public final TextView cvvInfoTv;
        public final TextView proceedTv;

        /**
         * findViewById gives null when the layout lacks an id, which is why getView tests every
         * field before using it.
         */
        public ViewHolder(View view) {
            row = view.findViewById(R.id.view_credit_card_layout);
            bankNameTv = view.findViewById(R.id.credit_card_tv_bank);
            bankImv = view.findViewById(R.id.credit_card_imv);
            cvvLayout = view.findViewById(R.id.cvv_layout);
            cvvEt = view.findViewById(R.id.credit_card_et_cvv);
            cvvInputLayout = view.findViewById(R.id.card_cvv_input);
            cvvInfoTv = view.findViewById(R.id.credit_card_lbl_whatsThis);
            proceedTv = view.findViewById(R.id.proceed_btn_tv);
        }
    }
}

/*
 * Binds each PaymentInstrumentInfo to a row showing its last four digits. The row whose card is
 * the selection, by reference, shows the CVV field and pay button; the other rows hide them. A row
 * tap moves the selection and the clicked flag, tells the listener and redraws every row, while
 * the pay button builds a Card for the listener. Every bind reads selection, so a change made
 * outside a tap shows only after the next redraw.
 */
package payment.ril.com.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.vallelia.ajio.R;

import payment.ril.com.listener.CCListener;
import payment.ril.com.model.Card;
import payment.ril.com.model.PaymentInstrumentInfo;

/**
 * The saved cards of the payment SDK's newer (pesdk) card row. Tapping a card selects it (the
 * listener is told); the selected card shows its CVV field and pay button, which pays with the
 * card's instrument id and CVV.
 */
public class PesdkCreditCardAdapter extends BaseAdapter {

    public final CCListener ccListener;
    public List<PaymentInstrumentInfo> objects;
    public PaymentInstrumentInfo selection;

    public PesdkCreditCardAdapter(List<PaymentInstrumentInfo> objects, CCListener ccListener, PaymentInstrumentInfo selection) {
        this.objects = objects != null ? objects : new ArrayList<>();
        this.ccListener = ccListener;
        this.selection = selection;
    }

    /** With a single saved card, that card is selected. */
    public void initData() {
        // The single card is picked for the user; with none or several, the selection stays as it
        // was.
        if (objects.size() == 1) {
            selection = objects.get(0);
            selection.setCLicked(true);
        }
    }

    public void setData(List<PaymentInstrumentInfo> objects) {
        // selection is not cleared here, so if it is not an element of the new list, no row shows
        // as selected until a tap.
        this.objects = objects != null ? objects : new ArrayList<>();
        initData();
    }

    public void setSelection(PaymentInstrumentInfo selection) {
        this.selection = selection;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.view_credit_card_detail, parent, false);
        final PaymentInstrumentInfo card = objects.get(position);
        final EditText cvvEt = view.findViewById(R.id.credit_card_et_cvv);
        final View cvvError = view.findViewById(R.id.cvv_number_invalid_tv);
        ((TextView) view.findViewById(R.id.credit_card_tv_bank)).setText(card.getLastFourDigits());
        // Identity, not equals: an equal copy from another list does not count as selected.
        boolean selected = card == selection;
        view.findViewById(R.id.cvv_layout).setVisibility(selected ? View.VISIBLE : View.GONE);
        View proceed = view.findViewById(R.id.proceed_btn_tv);
        proceed.setVisibility(selected ? View.VISIBLE : View.GONE);
        proceed.setOnClickListener(v -> {
            // Only an empty CVV is refused; its length and digits are not checked here. On success
            // the error is hidden with INVISIBLE, so it keeps its space.
            if (cvvEt.getText().length() == 0) {
                cvvError.setVisibility(View.VISIBLE);
                return;
            }
            cvvError.setVisibility(View.INVISIBLE);
            Card payCard = new Card();
            payCard.setCvv(cvvEt.getText().toString());
            // The card is paid by its stored instrument id with save set, and that instrument's
            // price validation is passed along with it.
            payCard.setSaveCard(true);
            payCard.setPaymentInstrumentId(card.getPaymentInstrumentId());
            ccListener.dopayWithCreditCard(payCard, card.getPriceValidation());
        });
        view.findViewById(R.id.view_credit_card_layout).setOnClickListener(v -> {
            // Tapping the selected row does nothing, so the listener hears only real changes.
            if (card == selection) {
                return;
            }
            if (selection != null) {
                selection.setCLicked(false);
            }
            selection = card;
            card.setCLicked(true);
            // The listener hears onClick, then a price validation reset to null, then the new
            // card. notifyDataSetChanged then rebinds the rows so the CVV field and pay button
            // move to this card.
            ccListener.onClick();
            ccListener.refreshPriceValidation(null);
            ccListener.onCardSelected(card);
            notifyDataSetChanged();
        });
        return view;
    }
}

/*
 * Adapter for a list of saved cards in which one card at a time is the selection, marked by its
 * clicked flag. Only the selected row shows CVV entry and the pay button. Row clicks, loyalty
 * toggles, offer taps and payment requests are all passed to a PaymentCreditCardViewHolder
 * listener, which receives the Card built from the entered CVV and the price validation to
 * display. When the list holds exactly one card, that card is selected automatically, both at
 * construction and on every setData call.
 */
package payment.ril.com.ui.viewholder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.model.Card;
import payment.ril.com.model.Loyalty;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.OfferDetails;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PriceValidation;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.FontsManager;
import payment.ril.com.ui.LoyaltyCardInfoView;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PECustomTypefaceSpan;
import payment.ril.com.widget.PEProgressView;
import payment.ril.com.widget.PETextView;

import unnamed.StringHelper;

public class CreditCardAdapter extends BaseAdapter implements LoyaltyCardInfoView.LoyaltyCardInfoViewClickListener {

    /**
     * The helpers that open fragments skip the call when this is null; every other path calls it
     * directly, so a listener is expected.
     */
    public PaymentCreditCardViewHolder onCLickListener;
    /**
     * Row clicks and setSelection replace this value, and initData also sets it when the list
     * holds one card.
     */
    public PaymentInstrumentInfo selection;
    /**
     * getCount reads the size of this list, so it must be non-null whenever the list is drawn.
     */
    public List<PaymentInstrumentInfo> objects;
    public ViewHolder selectedViewHolder;

    public CreditCardAdapter(List<PaymentInstrumentInfo> obj, PaymentCreditCardViewHolder listener, PaymentInstrumentInfo selection) {
        // The listener must be assigned before initData runs, because onLoyaltySelected calls it.
        onCLickListener = listener;
        this.selection = selection;
        this.objects = obj;
        initData();
    }

    private void showMobileNumberFragment(LpStoredCardBalance cardBalance) {

        if (onCLickListener != null) {
            onCLickListener.showMobileNumberFragment(cardBalance);
        }
    }

    private void showOfferFragment(OfferDetails offerDetails) {

        if (onCLickListener != null) {
            onCLickListener.showOfferFragment(offerDetails);
        }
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
        // The row index doubles as the item id.
        return position;
    }

    public PaymentInstrumentInfo getSelection() {
        return selection;
    }

    /**
     * Builds or reuses a row, then binds it to the card at the given position according to whether
     * that card is selected.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PaymentInstrumentInfo save = objects.get(position);
        final ViewHolder viewHolder;
        View view;
        // A fresh row is inflated, its views are looked up once, and the holder is stored in the
        // tag. A recycled row reuses its holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(PaymentApplication.getContext());
            view = inflater.inflate(R.layout.view_credit_card_detail, parent, false);
            viewHolder.loyaltyCardInfoView = (LoyaltyCardInfoView) view.findViewById(R.id.layout_loyaltyCardInfo);
            viewHolder.peCardDetailParent = (RelativeLayout) view.findViewById(R.id.pe_card_detail_parent);
            viewHolder.row = (LinearLayout) view.findViewById(R.id.view_credit_card_layout);
            viewHolder.bankNameTv = (TextView) view.findViewById(R.id.credit_card_tv_bank);
            viewHolder.mStartText = (TextView) view.findViewById(R.id.star_text);

            viewHolder.mProgressView = (PEProgressView) view.findViewById(R.id.pe_creditcard_progress_bar);
            viewHolder.bankImv = (ImageView) view.findViewById(R.id.credit_card_imv);
            viewHolder.cvvLayout = (RelativeLayout) view.findViewById(R.id.cvv_layout);
            viewHolder.cvvEt = (EditText) view.findViewById(R.id.credit_card_et_cvv);
            viewHolder.cvvInfoTV = (PETextView) view.findViewById(R.id.credit_card_lbl_whatsThis);
            viewHolder.cvvErrorText = ((PETextView) view.findViewById(R.id.cvv_number_invalid_tv));
            viewHolder.proceedTv = (TextView) view.findViewById(R.id.proceed_btn_tv);
            viewHolder.loyaltyCardInfoView.setCardClickListener(this);
            viewHolder.cvvEt.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    // mutate gives this field its own drawable state, so the gold focus tint does
                    // not spread to other views that share the background.
                    viewHolder.cvvEt.getBackground().mutate().setColorFilter(Color.parseColor("#d5a249"), PorterDuff.Mode.SRC_ATOP);
                } else {
                    viewHolder.cvvEt.getBackground().mutate().setColorFilter(Color.parseColor("#e1e1e1"), PorterDuff.Mode.SRC_ATOP);
                }
            });

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Reset on every bind because a recycled holder may have belonged to a different row. The
        // span and row click handlers read this value.
        viewHolder.position = position;
        // Default label; refreshPrice may overwrite it below.
        viewHolder.proceedTv.setText(String.format("PAY \u20B9%s SECURELY", StringHelper.getFormattedAmount()));
        if (!InstanceData.getmInstance().isRevamp() && !InstanceData.getmInstance().isLuxury()) {
            // In the older themes, the last row gets no bottom padding and every other row gets
            // card_bottom_padding.
            if (position == objects.size() - 1) {
                viewHolder.peCardDetailParent.setPadding(0, 0, 0, 0);
            } else {
                viewHolder.peCardDetailParent.setPadding(0, 0, 0, PeUiUtils.getDimensionPixelSize(R.dimen.card_bottom_padding));
            }
        }
        // Both click handlers are reattached on each bind so they capture this row's card and
        // holder.
        viewHolder.cvvInfoTV.setOnClickListener(v -> {
            onCLickListener.showalertDiaolog();
        });
        viewHolder.proceedTv.setOnClickListener(v -> {
            processPay(viewHolder, save);
        });

        // Runs before the loyalty data is prepared and sets the pay label and the offer text.
        refreshPrice(save, viewHolder);
        OfferDetails offerDetails = null;
        if (save.getPriceValidation() != null && save.getPriceValidation().getPriceSplitUp() != null) {
            offerDetails = save.getPriceValidation().getPriceSplitUp().getOfferDetails();
        }

        Loyalty loyalty = null;
        if (save.getPriceValidation() != null && save.getPriceValidation().getPriceSplitUp() != null) {
            loyalty = save.getPriceValidation().getPriceSplitUp().getLoyalty();
        }

        // Finds the stored loyalty balance for this card's instrument id. The code below fills it
        // with the card's last four digits and its points before the loyalty view receives it.
        LpStoredCardBalance cardBalance = PaymentUtil.getLpStoredCardBalance(InstanceData.getmInstance().getLpStoredCardBalanceList(), save.getPaymentInstrumentId());

        // Copies the validation's instant discount message into the offer details when both are
        // present.
        if (offerDetails != null && save.getPriceValidation() != null && !TextUtils.isEmpty(save.getPriceValidation().getInstantDiscountMsg())) {
            offerDetails.setInstantDiscountMsg(save.getPriceValidation().getInstantDiscountMsg());
        }
        if (cardBalance != null) {
            cardBalance.setCardNumber(save.getLastFourDigits());
        }

        // Takes remaining and usable points from the price split-up when loyalty data exists;
        // otherwise both are set to zero.
        if (loyalty != null && cardBalance != null) {
            cardBalance.setRemainingPoints(loyalty.getRemainingPoints());
            cardBalance.setUsablePoints(loyalty.getLoyaltyPoints());
        } else if (cardBalance != null) {
            // no loyalty info for this card
            cardBalance.setRemainingPoints(0);
            cardBalance.setUsablePoints(0);
        }

        // The loyalty view gets mode 1 for unselected rows and mode 3 for the selected row. Only
        // the selected row shows the CVV field and the pay button.
        if (!save.isCLicked()) {
            viewHolder.loyaltyCardInfoView.setData(cardBalance, offerDetails, 1);
            viewHolder.cvvLayout.setVisibility(View.GONE);
            viewHolder.proceedTv.setVisibility(View.GONE);
            if (!InstanceData.getmInstance().isRevamp() && !InstanceData.getmInstance().isLuxury()) {
                viewHolder.row.setBackgroundResource(R.drawable.pe_credit_card_detail_disable_bg);
                viewHolder.row.setPadding(0, PeUiUtils.getDimensionPixelSize(R.dimen.card_padding_top), 0, PeUiUtils.getDimensionPixelSize(R.dimen.card_padding_bottom));
            }
        } else {
            viewHolder.loyaltyCardInfoView.setData(cardBalance, offerDetails, 3);
            viewHolder.cvvLayout.setVisibility(View.VISIBLE);
            viewHolder.proceedTv.setVisibility(View.VISIBLE);
            if (!InstanceData.getmInstance().isRevamp() && !InstanceData.getmInstance().isLuxury()) {
                viewHolder.row.setBackgroundResource(R.drawable.pe_credit_card_detail_enable_bg);
                viewHolder.row.setPadding(0, PeUiUtils.getDimensionPixelSize(R.dimen.card_padding_top), 0, PeUiUtils.getDimensionPixelSize(R.dimen.card_padding_bottom));
            }
        }

        // Any progress indicator still visible on this row is dismissed whenever the row is bound.
        if (viewHolder.mProgressView != null && viewHolder.mProgressView.getVisibility() == View.VISIBLE) {
            viewHolder.mProgressView.dismiss();
        }

        String titleStr = save.getLastFourDigits();

        viewHolder.bankNameTv.setText(titleStr);
        String iconUrl = save.getIconUrl();

        // The card icon is fetched from its URL into the image view.
        PEGlideAssist.getInstance().loadimage(iconUrl, viewHolder.bankImv);
        // Makes the whole row a click target that selects this card.
        viewHolder.setOnClickListener();
        return view;
    }

    /**
     * Any non-empty CVV text is accepted. Empty text shows the error and stops before the listener
     * is called.
     */
    private void processPay(ViewHolder viewHolder, PaymentInstrumentInfo save) {
        if (viewHolder.cvvEt.getText() == null || viewHolder.cvvEt.getText().toString().length() == 0) {

            viewHolder.cvvErrorText.setVisibility(View.VISIBLE);

            return;
        }
        viewHolder.cvvErrorText.setVisibility(View.INVISIBLE);
        // The Card carries only the CVV, the saved-card flag and the instrument id. The price
        // validation is passed alongside it.
        Card card = new Card();
        card.setCvv(viewHolder.cvvEt.getText().toString());
        card.setSaveCard(true);
        card.setPaymentInstrumentId(save.getPaymentInstrumentId());
        onCLickListener.dopayWithCreditCard(card, save.getPriceValidation());
    }

    /**
     * Sets the pay label from the selected card's price split-up. Unselected rows always get the
     * default formatted amount.
     */
    private void refreshPrice(PaymentInstrumentInfo save, ViewHolder viewHolder) {

        // Starts at Float.MAX_VALUE so the zero-payable test below can pass only when a selected
        // card's split-up supplied the amount.
        float netPayableAmount = Float.MAX_VALUE;
        float loyaltyPoints = 0;
        if (save != null && save.isCLicked() && save.getPriceValidation() != null && save.getPriceValidation().getPriceSplitUp() != null) {
            netPayableAmount = save.getPriceValidation().getPriceSplitUp().getNetPayableAmount();
        }
        if (save != null && save.isCLicked() && save.getPriceValidation() != null && save.getPriceValidation().getPriceSplitUp() != null && save.getPriceValidation().getPriceSplitUp().getLoyalty() != null) {
            loyaltyPoints = save.getPriceValidation().getPriceSplitUp().getLoyalty().getLoyaltyPoints();
        }
        // With offer details present, the row shows the discount message with a details link and
        // the net payable amount. The listener also receives the validation and an impression
        // event is logged, each time the row is bound.
        if (save != null && save.isCLicked() && save.getPriceValidation() != null && save.getPriceValidation().getPriceSplitUp() != null && save.getPriceValidation().getPriceSplitUp().getOfferDetails() != null) {
            PriceValidation p = save.getPriceValidation();
            setCashBackSpan(p.getInstantDiscountMsg(),viewHolder);
            viewHolder.proceedTv.setText(String.format("PAY \u20B9%s SECURELY", p.getPriceSplitUp().getNetPayableAmount()));
            onCLickListener.refreshPriceValidation(p);

            PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent("Instant bank offers communication after user select cards","Bankoffer_communicated");
        } else {
            // Clears offer text that a recycled holder may still show from another row.
            viewHolder.mStartText.setText("");
            viewHolder.proceedTv.setText(String.format("PAY \u20B9%s SECURELY", StringHelper.getFormattedAmount()));
        }

        // The loyalty cases run after the offer case and overwrite its label. For example, 500
        // points with 0 payable gives "PAY USING LR POINTS"; 500 points with 120.5 payable gives
        // "PAY ₹120.5 SECURELY".
        if (loyaltyPoints > 0 && netPayableAmount == 0) {

            viewHolder.proceedTv.setText("PAY USING LR POINTS");

        } else if (loyaltyPoints > 0 && save != null && save.isCLicked() && save.getPriceValidation() != null && save.getPriceValidation().getPriceSplitUp() != null) {

            PriceValidation p = save.getPriceValidation();

            viewHolder.proceedTv.setText(String.format("PAY \u20B9%s SECURELY", p.getPriceSplitUp().getNetPayableAmount()));

        }
    }

    /**
     * Appends a link to the discount message. The link reads "Less Details" when the row's offer
     * is expanded and "View Details" otherwise, and only those link words are coloured, set in
     * font 7 and made clickable.
     */
    private void setCashBackSpan(String title,ViewHolder viewHolder) {

        String string = "View Details";
        if(objects.get(viewHolder.position).isOfferExpand()){
            string = "Less Details";
        }

        String text = StringHelper.concat(title," ",string);

        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // lastIndexOf styles the trailing link even when the message itself contains the same
        // words earlier.
        int start = text.lastIndexOf(string);
        int end = start+string.length();
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#176d93")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new PECustomTypefaceSpan("", FontsManager.getInstance().getTypefaceWithFont(PaymentApplication.getContext(), 7)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Toggles the expand flag on the card this holder shows at tap time. The span is
                // then rebuilt with the other label, and the listener's onClick is called.
                objects.get(viewHolder.position).setOfferExpand(!objects.get(viewHolder.position).isOfferExpand());

                setCashBackSpan(title,viewHolder);
                onCLickListener.onClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link's colour but drops the default underline.
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.mStartText.setText(span);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        viewHolder.mStartText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Same as BaseAdapter's default, so every row uses one view type.
     */
    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    /**
     * With exactly one card, that card becomes the selection and is marked clicked. If it has a
     * stored loyalty balance, that balance is marked selected and onLoyaltySelected runs, which
     * tells the listener. With zero or several cards, the current selection is left as it is.
     */
    public void initData() {
        if (objects != null && objects.size() == 1) {
            selection = objects.get(0);
            selection.setCLicked(true);
            LpStoredCardBalance cardBalance = PaymentUtil.getLpStoredCardBalance(
                    InstanceData.getmInstance().getLpStoredCardBalanceList(), selection.getPaymentInstrumentId());
            if (cardBalance != null) {
                cardBalance.setSelected(true);
                onLoyaltySelected(cardBalance);
            }
        }
    }

    /**
     * Requires a non-null selection. The balance's id is reset with false, the list redraws,
     * loyalty is cleared on the selected card, and the listener gets the card again.
     */
    @Override
    public void onLoyaltyDeSelected(LpStoredCardBalance cardBalance) {
        PaymentUtil.resetLpStoredCardBalance(cardBalance.getPayId(), false);
        notifyDataSetChanged();
        selection.setLoyalty(null);
        PaymentAnalyticsManager.INSTANCE.sendEvent("SavedCard", "LoyaltyRewards_LRUnclicked");
        onCLickListener.onCardSelected(selection);
    }

    /**
     * Unlike deselection, this leaves the selected card's loyalty field untouched.
     */
    @Override
    public void onLoyaltySelected(LpStoredCardBalance cardBalance) {
        PaymentUtil.resetLpStoredCardBalance(cardBalance.getPayId(), true);
        notifyDataSetChanged();
        onCLickListener.onCardSelected(selection);
    }

    @Override
    public void onOfferClicked(OfferDetails offerDetails) {
        if (offerDetails != null) {
            showOfferFragment(offerDetails);
        }
    }

    @Override
    public void onRegisterMobileClicked(LpStoredCardBalance cardBalance) {
        showMobileNumberFragment(cardBalance);
    }

    /**
     * Replaces the list and reruns the single-card auto-selection. The list redraws only if that
     * auto-selection reaches onLoyaltySelected.
     */
    public void setData(List<PaymentInstrumentInfo> obj) {
        objects = obj;
        initData();
    }

    /**
     * Only the field changes; no clicked flag is set or cleared here.
     */
    public void setSelection(PaymentInstrumentInfo selection) {
        this.selection = selection;
    }

    @Override
    public void showLoyaltyInfoFragment() {
        onCLickListener.showLoyaltyInfoFragment();
    }

    /**
     * An inner class, so its click handler reads and replaces the adapter's selection and list.
     */
    public class ViewHolder implements View.OnClickListener {
        public TextView bankNameTv;
        public TextView mStartText;

        public ImageView bankImv;
        public int position;
        public RelativeLayout cvvLayout;
        public EditText cvvEt;
        public PETextView cvvInfoTV;
        public PETextView cvvErrorText;
        public TextView proceedTv;
        public RelativeLayout peCardDetailParent;
        public LoyaltyCardInfoView loyaltyCardInfoView;
        public LinearLayout row;
        public PEProgressView mProgressView;

        @Override
        public void onClick(View view) {
            // Only clicks on the row layout itself change the selection.
            if (view.getId() == R.id.view_credit_card_layout) {
                // Tapping the card that is already selected, matched by instrument id ignoring
                // case, does nothing.
                if (selection != null && selection.getPaymentInstrumentId().equalsIgnoreCase(objects.get(position).getPaymentInstrumentId())) {
                    return;
                }
                // The previous card loses its clicked, expanded and loyalty state, so only one row
                // stays open.
                if (selection != null) {
                    selection.setCLicked(false);
                    selection.setOfferExpand(false);
                    selection.setLoyalty(null);
                }
                PaymentUtil.resetLpStoredCardBalance("", false);
                // The new card is marked clicked before the listener's onClick runs. The price
                // validation is then cleared with null, and the new card's loyalty balance is
                // selected by default before onCardSelected fires.
                selection = objects.get(position);
                objects.get(position).setCLicked(true);
                onCLickListener.onClick();
                onCLickListener.refreshPriceValidation(null);
                // loyalty points of the newly selected card are selected by default
                PaymentUtil.resetLpStoredCardBalance(objects.get(position).getPaymentInstrumentId(), true);
                onCLickListener.onCardSelected(selection);
                PaymentAnalyticsManager.INSTANCE.sendEvent("Saved cards selected","Savedcard_clicked");
            }
        }

        /**
         * Called on every bind so the row always targets this holder.
         */
        public void setOnClickListener() {
            row.setOnClickListener(this);
        }
    }

}

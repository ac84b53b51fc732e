/*
 * Shows saved payment cards as RecyclerView rows. The constructor keeps the caller's list by
 * reference, so rows are read from that list at bind time and getItemCount follows its current
 * size; changing the list needs the usual RecyclerView notify calls before the rows redraw.
 * onCreateViewHolder picks one of two row layouts from a flag, and onBindViewHolder fills each
 * holder with the card's last four digits, accessibility descriptions, its row index and its icon.
 */
package com.vallelia.ajio.payment.savedcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.payment.listener.SavedCardListener;
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.LuxeUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.List;

import unnamed.SavedCardViewHolder;

public class SavedCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Declared as a raw List, so each item is cast to PaymentInstrumentInfo when bound, and an
     * item of any other type throws ClassCastException there.
     */
    public final List cardList;
    public final Context context;
    public final SavedCardListener listener;

    public SavedCardListAdapter(List<PaymentInstrumentInfo> cardList, Context context, SavedCardListener listener) {
        this.cardList = cardList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentInstrumentInfo paymentInstrumentInfo = (PaymentInstrumentInfo) cardList.get(position);
        // The cast holds because onCreateViewHolder only ever returns SavedCardViewHolder
        // instances.
        SavedCardViewHolder savedCardViewHolder = (SavedCardViewHolder) holder;
        savedCardViewHolder.cardNumberView.setText(paymentInstrumentInfo.getLastFourDigits());
        // Passes the digits through the AppUtils call-out helper before putting them into the
        // string resource, so the description read aloud can differ from the visible text.
        String lastFourDigits = context.getString(R.string.acc_last_four_digits_of_card_number_text, AppUtils.Companion.mobileNumberAccessibilityCallOut(paymentInstrumentInfo.getLastFourDigits()));
        savedCardViewHolder.cardNumberView.setContentDescription(lastFourDigits);
        // Receives the last four digits, but stays empty when they are null or empty, so the
        // remove-button description is still built with an argument.
        String customerName = "";
        if (paymentInstrumentInfo.getLastFourDigits() != null &&
                !paymentInstrumentInfo.getLastFourDigits().isEmpty())
            customerName = paymentInstrumentInfo.getLastFourDigits();

        String removeSavedCard = UiUtils.getString(R.string.remove_saved_card, customerName);
        savedCardViewHolder.removeButton.setContentDescription(removeSavedCard);
        // Set on every bind, because a recycled holder would otherwise keep the index of the row
        // it showed before.
        savedCardViewHolder.position = position;
        AjioImageLoader.getInstance().loadImage(paymentInstrumentInfo.getIconUrl(), savedCardViewHolder.cardImageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view;
        // The flag is read each time a holder is created, so holders made before the flag changes
        // keep the layout they were inflated with.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pesdk_lux_saved_card, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pesdk_saved_card, parent, false);
        }
        return new SavedCardViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The default implementation calls the two-argument onBindViewHolder, so a payload update
        // still rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }
}

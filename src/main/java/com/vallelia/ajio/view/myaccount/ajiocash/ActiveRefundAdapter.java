/*
 * Shows one row per refund entry in a RecyclerView: its description, its amount with a "+ "
 * prefix, and a date line whose wording and color depend on whether the entry has expired. The
 * list given to the constructor is held by reference and read again on every bind, so its current
 * size is the item count.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Order.RefundHistoryItem;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.ArrayList;
import unnamed.DateUtils;

public class ActiveRefundAdapter extends RecyclerView.Adapter<ActiveRefundAdapter.ActiveRefundHolder> {


    /**
     * Kept by reference, not copied; a null list would make getItemCount throw, so callers must
     * pass a list, even an empty one.
     */
    private ArrayList<RefundHistoryItem> refundHistoryItems;

    public ActiveRefundAdapter(ArrayList<RefundHistoryItem> refundHistoryItem) {
        this.refundHistoryItems = refundHistoryItem;
    }

    @Override
    public int getItemCount() {

        return refundHistoryItems.size();
    }

    @Override
    public void onBindViewHolder(ActiveRefundHolder viewHolder, int i) {
        // Each bind reads the entry at the adapter position, so the list must not change size
        // without the adapter being notified.
        viewHolder.description.setText(refundHistoryItems.get(i).getTransactionDescription());
        viewHolder.points.setText("+ " + UiUtils.getRsSymbolFormattedString2( refundHistoryItems.get(i).getAmount()));
        // Expired entries show only the expiry label and date in a fixed highlight color; active
        // ones show the activation label and date, then " | ", then the expiry label and date, in
        // the grey resource color. The color is set in both branches so a recycled row never keeps
        // the other state's color.
        if(refundHistoryItems.get(i).isExpired()) {
            viewHolder.date.setTextColor(Color.parseColor("#ce3e3e"));
            viewHolder.date.setText(UiUtils.getString(R.string.expired_on)+DateUtils.formatDate(refundHistoryItems.get(i).getExpiryDate()));
        } else {
            viewHolder.date.setTextColor(UiUtils.getColor(R.color.color_666666));
            viewHolder.date.setText(UiUtils.getString(R.string.activated)+ DateUtils.formatDate(refundHistoryItems.get(i).getActivationDate())+" | " + UiUtils.getString(R.string.expires) + DateUtils.formatDate(refundHistoryItems.get(i).getExpiryDate()));
        }
    }

    @Override
    public ActiveRefundAdapter.ActiveRefundHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The parent is passed so the row's layout params are resolved, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_active_refund, viewGroup, false);

        return new ActiveRefundAdapter.ActiveRefundHolder(itemView);
    }




    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree again.
     */
    class ActiveRefundHolder extends RecyclerView.ViewHolder {


        AjioTextView description;
        AjioTextView points;
        AjioTextView date;


        ActiveRefundHolder(View v) {
            super(v);

            description = v.findViewById(R.id.description);
            points = v.findViewById(R.id.points);
            date = v.findViewById(R.id.date);


        }

    }
}

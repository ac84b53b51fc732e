/*
 * Adapts a list of spend-history entries to RecyclerView rows inflated from item_spend_history.
 * Each bound row shows the entry's description, the sum of its cash and points spent as a negative
 * rupee amount, and its debited date. A tap on a row passes that row's position to the
 * SpendHistoryInterface given at construction.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryPoints;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.List;
import unnamed.DateUtils;

public class SpendHistoryListAdapter extends RecyclerView.Adapter<SpendHistoryListAdapter.SpendHistoryHolder> {

    private Context context;
    /**
     * Stored as given; getItemCount and onBindViewHolder read it directly, so the caller's list is
     * what the rows reflect.
     */
    private List<OrderSpendHistoryPoints> orderSpendHistoryPointsList;
    private SpendHistoryInterface spendHistoryInterface;

    public SpendHistoryListAdapter(Context context, List<OrderSpendHistoryPoints> orderSpendHistoryPointsList, SpendHistoryInterface spendHistoryInterface) {
        this.context = context;
        this.orderSpendHistoryPointsList = orderSpendHistoryPointsList;
        this.spendHistoryInterface = spendHistoryInterface;
    }

    @Override
    public int getItemCount() {
        return orderSpendHistoryPointsList.size();
    }

    @Override
    public void onBindViewHolder(final SpendHistoryHolder holder, final int position) {
        // The amount shown is cash plus points, e.g. 100 cash and 50 points give 150, displayed as
        // "- " followed by the formatted rupee string.
        float temp = (orderSpendHistoryPointsList.get(position).getSpendCash() + orderSpendHistoryPointsList.get(position).getSpendPoints());
        holder.order_id.setText(orderSpendHistoryPointsList.get(position).getDescription());
        holder.points.setText("- " + UiUtils.getRsSymbolFormattedString2(temp));
        // The debited label and the formatted date are joined with no separator, so any spacing
        // has to come from the string resource.
        holder.date_info.setText(context.getString(R.string.debited) + DateUtils.formatDate(orderSpendHistoryPointsList.get(position).getDebitedDate()));

        // The listener captures the position passed to this bind, so a click reports that position
        // even if items shift later without a rebind.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spendHistoryInterface.handleItemClick(position);
            }
        });
    }

    @Override
    public SpendHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spend_history, parent, false);

        return new SpendHistoryHolder(itemView);
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding a recycled row does not repeat
     * findViewById.
     */
    class SpendHistoryHolder extends RecyclerView.ViewHolder {
        TextView date_info, points, order_id;
        RelativeLayout parent;
        ImageView detail;

        SpendHistoryHolder(View view) {
            super(view);
            date_info = view.findViewById(R.id.date_info);
            points = view.findViewById(R.id.points);
            detail = view.findViewById(R.id.detail);
            order_id = view.findViewById(R.id.order_id);
            parent = view.findViewById(R.id.parent);
        }
    }

    /**
     * Implemented by the host to react to a tapped row; it receives the adapter position of that
     * row.
     */
    public interface SpendHistoryInterface {
        void handleItemClick(int position);
    }
}

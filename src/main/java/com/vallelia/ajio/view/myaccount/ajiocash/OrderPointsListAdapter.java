/*
 * Binds each spend item of an order to a row showing its transaction description, its amount
 * formatted by UiUtils and an image loaded through GlideAssist. The row count is the size of the
 * list given to the constructor. The list is stored by reference, so later changes to it show only
 * after the adapter is notified.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryDetail;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;

public class OrderPointsListAdapter extends RecyclerView.Adapter<OrderPointsListAdapter.OrderPointsHolder> {
    private ArrayList<OrderSpendHistoryDetail> orderSpendHistoryDetails;
    private Context context;
    public OrderPointsListAdapter(Context context,ArrayList<OrderSpendHistoryDetail> orderSpendHistoryDetails){
        this.context = context;
        this.orderSpendHistoryDetails = orderSpendHistoryDetails;

    }


    @Override
    public int getItemCount() {
        // The list must be non-null; OrderPointsFragment passes an empty list when it has no
        // arguments.
        return orderSpendHistoryDetails.size();
    }

    @Override
    public void onBindViewHolder(OrderPointsHolder holder, int position) {
        holder.info.setText(orderSpendHistoryDetails.get(position).getTransactionDescription());
        holder.points.setText(UiUtils.getRsSymbolFormattedString2(orderSpendHistoryDetails.get(position).getAmount()));

        // The image is requested on every bind, so a recycled row gets the image of its new
        // position's item.
        GlideAssist.getInstance().loadAjioCashImage(context ,orderSpendHistoryDetails.get(position).getImageUrl() ,holder.order_image);

    }

    @Override
    public OrderPointsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent to get its layout params but is not attached,
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_point_detail_item, parent, false);
        return new OrderPointsHolder(view);
    }

    /**
     * Looks up the row's three views once, so binding does not search the view hierarchy again.
     */
    class OrderPointsHolder extends RecyclerView.ViewHolder {
        ImageView order_image ;
        AjioTextView info,points;

        public OrderPointsHolder(View itemView) {
            super(itemView);
            order_image = (ImageView)itemView.findViewById(R.id.order_image);
            info = (AjioTextView)itemView.findViewById(R.id.info);
            points = (AjioTextView)itemView.findViewById(R.id.points);
        }
    }
}

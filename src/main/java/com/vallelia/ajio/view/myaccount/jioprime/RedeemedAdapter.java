/*
 * Shows redeemed point transactions as one header, one row per entry and a load-more footer,
 * reading entries from a list it shares with the owning fragment. Binding the footer drives
 * paging: it asks the LoadMoreCallBack whether the last page has been reached and, if not, calls
 * loadMore, after which the fragment appends rows to the same list and refreshes the adapter. The
 * header opens PrimeDialogActivity with fixed extras. Each row shows the order id, signed and
 * coloured points, a credit or debit label and a reformatted date.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.myaccount.jioprime.activity.PrimeDialogActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RedeemedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. getItemViewType picks one by position, and onCreateViewHolder and
     * onBindViewHolder switch on them.
     */
    public static final int JIO_HEADER = 0;
    public static final int PRIME_POINT = 1;
    public static final int FOOTER = 2;

    /**
     * Held by reference, so rows the fragment adds appear once it calls notifyDataSetChanged.
     */
    private List<JioPendingPoints.UserPendingDetails> items;

    private Activity mActivity;
    /**
     * May be null, in which case the footer stays hidden and never asks for more.
     */
    private LoadMoreCallBack loadMoreCallBack;

    public RedeemedAdapter(List<JioPendingPoints.UserPendingDetails> items, Activity mActivity, LoadMoreCallBack loadMoreCallBack) {
        this.items = items;
        this.mActivity = mActivity;
        this.loadMoreCallBack = loadMoreCallBack;
    }

    private boolean hasHeader() {
        return true;
    }

    private boolean hasFooter() {
        return true;
    }

    @Override
    public int getItemCount() {
        // Example: 3 entries give 5 positions, with the header at 0, rows at 1 to 3 and the footer
        // at 4. With no entries only the header is counted, so the footer is never bound and no
        // further page is requested from it.
        if (hasFooter() && hasHeader()) {
            if (items == null || items.size() == 0)
                return 1;
            return items.size() + 2;
        } else if (hasFooter()) {
            if (items == null || items.size() == 0)
                return 1;
            return items.size() + 1;
        } else return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header first, then one row per item, then the load-more footer
        if (position == 0) {
            return JIO_HEADER;
        } else if (position <= items.size()) {
            return PRIME_POINT;
        }
        else if (position > items.size()) {
            return FOOTER;
        }
        return PRIME_POINT;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case JIO_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.setData();
                break;
            case PRIME_POINT:
                PendingProductViewHolder pointViewHolder = (PendingProductViewHolder) holder;
                // Subtracting 1 skips the header, so position 1 binds the first entry.
                pointViewHolder.setData(items.get(position-1));
                break;
            case FOOTER:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                loadMoreViewHolder.setData();
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View footerView;


        if (viewType == FOOTER) {
            footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.productlistfooter, parent, false);
            viewHolder = new LoadMoreViewHolder(footerView);
        } else if (viewType == JIO_HEADER) {
            footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.redeemed_prime_header, parent, false);
            viewHolder = new HeaderViewHolder(footerView);
        } else {
            footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jio_prime_redeemed_row, null);
            viewHolder = new PendingProductViewHolder(footerView);
        }
        return viewHolder;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private View view;

        private HeaderViewHolder(View view) {
            super(view);
            this.view = view;
        }

        public void setData() {
                // Set on every bind of the header, each time replacing the previous listener with
                // an equivalent one.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, PrimeDialogActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_prime", true);
                        bundle.putBoolean("is_link", true);
                        bundle.putString("prime_points_desc", "redeemed");
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
                    }
                });
        }
    }

    class PendingProductViewHolder extends RecyclerView.ViewHolder {
        private View view;

        private AjioTextView orderDate, orderID, points, pointsDebitCreditText;

        public PendingProductViewHolder(View view) {
            super(view);
            this.view = view;
            orderDate = view.findViewById(R.id.order_date_value);
            pointsDebitCreditText = view.findViewById(R.id.points_debit_credit_text);
            orderID = view.findViewById(R.id.order_id);
            points = view.findViewById(R.id.points);
        }

        public void setData(JioPendingPoints.UserPendingDetails pendingDetail) {
            orderID.setText("Order ID #" + pendingDetail.getOrderId());
            // Only a type equal to CREDIT, ignoring case, counts as a credit; any other type is
            // shown as a debit. So CREDIT with 50 points reads +50, and any other type with 50
            // points reads -50. The type must not be null, since equalsIgnoreCase is called on it.
            points.setText((pendingDetail.getTransactionType().equalsIgnoreCase("CREDIT") ? "+" : "-") + String.valueOf(pendingDetail.getPoints()));
            points.setTextColor(pendingDetail.getTransactionType().equalsIgnoreCase("CREDIT")?UiUtils.getColor(R.color.color_b09975):UiUtils.getColor(R.color.color_333333));
            pointsDebitCreditText.setText(pendingDetail.getTransactionType().equalsIgnoreCase("CREDIT")?"Credited points towards":"Debited points towards");
            // If the date fails to parse, the date field is cleared.
            try {
                // Input is parsed with an English locale, while the output pattern of day plus
                // full month name uses the device's default locale.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String date = new SimpleDateFormat("dd MMMM").format(inputFormat.parse(pendingDetail.getUpdatedDate()));
                orderDate.setText(date);
            } catch (ParseException e) {
                orderDate.setText("");
            }
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        private AjioTextView staytunedMessageTv;
        private FrameLayout progressLayout;

        private LoadMoreViewHolder(View itemView) {
            super(itemView);

            staytunedMessageTv = itemView.findViewById(R.id.tv_productliststaytunedmessage);
            // Adds 65dp of bottom padding to the message, converted to pixels for the screen
            // density.
            staytunedMessageTv.setPadding(0,0,0, Utility.dpToPx(65));
            progressLayout = (FrameLayout) itemView.findViewById(R.id.filter_framelayout_hybris);
        }

        public void setData() {
            // Both views start hidden so a recycled footer does not keep the state from an earlier
            // bind.
            progressLayout.setVisibility(View.GONE);
            staytunedMessageTv.setVisibility(View.GONE);
            if (loadMoreCallBack != null) {
                // The spinner shows only while another page is being requested; on the last page
                // it is hidden again.
                progressLayout.setVisibility(View.VISIBLE);
                if (loadMoreCallBack.isLastPage()) {
                    progressLayout.setVisibility(View.GONE);
                    staytunedMessageTv.setVisibility(View.GONE);
                }
                else {
                    // Runs on every bind of the footer while more pages remain, and that is what
                    // triggers the next request.
                    loadMoreCallBack.loadMore();
                    staytunedMessageTv.setVisibility(View.GONE);
                }
            }
        }
    }

}

/*
 * Lays out a RecyclerView list with a header row, one row per pending-points record, and a footer
 * that drives paging. Adapter positions are offset by one for the header, so item i sits at
 * position i + 1. The list is held by reference: the owner appends to it and notifies the adapter.
 * Binding the footer asks the LoadMoreCallBack for the next page unless it reports the last page,
 * and tapping the header opens PrimeDialogActivity with fixed extras.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.myaccount.jioprime.activity.PrimeDialogActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RedeemableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int JIO_HEADER  = 0;
    public static final int PRIME_POINT = 1;
    public static final int FOOTER      = 2;
    /**
     * Shared with the caller rather than copied.
     */
    private List<JioPendingPoints.UserPendingDetails> items;
    private Activity mActivity;
    private LoadMoreCallBack loadMoreCallBack;

    public RedeemableAdapter(List<JioPendingPoints.UserPendingDetails> items, Activity mActivity, LoadMoreCallBack loadMoreCallBack) {
        this.items = items;
        this.mActivity = mActivity;
        this.loadMoreCallBack = loadMoreCallBack;
    }

    /**
     * Both flags are constant true, so getItemCount always takes its first branch.
     */
    private boolean hasFooter() {
        return true;
    }

    private boolean hasHeader() {
        return true;
    }

    @Override
    public int getItemCount() {
        if (hasFooter() && hasHeader()) {
            // Example: 10 items give 12 rows (header, ten items, footer). An empty or null list
            // gives only the header, so no footer binds and no page is requested from here.
            return (items == null || items.size() == 0) ? 1 : items.size() + 2;
        } else if (hasFooter()) {
            return (items == null || items.size() == 0) ? 1 : items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items, position 0 is the header, 1 to 10 are items and 11 is the footer.
        if (position == 0)
            return JIO_HEADER;
        else if (position <= items.size())
            return PRIME_POINT;
        else if (position > items.size())
            return FOOTER;

        return PRIME_POINT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case JIO_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.setData();
                break;
            case PRIME_POINT:
                PendingProductViewHolder pendingProductViewHolder = (PendingProductViewHolder) holder;
                // Subtracts one to skip the header row.
                pendingProductViewHolder.setData(items.get(position - 1));
                break;
            case FOOTER:
                RedeemableAdapter.LoadMoreViewHolder loadMoreViewHolder = (RedeemableAdapter.LoadMoreViewHolder) holder;
                loadMoreViewHolder.setData();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.productlistfooter, parent, false);
            return new RedeemableAdapter.LoadMoreViewHolder(v);
        } else if (viewType == JIO_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.redeemable_prime_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jio_prime_redeemable_row, null);
            return new PendingProductViewHolder(v);
        }
    }


    class PendingProductViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private AjioAspectRatioImageView prodImage;
        private AjioTextView orderDate;
        private AjioTextView prodName;
        private AjioTextView orderID;
        private AjioTextView points;
        private AjioTextView exchangeLabel;

        public PendingProductViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            prodImage = view.findViewById(R.id.product_img);
            orderDate = view.findViewById(R.id.order_date_value);
            prodName = view.findViewById(R.id.prod_name);
            orderID = view.findViewById(R.id.order_id);
            points = view.findViewById(R.id.points);
            exchangeLabel = view.findViewById(R.id.exchange_label);
        }


        public void setData(JioPendingPoints.UserPendingDetails pendingDetails) {
            // When an image URL is present it is resolved through UrlHelper and loaded with Glide;
            // otherwise the no-image placeholder is set.
            if (!TextUtils.isEmpty(pendingDetails.getImageURL()))
                GlideAssist.getInstance().loadSrcImage(AJIOApplication.getContext(), UrlHelper.getImageUrl(pendingDetails.getImageURL()), prodImage);
            else
                prodImage.setImageResource(R.drawable.item_dummy_noimg);

            // Order IDs starting with EX show the exchange label. Every other row hides it, so a
            // recycled row does not keep it.
            if (!TextUtils.isEmpty(pendingDetails.getOrderId()) && pendingDetails.getOrderId().startsWith("EX")) {
                exchangeLabel.setVisibility(View.VISIBLE);
            } else {
                exchangeLabel.setVisibility(View.GONE);
            }
            // updatedDate must match yyyy-MM-dd. If it does not parse, the date field is cleared.
            prodName.setText(pendingDetails.getProductName());
            orderID.setText("Order ID #" + pendingDetails.getOrderId());
            // Points get a leading plus sign, so 50 shows as +50.
            points.setText("+" + String.valueOf(pendingDetails.getPoints()));
            try {
                SimpleDateFormat testDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date testDate = testDateFormat.parse(pendingDetails.getUpdatedDate());
                // The output is the two-digit day and the full month name, formatted in the
                // device's default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM");
                String formattedDate = dateFormat.format(testDate);
                orderDate.setText(formattedDate);
            } catch (ParseException e) {
                orderDate.setText("");
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private View view;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        public void setData() {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the dialog with is_prime and is_link both true and the redeemable
                    // description key. It is started without asking for a result.
                    Intent intent = new Intent(mActivity, PrimeDialogActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_prime", true);
                    bundle.putBoolean("is_link", true);
                    bundle.putString("prime_points_desc", "redeemable");
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private AjioTextView staytunedMessageTv;
        private FrameLayout  progressLayout;

        private LoadMoreViewHolder(View itemView) {
            super(itemView);
            staytunedMessageTv = itemView.findViewById(R.id.tv_productliststaytunedmessage);
            // Adds 65dp of bottom padding under the message.
            staytunedMessageTv.setPadding(0, 0, 0, Utility.dpToPx(65));
            progressLayout = itemView.findViewById(R.id.filter_framelayout_hybris);
        }

        // Binding the footer requests the next page unless the last one is already loaded.
        public void setData() {
            // Both views start hidden so a recycled footer is reset; with no callback they stay
            // hidden.
            progressLayout.setVisibility(View.GONE);
            staytunedMessageTv.setVisibility(View.GONE);

            if (loadMoreCallBack != null) {
                progressLayout.setVisibility(View.VISIBLE);
                // Each bind of the footer while more pages remain calls loadMore once and leaves
                // the progress view showing.
                if (loadMoreCallBack.isLastPage()) {
                    progressLayout.setVisibility(View.GONE);
                    staytunedMessageTv.setVisibility(View.GONE);
                } else {
                    loadMoreCallBack.loadMore();
                    staytunedMessageTv.setVisibility(View.GONE);
                }
            }
        }
    }


}

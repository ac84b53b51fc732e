/*
 * Binds the pending points list: position 0 is a header that opens PrimeDialogActivity for pending
 * points, positions 1 to n show items[position - 1], and position n + 1 is a footer whose binding
 * asks LoadMoreCallBack for the next page unless isLastPage is true. A null or empty list yields
 * only the header, so the footer cannot trigger loading then. Each row derives its status label,
 * date and redeemable line from its transaction status through statusText, getDateType and
 * redeemableText, and getDateFormat turns yyyy-MM-dd strings into day and short month.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.myaccount.jioprime.activity.PrimeDialogActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so rows the caller appends are counted on the next getItemCount once the
     * adapter is notified.
     */
    private List<JioPendingPoints.UserPendingDetails> items;
    private LoadMoreCallBack      loadMoreCallBack;
    private Activity              mActivity;

    /**
     * View types; getItemViewType derives header, point or footer purely from position.
     */
    public static final int JIO_HEADER   = 0;
    public static final int PRIME_POINT  = 1;
    public static final int FOOTER       = 2;
    public static final int START_SHOPPING=3;


    /**
     * Transaction status values; the string switches below use equals, so matching is exact and
     * case-sensitive, while the colour check in setData uses equalsIgnoreCase.
     */
    public static final String ORDER_CREATED  = "ORDER_CREATED";
    public static final String ORDER_DELIVERED= "ORDER_DELIVERED";
    public static final String RETURN_INIT    = "RETURN_INIT";
    public static final String ORDER_CANCEL   = "ORDER_CANCEL";
    public static final String RETURN_CANCEL   = "RETURN_CANCEL";
    public static final String RETURN_COMPLETE= "RETURN_COMPLETE";
    public static final String SHORT_PICK     = "SHORT_PICK";



    public PendingAdapter( List<JioPendingPoints.UserPendingDetails> items, Activity activity, LoadMoreCallBack loadMoreCallBack) {
        this.items = items;
        this.mActivity = activity;
        this.loadMoreCallBack = loadMoreCallBack;
    }

    private boolean hasFooter(){
        return true;
    }

    private boolean hasHeader(){
        return true;
    }

    /**
     * Both flags are constant true, so the first branch applies: items + 2, e.g. 5 items give 7
     * (header, five rows, footer), while a null or empty list gives 1, the header alone.
     */
    @Override public int getItemCount() {
        if(hasFooter() && hasHeader()){
            return (items == null || items.size() == 0) ? hasHeader()?1:0 : items.size() + (hasFooter()?1:0) + (hasHeader()?1:0);
        }else if(hasFooter()){
            return (items == null || items.size() == 0) ? 1 : items.size() + (hasFooter()?1:0);
        }
        return items.size();
    }

    /**
     * Position 0 is the header, 1 to size map to rows and anything past size is the footer; with 5
     * items, position 6 is the footer. The list is only read for positions above 0, which a null
     * or empty list never reaches because its count is 1.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==0) {
            return JIO_HEADER;
        }
        else if (position <= items.size()) {
            return PRIME_POINT;
        }else if (position > items.size()) {
            return FOOTER;
        }
        return PRIME_POINT;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from position, matching the holder class onCreateViewHolder built
        // for it, so each cast below holds.
        int itemType = getItemViewType(position);

        switch (itemType){
            case JIO_HEADER:
                HeaderViewHolder headerViewHolder=(HeaderViewHolder) holder;
                headerViewHolder.setData();
                break;

            case PRIME_POINT:
                PendingProductViewHolder pendingProductViewHolder = (PendingProductViewHolder) holder;
                // Minus one skips the header: position 1 binds items[0].
                pendingProductViewHolder.setData(items.get(position-1));
                break;

            case FOOTER:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                loadMoreViewHolder.setData();
                break;

            case START_SHOPPING:

            default:
        }

    }

    /**
     * Header and footer are inflated against parent so their root layout params apply; rows and
     * the start-shopping view are inflated with a null root, so their root layout attributes are
     * dropped and the layout manager's defaults are used.
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType==FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.productlistfooter,
                    parent, false);
            return new LoadMoreViewHolder(v);
        }
        else  if(viewType==JIO_HEADER){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_prime_header,
                    parent, false);
            return new HeaderViewHolder(v);
        }
        else if(viewType==START_SHOPPING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_shopping_prime_layout, null);
            return new StartShoppingViewHolder(v, mActivity);

        }
        else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_jio_prime_row,
                    null);
            return new PendingProductViewHolder(v);
        }
    }

    /**
     * Row holder that looks up its child views once and rebinds them on every setData.
     */
    class PendingProductViewHolder extends RecyclerView.ViewHolder{
        private AjioAspectRatioImageView prodImage;
        private AjioTextView orderStatus, orderDate,prodName,orderID, points, activateDate, exchangeLabel;
        private View     view;

        public PendingProductViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            prodImage=itemView.findViewById(R.id.product_img);
            orderStatus=itemView.findViewById(R.id.ordered_on);
            orderDate=itemView.findViewById(R.id.order_date_value);
            prodName=itemView.findViewById(R.id.prod_name);
            orderID=itemView.findViewById(R.id.order_id);
            points=itemView.findViewById(R.id.points);
            activateDate=itemView.findViewById(R.id.activate_date);
            exchangeLabel=itemView.findViewById(R.id.exchange_label);
        }

        public void setData(final JioPendingPoints.UserPendingDetails data) {

            // Both branches set the image, replacing whatever a recycled row showed; an empty URL
            // shows the placeholder drawable.
            if (!TextUtils.isEmpty(data.getImageURL())) {
                String url = UrlHelper.getImageUrl(data.getImageURL());
                GlideAssist.getInstance().loadSrcImage(AJIOApplication.getContext(), url, prodImage);
            }else{
                prodImage.setImageResource(R.drawable.item_dummy_noimg);
            }

            // INVISIBLE rather than GONE keeps the label's space in the layout when the status is
            // missing.
            if(!TextUtils.isEmpty(data.getTransactionStatus())){
                orderStatus.setVisibility(View.VISIBLE);
                orderStatus.setText(statusText(data.getTransactionStatus()));
            }else{
                orderStatus.setVisibility(View.INVISIBLE);
            }

            prodName.setText(data.getProductName());
            orderDate.setText(getDateType(data));
            orderID.setText("Order ID #"+data.getOrderId());
            points.setText("+"+String.valueOf(data.getPoints()));
            // ORDER_CREATED rows use the lighter grey; all other statuses use the darker colour.
            points.setTextColor(UiUtils.getColor(data.getTransactionStatus().equalsIgnoreCase("ORDER_CREATED")?R.color.color_999999:R.color.color_333333));
            activateDate.setText(redeemableText(data.getTransactionStatus(), data.getConversionDate()));

            // Order ids starting with EX show the exchange label; the else branch hides it again
            // on recycled rows.
            if(!TextUtils.isEmpty(data.getOrderId()) && data.getOrderId().startsWith("EX")) {
                exchangeLabel.setVisibility(View.VISIBLE);
            }
            else{
                exchangeLabel.setVisibility(View.GONE);
            }
        }

    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder{
        private FrameLayout  progressLayout;
        private AjioTextView staytunedMessageTv;

        private LoadMoreViewHolder(View v) {
            super(v);
            staytunedMessageTv = v.findViewById(R.id.tv_productliststaytunedmessage);
            staytunedMessageTv.setPadding(0, 0, 0, Utility.dpToPx(65));
            progressLayout = v.findViewById(R.id.filter_framelayout_hybris);
        }

        /**
         * Binding the footer is the load trigger: while more pages remain it shows the progress
         * and calls loadMore each time the footer is bound, including when it scrolls back into
         * view. On the last page both progress and message are hidden; with no callback the views
         * stay as inflated.
         */
        public void setData() {
            if (loadMoreCallBack != null) {
                if (loadMoreCallBack.isLastPage()) {
                    progressLayout.setVisibility(View.GONE);
                    staytunedMessageTv.setVisibility(View.GONE);
                } else {
                    progressLayout.setVisibility(View.VISIBLE);
                    loadMoreCallBack.loadMore();
                    staytunedMessageTv.setVisibility(View.GONE);
                }
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder{
        private View view;

        private HeaderViewHolder(View v) {
            super(v);
            view=v;

        }

        /**
         * Installs a click listener that opens PrimeDialogActivity from mActivity with is_prime
         * and is_link true and prime_points_desc set to "pending".
         */
        public void setData() {

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mActivity,PrimeDialogActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("is_prime",true);
                    bundle.putBoolean("is_link",true);
                    bundle.putString("prime_points_desc","pending");
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            });


        }
    }

    /**
     * Maps a status to its date label; RETURN_CANCEL reads as delivered and SHORT_PICK as
     * cancelled, and an unknown status gives an empty string. A null status would throw from the
     * switch, which setData avoids with its isEmpty check.
     */
    public String statusText(String status){
        String statusText="";

        switch(status){
            case ORDER_CREATED:
                statusText="Ordered on";
                break;
            case ORDER_DELIVERED:
                statusText="Delivered on";
                break;
            case RETURN_INIT:
                statusText="Returned on";
                break;
            case ORDER_CANCEL:
                statusText="Cancelled on";
                break;
            case RETURN_CANCEL:
                statusText="Delivered on";
                break;
            case RETURN_COMPLETE:
                statusText="Returned on";
                break;
            case SHORT_PICK:
                statusText="Cancelled on";
                break;
        }

        return statusText;
    }

    /**
     * ORDER_CREATED gets a fixed 30-day message; delivered, return-cancelled, cancelled and
     * short-pick rows show "Redeemable on" plus the formatted date only when the date is
     * non-empty; RETURN_INIT shows points on hold; RETURN_COMPLETE and unknown statuses give an
     * empty string. setData passes the conversion date here as deliveryDate.
     */
    public String redeemableText(String status, String deliveryDate){
        String activateDate= "";

        switch(status){
            case ORDER_CREATED:
                activateDate="Redeemable 30 days after delivery";
                break;
            case ORDER_DELIVERED:
            case RETURN_CANCEL:
            case ORDER_CANCEL:
            case SHORT_PICK:
                if(!TextUtils.isEmpty(deliveryDate))
                    activateDate="Redeemable on "+ getDateFormat(deliveryDate);
                break;
            case RETURN_INIT:
                activateDate="Points on hold";
                break;
            case RETURN_COMPLETE:
                activateDate="";
                break;
        }

        return activateDate;
    }

    /**
     * Created and return-initiated rows use the updated date, delivered and return-cancelled rows
     * use the delivery date, and every other status, known or not, falls through to the updated
     * date. An empty chosen date leaves the result empty.
     */
    public String getDateType(JioPendingPoints.UserPendingDetails data) {

        String dateType="";
        switch(data.getTransactionStatus()){
            case ORDER_CREATED:
            case RETURN_INIT:
                if(!TextUtils.isEmpty(data.getUpdatedDate())){
                    dateType=getDateFormat(data.getUpdatedDate());
                }

                break;
            case ORDER_DELIVERED:
            case RETURN_CANCEL:
                if(!TextUtils.isEmpty(data.getDeliveryDate())){
                    dateType=getDateFormat(data.getDeliveryDate());
                }

                break;
            case RETURN_COMPLETE:
            case ORDER_CANCEL:
            case SHORT_PICK:

            default:
                if(!TextUtils.isEmpty(data.getUpdatedDate())){
                    dateType=getDateFormat(data.getUpdatedDate());
                }
                break;
        }

        return dateType;
    }

    /**
     * Parses with an English yyyy-MM-dd pattern and formats as day plus abbreviated month in the
     * device's default locale. DateFormat.parse reads from the start and ignores trailing text, so
     * a value with a time part still yields its date.
     */
    public String getDateFormat(String date) {

        DateFormat df = new SimpleDateFormat("dd MMM");
        String formattedDate="";

        try {

            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            Date convertedDate = inputFormat.parse(date);
            formattedDate = df.format(convertedDate);

        } catch (ParseException e) {
            // unparsable dates are shown as empty
        }


        return formattedDate;
    }

}

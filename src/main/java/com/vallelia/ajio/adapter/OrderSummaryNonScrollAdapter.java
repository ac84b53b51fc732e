/*
 * Builds one row per consignment of an order, each row holding a non-scrolling child list whose
 * header shows the shipment number and item count and whose footer offers tracking and return
 * actions chosen by status. getView inflates a fresh row on every call. It decides footer
 * visibility from the row's status and from whether any consignment in the list is delivered or
 * partially returned, then hands the consignment's entries to an OrderSummaryAdapter for the child
 * rows. setOrderId should be called before rows are shown or clicked, since orderId is read at
 * those moments for child adapters and return-detail queries.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.drarorel.uilib.widgets.AjioNonScrollableListView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.Consignment;
import com.calvitro.mobile.query.QueryReturnOrderItemDetail;
import com.vallelia.ajio.R;
import com.vallelia.ajio.fragment.OrderListItemDetailFragment;
import com.vallelia.ajio.fragment.myaccount.OnOrderSummaryAdapterItemClickListener;
import com.vallelia.ajio.fragment.myaccount.ProductSelectedListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorUtils;

public class OrderSummaryNonScrollAdapter extends ArrayAdapter<Consignment> {
    /**
     * Receives the clicked consignment in its consignmentdata field and runs the return-detail
     * request through its controller; only the footer click handlers use it.
     */
    OrderListItemDetailFragment orderListItemDetailFragment;
    private final LayoutInflater mInflater;
    private Activity mContext;
    private List<Consignment> values;
    /**
     * Order code sent with return-detail queries and copied into each child adapter; stays null
     * until setOrderId is called.
     */
    private String orderId = null;

    private ProductSelectedListener productSelectedListener;

    public OrderSummaryNonScrollAdapter(Activity context, ProductSelectedListener productListener, List<Consignment> values, OrderListItemDetailFragment orderListItemDetailFragment) {
        super(context, R.layout.order_summary_main_layout, values);
        this.mContext = context;
        this.values = values;
        this.productSelectedListener = productListener;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.orderListItemDetailFragment = orderListItemDetailFragment;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View rowView = null;
        final Consignment consignment = values.get(position);
        // A new row and holder are made on every call and convertView is never reused, so each
        // row's child list, footer and click handlers start from the layout's defaults.
        ViewHolder holder = new ViewHolder();
        rowView = mInflater.inflate(R.layout.order_summary_main_layout, parent, false);
        holder.childListView = (AjioNonScrollableListView) rowView.findViewById(R.id.non_scroll_list_consignment_child);
        rowView.setTag(holder);
        AjioTextView textView = (AjioTextView) holder.childListView.getHeader().findViewById(R.id.consignment_name);
        boolean isRefunded = false;
        // Starts as the child list's existing footer; the status branches below inflate and add
        // one only when the child list has none.
        View footer = holder.childListView.getFooter();
        // Scans the whole list, not just this row: isRefunded ends true as soon as any consignment
        // is DELIVERED or PARTIALLY_RETURNED, and false when none is, including for an empty list.
        // It only affects the RETURN_INITIATED branch.
        for (int indexcon = 0; indexcon < values.size(); indexcon++) {
            if (values.get(indexcon).getStatus().equalsIgnoreCase("DELIVERED") || values.get(indexcon).getStatus().equalsIgnoreCase("PARTIALLY_RETURNED")) {
                isRefunded = true;
                break;//found a delivered or partially returned consignment, break out of loop
            } else {
                isRefunded = false;
            }
        }
        // Tracking is offered only when a non-empty carrier URL exists and the status is one of
        // these shipping, delivery or refund states; a PARTIALLY_RETURNED consignment with a URL
        // lands here, not in the DELIVERED branch below.
        if (consignment.getCarrierUrl() != null && !consignment.getCarrierUrl().isEmpty()
                && (consignment.getStatus().equalsIgnoreCase("PARTIALLY_RETURNED")
                || consignment.getStatus().equalsIgnoreCase("PARTIALLY_SHIPPED")
                || consignment.getStatus().equalsIgnoreCase("SHIPPED")
                || consignment.getStatus().equalsIgnoreCase("SHIPMENT_DELAYED")
                || consignment.getStatus().equalsIgnoreCase("OUT_FOR_DELIVERY")
                || consignment.getStatus().equalsIgnoreCase("DELIVERY_ATTEMPTED")
                || consignment.getStatus().equalsIgnoreCase("DELIVERY_RESCHEDULED")
                || consignment.getStatus().equalsIgnoreCase("REFUND_INITIATED")
                || consignment.getStatus().equalsIgnoreCase("PARTIAL_REFUND_INITIATED"))) {
            if (holder.childListView.getFooter() == null) {
                footer = LayoutInflater.from(mContext).inflate(R.layout.order_summary_main_layout, null);
                holder.childListView.addFooterView(footer);
            }
            // Both actions are looked up inside the footer, so the footer layout must contain
            // tv_trackshipment and tv_returnorderitem.
            AjioTextView trackshipment_textView = (AjioTextView) footer.findViewById(R.id.tv_trackshipment);
            AjioTextView returnorderItem_textView = (AjioTextView) footer.findViewById(R.id.tv_returnorderitem);
            footer.setVisibility(View.VISIBLE);
            trackshipment_textView.setVisibility(View.VISIBLE);
            trackshipment_textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the carrier URL in whatever app handles ACTION_VIEW; when no such app
                    // exists the ActivityNotFoundException is swallowed and the tap does nothing.
                    try {
                        String carrierURL = consignment.getCarrierUrl();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(carrierURL));
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        //no app available to open the carrier URL
                    }
                }
            });

            // Within the tracking branch the return action appears only for PARTIALLY_RETURNED and
            // REFUND_INITIATED; the other shipping states hide it.
            if (consignment.getStatus().equalsIgnoreCase("PARTIALLY_RETURNED")
                    || consignment.getStatus().equalsIgnoreCase("REFUND_INITIATED")) {
                returnorderItem_textView.setVisibility(View.VISIBLE);
                returnorderItem_textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a return-detail query from this consignment's code and the
                        // orderId current at tap time, records the consignment on the fragment,
                        // then asks the fragment's controller for the details.
                        QueryReturnOrderItemDetail queryReturnOrderItemDetail = new QueryReturnOrderItemDetail();
                        queryReturnOrderItemDetail.setConsignmentCode(consignment.getCode());
                        queryReturnOrderItemDetail.setOrderCode(orderId);
                        orderListItemDetailFragment.consignmentdata = consignment;
                        orderListItemDetailFragment.controller.getReturnOrderItemDetails(queryReturnOrderItemDetail);
                    }
                });
            } else {
                returnorderItem_textView.setVisibility(View.GONE);
            }
        } else if (consignment.getStatus().equalsIgnoreCase("DELIVERED")
                || consignment.getStatus().equalsIgnoreCase("PARTIALLY_RETURNED")) {
            if (holder.childListView.getFooter() == null) {
                footer = LayoutInflater.from(mContext).inflate(R.layout.order_summary_main_layout, null);
                holder.childListView.addFooterView(footer);
            }
            AjioTextView trackshipment_textView = (AjioTextView) footer.findViewById(R.id.tv_trackshipment);
            AjioTextView returnorderItem_textView = (AjioTextView) footer.findViewById(R.id.tv_returnorderitem);
            footer.setVisibility(View.VISIBLE);
            // Without a usable carrier URL, a delivered or partially returned consignment shows
            // only the return action, never tracking.
            trackshipment_textView.setVisibility(View.GONE);
            returnorderItem_textView.setVisibility(View.VISIBLE);
            returnorderItem_textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QueryReturnOrderItemDetail queryReturnOrderItemDetail = new QueryReturnOrderItemDetail();
                    queryReturnOrderItemDetail.setConsignmentCode(consignment.getCode());
                    queryReturnOrderItemDetail.setOrderCode(orderId);
                    orderListItemDetailFragment.consignmentdata = consignment;
                    orderListItemDetailFragment.controller.getReturnOrderItemDetails(queryReturnOrderItemDetail);
                }


            });
        } else if (consignment.getStatus().equalsIgnoreCase("RETURN_INITIATED")
                && !isRefunded) {
            // A RETURN_INITIATED row drops its footer when no consignment is delivered or
            // partially returned; otherwise it reaches the else branch, which also hides and
            // removes the footer.
            footer.setVisibility(View.GONE);
            holder.childListView.removeFooterView(holder.childListView.getFooter());
        } else {
            holder.childListView.getFooter().setVisibility(View.GONE);
            holder.childListView.removeFooterView(holder.childListView.getFooter());
        }

        // The plural header string is used for two or more entries; both strings receive the
        // 1-based shipment number and the entry count, so position 0 with 3 entries formats
        // shipment 1 with 3 items.
        List<CartEntry> entries = consignment.getEntries();
        String header = entries.size() > 1 ? mContext.getResources().getString(R.string.shipment_header_more_item, position + 1,
                entries.size()) : mContext.getResources().getString(R.string.shipment_header, position + 1,
                entries.size());
        SpannableString span2 = new SpannableString(header);
        // Grays the header from character index 11 to its end; for a 20-character header that is
        // characters 11 through 19, leaving the first 11 in the default color.
        span2.setSpan(new ForegroundColorSpan(ColorUtils.getColor(mContext, R.color.light_gray)), 11, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span2);
        // Each row gets its own child adapter over this consignment's entries, with status and
        // orderId copied in at bind time; a later setOrderId does not change adapters already
        // created.
        OrderSummaryAdapter orderSummaryAdapter = new OrderSummaryAdapter(mContext, productSelectedListener, entries, OrderAdapterMode.ORDER_CONSIGNED, new ArrayList<>(), OrderListItemDetailFragment.CANCEL_ORDER.DETAIL);
        orderSummaryAdapter.setStatus(consignment.getStatus());
        orderSummaryAdapter.setOrderNo(orderId);
        holder.childListView.setAdapter(orderSummaryAdapter);
        // Child-row clicks go to a listener built over the same entries list and product listener
        // the child adapter received.
        OnOrderSummaryAdapterItemClickListener listener = new OnOrderSummaryAdapterItemClickListener(entries, productSelectedListener);
        holder.childListView.setOnItemClickListener(listener);
        return rowView;
    }

    /**
     * Must be set before getView runs for the order code to reach the child adapters and return
     * queries.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Holds the child list; it is set as the row tag, but getView never reads it back.
     */
    class ViewHolder {
        AjioNonScrollableListView childListView;
    }
}

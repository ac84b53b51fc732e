/*
 * Builds one row for each consignment of an order. Each row holds a nested non-scrolling list of
 * that consignment's cart entries, drawn by an OrderSummaryAdapter. The row header shows a
 * numbered shipment label whose tail is greyed. When order tracking is on and the consignment is
 * not "confirmed", a footer offers a track button and a return or mark-as-delivered button, and
 * their clicks call back into the owning OrderListItemDetailFragment with the consignment, the
 * shipment label and the order id. The setters should be called before rows are drawn, because
 * getView reads those fields each time it builds a row.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.Consignment;
import com.vallelia.ajio.services.query.QueryReturnOrderItemDetail;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryNonScrollAdapter extends ArrayAdapter<Consignment> {

    private Activity mContext;
    private final LayoutInflater mInflater;
    private ProductSelectedListener productSelectedListener;
    private List<Consignment> values;
    private OrderListItemDetailFragment orderListItemDetailFragment;
    /**
     * Stays null until setOrderId is called. The click handlers read it only when clicked, so a
     * later value still reaches them, but each child adapter keeps the value that was current when
     * its row was built.
     */
    private String orderId = null;
    private String paymentStatus;
    /**
     * Gates the whole footer block in getView; while false, any existing footer is hidden and
     * removed.
     */
    private boolean mIsOrderTracking = false;
    /**
     * Combined per consignment with isReturnableExchangeable() to set the child adapter's
     * drop-at-store flag.
     */
    private boolean mIsAddressEligibleDAS = false;

    public OrderSummaryNonScrollAdapter(final Activity context, ProductSelectedListener productSelectedListener, List<Consignment> values,
                                        OrderListItemDetailFragment orderListItemDetailFragment, String paymentStatus) {
        super(context, R.layout.order_summary_main_layout, values);
        this.mContext = context;
        this.values = values;
        this.productSelectedListener = productSelectedListener;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.orderListItemDetailFragment = orderListItemDetailFragment;
        this.paymentStatus = paymentStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Holds the row's nested list. The row is inflated again on every getView call, so this tag is
     * written but never read back here.
     */
    class ViewHolder {

        AjioNonScrollableListView childListView;

    }

    /**
     * Rebuilds the row from scratch on each call: it inflates the layout, fills the header label,
     * shows or removes the tracking footer, then attaches a new child adapter and item click
     * listener for this consignment's entries.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {

        // Pick the current consigned list item and get all the entries.
        final Consignment consigned = values.get(position);
        List<CartEntry> orderEntries = consigned.getEntries();


        // A fresh row is inflated on every call
        ViewHolder holder = new ViewHolder();
        // The passed-in rowView is discarded rather than recycled, so header and footer state
        // always start from the layout defaults.
        rowView = mInflater.inflate(R.layout.order_summary_main_layout, parent, false);

        // Cache the child list
        holder.childListView = rowView.findViewById(R.id.non_scroll_list_consignment_child);
        rowView.setTag(holder);

        // Set the name for the consigned.
        AjioTextView consignmentHeaderTextView = null;
        // The header may be absent; in that case consignmentHeaderTextView stays null and no label
        // text is set.
        View headerView = holder.childListView.getHeader();
        if (headerView != null) {
            consignmentHeaderTextView = headerView.findViewById(R.id.consignment_name);
        }

        AjioButton actionButton = null;
        View footerView = holder.childListView.getFooter();
        // The status comparison ignores case, so "Confirmed" also skips the footer.
        if (mIsOrderTracking && !consigned.getStatus().equalsIgnoreCase("confirmed")) {
            if (holder.childListView.getFooter() == null) {
                // The footer is inflated from the same main layout, which must contain
                // bt_trackshipment and bt_returnorderitem.
                footerView = LayoutInflater.from(mContext).inflate(R.layout.order_summary_main_layout, null);
                holder.childListView.addFooterView(footerView);
            }

            AjioButton trackShipmentButton = footerView.findViewById(R.id.bt_trackshipment);
            actionButton = footerView.findViewById(R.id.bt_returnorderitem);
            footerView.setVisibility(View.VISIBLE);
            trackShipmentButton.setVisibility(View.VISIBLE);

            // The consignment code is stored on the button itself, and the click handler reads it
            // back from the clicked view.
            trackShipmentButton.setTag(consigned.getCode());
            trackShipmentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shipCode = (String) v.getTag();
                    orderListItemDetailFragment.navigateToOrderTracking(shipCode);
                }
            });

            // Becomes true as soon as any entry has one of the listed statuses. Null entries and
            // entries with empty statuses are skipped, and the first match ends the loop.
            boolean isReturnable = false;
            if (consigned.getEntries() != null && consigned.getEntries().size() > 0) {
                for (CartEntry cartEntry : consigned.getEntries()) {
                    if (cartEntry != null && !TextUtils.isEmpty(cartEntry.getEntryStatus()) &&
                            (cartEntry.getEntryStatus().equalsIgnoreCase("PARTIALLY_RETURNED") ||
                                    cartEntry.getEntryStatus().equalsIgnoreCase("DELIVERED") ||
                                    cartEntry.getEntryStatus().equalsIgnoreCase("SHIPPED") ||
                                    cartEntry.getEntryStatus().equalsIgnoreCase("SHIPMENT_ON_HOLD") ||
                                    cartEntry.getEntryStatus().equalsIgnoreCase("OUT_FOR_DELIVERY") ||
                                    cartEntry.getEntryStatus().equalsIgnoreCase("DELIVERY_ATTEMPTED"))) {
                        isReturnable = true;
                        break;
                    }
                }
            }

            final String status = consigned.getStatus();
            // When this shared-preference flag is set, in-transit consignment statuses also show
            // the action button, and those statuses lead to the mark-as-delivered screen instead
            // of a return.
            if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "GTM_MARK_AS_DELIVERED")) {
                if (isReturnable ||
                        status.equalsIgnoreCase("PARTIALLY_RETURNED") ||
                        status.equalsIgnoreCase("DELIVERED") ||
                        status.equalsIgnoreCase("SHIPPED") ||
                        status.equalsIgnoreCase("SHIPMENT_ON_HOLD") ||
                        status.equalsIgnoreCase("OUT_FOR_DELIVERY") ||
                        status.equalsIgnoreCase("DELIVERY_ATTEMPTED")) {

                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The branch depends on the consignment status, not the entry
                            // statuses. For example, a DELIVERED consignment, or any consignment
                            // shown only because an entry is returnable, requests return details.
                            // SHIPPED, OUT_FOR_DELIVERY, SHIPMENT_ON_HOLD and DELIVERY_ATTEMPTED
                            // open MarkDeliveredActivity.
                            if (!status.equalsIgnoreCase("SHIPPED") &&
                                    !status.equalsIgnoreCase("OUT_FOR_DELIVERY") &&
                                    !status.equalsIgnoreCase("SHIPMENT_ON_HOLD") &&
                                    !status.equalsIgnoreCase("DELIVERY_ATTEMPTED")) {
                                QueryReturnOrderItemDetail queryReturnOrderItemDetail = new QueryReturnOrderItemDetail();
                                queryReturnOrderItemDetail.setConsignmentCode(consigned.getCode());
                                queryReturnOrderItemDetail.setOrderCode(orderId);
                                orderListItemDetailFragment.consignmentdata = consigned;
                                // The view's tag is the shipment label assigned further down in
                                // getView, after this listener is attached but before any click
                                // can happen.
                                orderListItemDetailFragment.selectedShipment = v.getTag().toString();
                                orderListItemDetailFragment.getReturnOrderItemDetails(queryReturnOrderItemDetail);
                            } else {
                                Intent markAsDeliveredIntent = new Intent(orderListItemDetailFragment.getActivity(), MarkDeliveredActivity.class);
                                markAsDeliveredIntent.putExtra("product_code", orderId);
                                markAsDeliveredIntent.putExtra("consignment_code", consigned.getCode());
                                markAsDeliveredIntent.putExtra("CONSIGNMENT_DATA", consigned);
                                markAsDeliveredIntent.putExtra("SELECTED_SHIPMENT", v.getTag().toString());
                                // Result code 22 comes back through the hosting activity's
                                // onActivityResult, not the fragment's.
                                orderListItemDetailFragment.getActivity().startActivityForResult(markAsDeliveredIntent, 22);
                            }
                        }
                    });
                } else {
                    actionButton.setVisibility(View.GONE);
                }
            } else {
                // Without the flag, the button shows only for DELIVERED or PARTIALLY_RETURNED
                // consignments, or when some entry is returnable. A click always requests return
                // details.
                if (isReturnable ||
                        status.equalsIgnoreCase("PARTIALLY_RETURNED") ||
                        status.equalsIgnoreCase("DELIVERED")) {

                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            QueryReturnOrderItemDetail queryReturnOrderItemDetail = new QueryReturnOrderItemDetail();
                            queryReturnOrderItemDetail.setConsignmentCode(consigned.getCode());
                            queryReturnOrderItemDetail.setOrderCode(orderId);
                            orderListItemDetailFragment.consignmentdata = consigned;
                            orderListItemDetailFragment.selectedShipment = v.getTag().toString();
                            orderListItemDetailFragment.getReturnOrderItemDetails(queryReturnOrderItemDetail);
                        }
                    });
                } else {
                    actionButton.setVisibility(View.GONE);
                }
            }

        } else {
            // Covers both cases: tracking is off, or the consignment is confirmed.
            if (holder.childListView.getFooter() != null) {
                holder.childListView.getFooter().setVisibility(View.GONE);
                holder.childListView.removeFooterView(holder.childListView.getFooter());
            }
        }

        String shipment;
        // Picks the plural or singular string. The shipment number is 1-based; for example,
        // position 0 with 3 entries gives shipment 1 with 3 items via shipment_header_more_item.
        if (orderEntries.size() > 1) {
            shipment = UiUtils.getString(R.string.shipment_header_more_item, (position + 1), orderEntries.size());
        } else {
            shipment = UiUtils.getString(R.string.shipment_header, (position + 1), orderEntries.size());
        }

        // actionButton is null when the footer branch was skipped. Otherwise this label becomes
        // the selectedShipment passed on click.
        if (actionButton != null) {
            actionButton.setTag(UiUtils.getString(R.string.shipment_number, position + 1));
        }

        if (consignmentHeaderTextView != null) {
            SpannableString spannable = new SpannableString(shipment);
            // Colours from the twelfth character to the end light gray. The formatted label must
            // be at least 11 characters long for this span range.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.light_gray)),
                    11, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            consignmentHeaderTextView.setText(spannable);
        }

        // Each row gets its own child adapter with an empty string list and the DETAIL cancel
        // mode.
        OrderSummaryAdapter orderSummaryAdapter = new OrderSummaryAdapter(mContext, productSelectedListener, orderEntries,
                OrderAdapterMode.ORDER_CONSIGNED, new ArrayList<String>(), OrderListItemDetailFragment.CANCEL_ORDER.DETAIL, paymentStatus);
        orderSummaryAdapter.setStatus(consigned.getStatus());
        orderSummaryAdapter.setOrderNo(orderId);
        // Drop at store is offered only when the address is eligible and this consignment is
        // returnable or exchangeable.
        orderSummaryAdapter.setDropAtStoreStatus(mIsAddressEligibleDAS && consigned.isReturnableExchangeable());
        // Set the adapter
        holder.childListView.setAdapter(orderSummaryAdapter);
        // Item taps in the nested list are resolved against this consignment's entries and
        // forwarded to productSelectedListener.
        holder.childListView.setOnItemClickListener(new OnOrderSummaryAdapterItemClickListener(orderEntries, productSelectedListener));

        return rowView;
    }

    /**
     * Takes effect only for rows built after the call.
     */
    public void setIsOrderTrackingAvailable(boolean isOrderTracking) {
        mIsOrderTracking = isOrderTracking;
    }

    public void setIsAddressEligibleDAS(boolean mIsAddressEligibleDAS) {
        this.mIsAddressEligibleDAS = mIsAddressEligibleDAS;
    }

    /**
     * Used by return and mark-as-delivered requests, and passed to each child adapter as its order
     * number.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


}

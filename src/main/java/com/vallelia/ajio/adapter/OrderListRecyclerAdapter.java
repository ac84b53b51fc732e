/*
 * Binds a list of cart orders into RecyclerView rows, with no header and one footer row that shows
 * a progress bar and asks a load-more listener for the next page while more data is available.
 * Each row shows the order code, creation date, entry lines, summed quantity, the total price
 * formatted for the en-IN locale, delivery display text and a status label with an optional icon
 * found through a StatusHelper. Clicking a row passes that row's order to the registered click
 * listener. setCancelledDetails marks one order code so that its row reads as a pending
 * cancellation once the rows are bound again.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.CartOrder;
import com.vallelia.ajio.R;
import com.vallelia.ajio.fragment.OrderListItemDetailFragment;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.widgets.HeaderRecyclerViewAdapter;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderListRecyclerAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * This field reuses the interface's name. It stays null until setOnListItemClickListener is
     * called, and until then row clicks do nothing.
     */
    private OnItemClickListener<CartOrder> OnItemClickListener = null;
    private final LoadMoreProductListAdapter.LoadMoreListener mLoadMoreListener;
    StatusHelper mStatusHelper;
    private LayoutInflater mInflater;
    private List<CartOrder> orderItems;
    private Context mContext;
    /**
     * With the default DETAIL, no row gets the cancellation label until setCancelledDetails passes
     * CANCEL.
     */
    private OrderListItemDetailFragment.CANCEL_ORDER currentCancelOrder = OrderListItemDetailFragment.CANCEL_ORDER.DETAIL;
    private String cancelledOrderNo = "";

    public OrderListRecyclerAdapter(Context mContext,
                                    List<CartOrder> orders,
                                    LoadMoreProductListAdapter.LoadMoreListener mLoadMoreListener) {

        this.orderItems = orders;
        this.mContext = mContext;
        this.mLoadMoreListener = mLoadMoreListener;
        mStatusHelper = new StatusHelper();
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getBasicItemCount() {
        // A null list counts as zero order rows, so only the footer is counted.
        return (orderItems != null ? orderItems.size() : 0);
    }

    @Override
    public int getBasicItemType(int position) {
        // The position itself is returned as the basic item type, so each row position gets its
        // own type value.
        return position;
    }

    @Override
    public int getItemCount() {
        // For example, 5 orders give 5 rows, no header (useHeader is false), plus 1 footer, for 6
        // items in total.
        int itemCount = getBasicItemCount();
        if (useHeader())
            itemCount += 1;
        if (useFooter())
            itemCount += 1;
        return itemCount;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        OrderListViewHolder viewHolder = (OrderListViewHolder) holder;
        // The position is used directly as an index into orderItems.
        final CartOrder order = orderItems.get(position);
        viewHolder.full_layout.setOnClickListener(new OrderClickListener(order));

        SpannableString content = new SpannableString(order.getCode());
        viewHolder.orderId.setText(content);
        viewHolder.orderId.setTag(position);

        Date date = Utility.getDateForString(order.getOrderCreatedDate());

        // One line per entry
        String itemsName = "";
        // Null or empty entries leave the text empty. A newline goes between entries but not after
        // the last one, so three entries give "a\nb\nc".
        if (order.getEntries() != null) {
            if (order.getEntries().size() > 0) {
                for (int i = 0; i < order.getEntries().size(); i++) {
                    CartEntry entry = order.getEntries().get(i);
                    itemsName += entry.toString();

                    if (i != (order.getEntries().size() - 1))
                        itemsName += "\n";
                }
            }
        }
        viewHolder.item_name.setText(itemsName);
        viewHolder.dateValue.setText(Utility.getCurrentDateInSpecificFormat(date));

        // The en-IN locale sets the currency symbol and digit grouping. The total is passed
        // through Float.valueOf before it is formatted.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        viewHolder.totalValue.setText(formatter.format(Float.valueOf(order.getTotalPrice().getValue())));
        // Quantities are summed across entries. For example, quantities 2 and 1 give "(3 items)",
        // a single quantity of 1 gives "(1 item)", and a total of 0 gives "(0 item)" because only
        // counts above 1 use the plural.
        int itemsCount = 0;
        if (order.getEntries() != null) {
            if (order.getEntries().size() > 0) {
                for (CartEntry entry : order.getEntries()) {
                    itemsCount += entry.getQuantity().intValue();
                }
            }
        }
        viewHolder.order_items_count.setText("(" + itemsCount + " " + (itemsCount > 1 ? "items" : "item") + ")");

        viewHolder.deliveryValue.setText(order.getStatusDisplay());
        // The cancellation label wins over the real status only in CANCEL mode and only for the
        // matching code, compared ignoring case. The icon is cleared so that a recycled row does
        // not keep the icon of an earlier order.
        if (currentCancelOrder == OrderListItemDetailFragment.CANCEL_ORDER.CANCEL && order.getCode().equalsIgnoreCase(cancelledOrderNo)) {
            viewHolder.statusValue.setText("PROCESSING CANCELLATION");
            viewHolder.statusValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewHolder.statusValue.setVisibility(View.VISIBLE);
        } else {
            if (order.getOrderStatus() != null && !order.getOrderStatus().isEmpty()) {
                viewHolder.statusValue.setText(order.getOrderStatus());

                // The icon is cleared and the label shown before the lookup, so a recycled row
                // never keeps a stale icon even when no icon is found.
                int res = mStatusHelper.getStatusDrawableResource(order.getOrderStatus());
                // A value of -1 means no icon is known for this status, so the row shows the text
                // without an icon.
                viewHolder.statusValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                viewHolder.statusValue.setVisibility(View.VISIBLE);
                if (res != -1) {
                    // The drawable is loaded with the label's own context. If it comes back null,
                    // the row keeps the text without an icon.
                    Drawable statusDrawable = mStatusHelper.getStatusDrawableObject(viewHolder.statusValue.getContext(), res);
                    if (statusDrawable != null) {
                        viewHolder.statusValue.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null, null, null);
                        viewHolder.statusValue.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A null or empty status hides the label completely instead of leaving old text
                // from a recycled row.
                viewHolder.statusValue.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        // Each time the footer is bound while hasLoadMore is true, the spinner is shown and
        // loadmore is called again. Once hasLoadMore returns false, the spinner is hidden.
        if (mLoadMoreListener != null && mLoadMoreListener.hasLoadMore()) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.progressbarLayout.setVisibility(View.VISIBLE);
            mLoadMoreListener.loadmore();
        } else {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.progressbarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.order_list_row, parent, false);
        return new OrderListViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // This is never called, because useHeader returns false.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.load_more_layout, parent, false);
        return new LoadMoreViewHolder(view);
    }

    /**
     * Only the state is stored here. Rows already on screen change only after the adapter binds
     * them again.
     */
    public void setCancelledDetails(OrderListItemDetailFragment.CANCEL_ORDER orderStatus, String cancelOrderCode) {
        this.currentCancelOrder = orderStatus;
        this.cancelledOrderNo = cancelOrderCode;
    }

    /**
     * Looks up the row's views once, so binding only sets values. It is an inner class, so each
     * holder keeps a reference to this adapter.
     */
    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        private AjioTextView dateValue, order_items_count;
        private TextView totalValue, statusValue, item_name, orderId, deliveryValue;
        private RelativeLayout full_layout;

        OrderListViewHolder(View view) {
            super(view);
            full_layout = view.findViewById(R.id.full_layout);
            dateValue = view.findViewById(R.id.date_value);
            totalValue = view.findViewById(R.id.total_value);
            item_name = view.findViewById(R.id.item_name);
            orderId = view.findViewById(R.id.order_id);
            order_items_count = view.findViewById(R.id.order_items_count);
            deliveryValue = view.findViewById(R.id.delivery_days);
            statusValue = view.findViewById(R.id.status_text);
        }
    }

    /**
     * Static, because the footer holder needs no access to the adapter's state.
     */
    static
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressbarLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressbarLayout = (ProgressBar) itemView.findViewById(R.id.loadMore);
        }
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        return true;
    }

    /**
     * A listener registered here replaces any earlier one, and passing null turns row clicks off.
     */
    public void setOnListItemClickListener(OnItemClickListener listener) {
        this.OnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void OnItemClick(T item);
    }

    /**
     * Holds the order captured when the row was bound. The listener is read at click time, so one
     * set after binding still receives the click.
     */
    public class OrderClickListener implements View.OnClickListener {
        CartOrder order;

        public OrderClickListener(CartOrder order) {
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            if (OnItemClickListener != null)
                OnItemClickListener.OnItemClick(order);
        }
    }
}

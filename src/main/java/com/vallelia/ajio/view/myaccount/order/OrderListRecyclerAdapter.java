/*
 * Backs the order history list with a RecyclerView adapter that turns a flat list of OrderItemLine
 * rows into title, divider, payment and product rows, plus one trailing load-more footer, chosen
 * by each item's view type. Binding the footer asks the LoadMoreListener for the next page while
 * it reports more data. Product rows fill image, status, header, refund and payment text. When
 * remote config enables tracking, a product row also gets a touch listener that expands a
 * TrackOrderLayout by animating an arrow's rotation and deriving the panel height from that
 * rotation. The adapter remembers one expanded product holder, so opening another row first
 * collapses it. Taps on payment and product rows go to the registered OnItemClickListener.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;
import com.vallelia.ajio.services.data.Order.orderhistory.StatusHistory;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.OrderStatus;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.myaccount.order.orderhistory.tracking.TrackOrderLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OrderStatus {

    /**
     * Height-to-width ratio applied to each payment row thumbnail; the constructor multiplies the
     * computed width by it to get the height.
     */
    private final float PAYMENT_IMV_ASPECT_RATIO = 1.238095238095238f;
    private final int ANIMATION_TIME = 500;
    /**
     * View type reserved for the footer row; it must not collide with any view type an
     * OrderItemLine returns, or that item would be bound as a footer.
     */
    private final int FOOTER_VIEW = Integer.MAX_VALUE;


    /**
     * Holder whose track panel was last opened, shared by every TrackOrderTouchListener so a tap
     * on one row can collapse the previously opened one; null when none is remembered.
     */
    ProductViewHolder mProductViewHolder = null;
    /**
     * Adapter position recorded when mProductViewHolder was opened, or -1; compared later to
     * detect that the remembered holder now shows a different row.
     */
    int mTrackViewHolderPosition = -1;
    private int mImageHeight;
    private int mImageWidth;
    private int mTrackOrderlayoutHeight;
    private Typeface mSspSemiRegular;
    private Typeface mSspSemiBold;
    private OnItemClickListener<OrderItemLine> mOnItemClickListener = null;
    private final LoadMoreListener mLoadMoreListener;
    private List<OrderItemLine> orderItems;
    private Context mContext;
    /**
     * Holds only the most recently started arrow animator; each call to startTrackAnimation
     * replaces it.
     */
    private ObjectAnimator mAnimationOne;
    private OrderListItemDetailFragment.CANCEL_ORDER currentCancelOrder = OrderListItemDetailFragment.CANCEL_ORDER.DETAIL;
    private String cancelledOrderNo = "";

    OrderListRecyclerAdapter(Context context, List<OrderItemLine> orderItems, LoadMoreListener mLoadMoreListener) {

        mContext = context;
        this.orderItems = orderItems;
        this.mLoadMoreListener = mLoadMoreListener;
        // Splits the screen width, minus 18dp of margin, into five equal thumbnails with integer
        // division. For example, with a 1080 px screen where 18dp is 54 px, the width is (1080 -
        // 54) / 5 = 205 and the height is (int)(205 * 1.238095) = 253.
        mImageWidth = ((UiUtils.getScreenWidth() - Utility.dpToPx(18)) / 5);
        mImageHeight = (int) (mImageWidth * PAYMENT_IMV_ASPECT_RATIO);
        FontsManager fontsManager = FontsManager.getInstance();
        // Full expanded height of the track panel; startTrackAnimation scales it by the arrow
        // rotation.
        mTrackOrderlayoutHeight = context.getResources().getDimensionPixelOffset(R.dimen.track_view_height);
        // Both typefaces are looked up once here and reused for the label and amount spans built
        // in setPaymentData.
        mSspSemiBold = fontsManager.getTypefaceWithFont(AJIOApplication.getContext(), 11);
        mSspSemiRegular = fontsManager.getTypefaceWithFont(AJIOApplication.getContext(), 5);
    }

    /**
     * Builds the step list for the tracking panel. It keeps only the last history entry seen for
     * each of four stages, lists them in fixed order (confirmed, packed, shipped, out for
     * delivery), then appends a synthetic "Arriving" entry carrying deliveryDate. Status matching
     * is case-sensitive and other statuses are dropped. For example, [CREATED, CONFIRMED, PACKED]
     * yields [CONFIRMED, PACKED, Arriving], because CONFIRMED overwrites CREATED. The result
     * always has at least the Arriving entry.
     */
    private ArrayList<StatusHistory> getTrackHistoryList(ArrayList<StatusHistory> statusHistoryList, String deliveryDate) {

        StatusHistory confirmed = null;
        ArrayList<StatusHistory> orderTrackList = new ArrayList<>();
        StatusHistory packed = null;
        StatusHistory shipped = null;
        StatusHistory outForDelivery = null;
        for (int i = 0; i < statusHistoryList.size(); i++) {
            StatusHistory status = statusHistoryList.get(i);
            switch (status.getStatus()) {
                case "CONFIRMED":
                case "CREATED":
                    confirmed = status;
                    break;
                case "PACKED":
                    packed = status;
                    break;
                case "SHIPPED":
                    shipped = status;
                    break;
                case "OUT FOR DELIVERY":
                    outForDelivery = status;
                    break;
                default:
                    break;
            }
        }
        if (confirmed != null)
            orderTrackList.add(confirmed);
        if (packed != null)
            orderTrackList.add(packed);
        if (shipped != null)
            orderTrackList.add(shipped);
        if (outForDelivery != null)
            orderTrackList.add(outForDelivery);
        StatusHistory arriving = new StatusHistory();
        arriving.setStatus("Arriving");
        arriving.setUpdateDate(deliveryDate);
        orderTrackList.add(arriving);
        return orderTrackList;
    }

    /**
     * Returns false when the application reports no remote config object; otherwise it returns the
     * result of the config call made with the "orderTrackEnable" key. setTrackLayout checks this
     * on every bind.
     */
    public static boolean isOrderTrackEnable() {
        if (AJIOApplication.getContext().getFirebaseRemoteConfig() != null)
            return AJIOApplication.getContext().getFirebaseRemoteConfig().d("orderTrackEnable");
        else
            return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from 0 to size-1 map to data rows. Position size, the extra slot added by
        // getItemCount, is the footer.
        if (position < orderItems.size()) {
            return orderItems.get(position).getViewType();
        } else {
            return FOOTER_VIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // View types 1, 4 and 3 select the title, divider and payment layouts, FOOTER_VIEW selects
        // the load-more layout, and every other value falls through to a product row.
        switch (viewType) {
            // title row
            case 1:
                holder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_title, parent, false));
                break;
            // divider row
            case 4:
                holder = new DividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_divider, parent, false));
                break;
            // payment row
            case 3:
                holder = new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_payment, parent, false));
                break;
            case FOOTER_VIEW:
                holder = new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false));
                break;
            default:
                holder = new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_product,
                        parent, false));
                break;
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position so each case can cast the holder to the class that
        // onCreateViewHolder built for that same type.
        int holderType = getItemViewType(position);

        switch (holderType) {

            // Binding the footer is the paging trigger: the spinner shows and loadmore is
            // requested while hasLoadMore is true; otherwise the spinner is hidden.
            case FOOTER_VIEW:
                if (mLoadMoreListener != null && mLoadMoreListener.hasLoadMore()) {
                    ((LoadMoreViewHolder) holder).progressbarLayout.setVisibility(View.VISIBLE);
                    mLoadMoreListener.loadmore();
                } else {
                    ((LoadMoreViewHolder) holder).progressbarLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Every data row, whatever its type, passes through pushGtmEvent before its own
                // binding.
                pushGtmEvent(position);
                setTitleData((TitleViewHolder)holder,position);
                break;
            case 4:
                pushGtmEvent(position);
                break;
            case 3:
                pushGtmEvent(position);
                setPaymentData((PaymentViewHolder) holder, position);
                break;
            default:
                pushGtmEvent(position);
                setProductData(holder, position);
                break;
        }

    }

    /**
     * Sends an analytics event each time the user scrolls past another five items. The code treats
     * odd positions as item rows, counting item n at position 2n-1. For example, position 9 gives
     * (9+1)/2 = 5, a multiple of 5, so "5 items" is pushed. Position 19 gives 10. The eventPushed
     * flag on the item stops a rebind of the same row from sending the event again.
     */
    private void pushGtmEvent(int pos){
        if(pos != 0 && pos % 2 != 0) {
            int productCount = (pos+1)/2;
            if(productCount % 5 == 0) {
                OrderItemLine item = orderItems.get(pos);
                if(!item.isEventPushed()) {
                    item.setEventPushed(true);
                    GTMUtil.pushScreenInteractionEvent("Order List ", productCount + " items", "Order List");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no footer appears either. Otherwise the footer adds one
        // to the count.
        if (orderItems != null) {
            return orderItems.size() + 1;
        } else  {
            return 0;
        }
    }

    void setOnListItemClickListener(OnItemClickListener<OrderItemLine> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The cast requires the image's parent to be a RelativeLayout; other layout params would throw
     * ClassCastException.
     */
    private void setImageLayoutParams(View parentView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
        layoutParams.height = mImageHeight;
        layoutParams.width = mImageWidth;
        parentView.setLayoutParams(layoutParams);
    }

    /**
     * Binds a payment row: up to five product thumbnails, a "more" count, status, order number and
     * a two-font total. All five image views are hidden first because the holder may be recycled
     * from a row that showed more images.
     */
    private void setPaymentData(PaymentViewHolder holder, int position) {
        for (int i = 0; i < holder.imageViewArray.length; i++) {
            holder.imageViewArray[i].setVisibility(View.GONE);
        }
        OrderItemLine order = orderItems.get(position);

        if (order.getImageUrlList() != null) {
            int count = order.getImageUrlList().size();
            // For example, 8 URLs show the first five images and a "more" text built with 8 - 5 =
            // 3.
            if (count > 5) {
                holder.moreTv.setVisibility(View.VISIBLE);
                holder.moreTv.setText(UiUtils.getString(R.string.more_text, (count - 5)));
            } else {
                holder.moreTv.setVisibility(View.GONE);
            }

            // Caps the count at five to match the fixed size of imageViewArray; a larger index
            // would overflow the array.
            count = count > 5 ? 5 : count;
            for (int i = 0; i < count; i++) {
                holder.imageViewArray[i].setVisibility(View.VISIBLE);
                // An empty URL shows the placeholder drawable instead of calling Glide.
                if (!TextUtils.isEmpty(order.getImageUrlList().get(i))) {
                    GlideAssist.getInstance().loadSrcImage(mContext, order.getImageUrlList().get(i), holder.imageViewArray[i]);
                } else {
                    holder.imageViewArray[i].setImageResource(R.drawable.item_dummy_noimg);
                }
            }

        } else {
            holder.moreTv.setVisibility(View.GONE);
        }


        String status = UiUtils.getOrderListStatus(order.getStatus());
        holder.statusTv.setText(status);
        holder.infoTv.setText(UiUtils.getString(R.string.order_no_could_not_be_confirmed, order.getOrderId()));
        String subStr1 = UiUtils.getString(R.string.order_total);
        // Prefixes the amount with the rupee sign. The two spans then split the text at the label
        // length, styling [0, label length) in the regular face and the rest in the bold face.
        String subStr2 = "\u20b9" + order.getTotalAmount();
        String formattedString = subStr1 + subStr2;

        SpannableStringBuilder builder = new SpannableStringBuilder(formattedString);
        builder.setSpan(new AjioCustomTypefaceSpan("", mSspSemiRegular), 0, subStr1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AjioCustomTypefaceSpan("", mSspSemiBold), subStr1.length(), formattedString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.orderTotalTv.setText(builder);
        // A new listener captures this row's order, so a recycled holder never reports the order
        // it showed before.
        holder.clickLayout.setOnClickListener(new OrderClickListener(order));
    }

    private void setTitleData(TitleViewHolder holder, int position) {
        OrderItemLine order = orderItems.get(position);
        holder.titleTv.setText(UiUtils.getString(R.string.order_id_format, order.getOrderId()));

    }

    /**
     * Binds a product row. The track panel is first collapsed to height 0 and the arrow reset to 0
     * degrees, because a recycled holder may still be expanded from another row. Each helper then
     * owns its own views and can be reordered freely, except that setProductHeader alone decides
     * the refund views' visibility.
     */
    public void setProductData(final RecyclerView.ViewHolder productholder, int position) {
        ProductViewHolder holder = (ProductViewHolder) productholder;
        final OrderItemLine order = orderItems.get(position);
        holder.clickLayout.setOnClickListener(new OrderClickListener(order));
        if (!TextUtils.isEmpty(order.getImageUrl())) {
            GlideAssist.getInstance().loadSrcImage(mContext, order.getImageUrl(), holder.productImv);
        } else {
            holder.productImv.setImageResource(R.drawable.item_dummy_noimg);
        }

        holder.trackLayout.setTag(productholder);
        setTrackLayoutHeight(holder, 0);
        holder.trackArrowImv.setRotation(0f);
        setExchangeTv(holder, order);
        setProductStatus(holder, order);
        setProductHeader(holder, order);
        setTrackLayout(holder, order);
        setStatusDescription(holder, order);
        setOrderStatus(holder, order);
    }

    /**
     * Shows the payment mode under the product only for the listed in-progress, cancelled or
     * attempted statuses, and hides it for any other status. An empty status returns without
     * changing the view.
     */
    private void setOrderStatus(ProductViewHolder holder, OrderItemLine order) {
        if (TextUtils.isEmpty(order.getStatus())) {
            return;
        }
        switch (order.getStatus().toUpperCase()) {

            case "CONFIRMED":
            case "PACKED":
            case "OUT FOR DELIVERY":
            case "CANCELLED":
            case "SHIPPED":
            case "DELIVERY ATTEMPTED":
            case "CREATED":
                if (TextUtils.isEmpty(order.getPaymentMode())) {
                    holder.productSubInfoTv.setVisibility(View.GONE);
                } else {
                    holder.productSubInfoTv.setVisibility(View.VISIBLE);
                    holder.productSubInfoTv.setText(order.getPaymentMode());
                }
                break;
            default:
                holder.productSubInfoTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Decides whether a product row can be tracked and prepares its touch listener. Empty status
     * or the remote flag being off hides the panel. The first switch picks which step is active.
     * The second switch picks the date for the Arriving step: the EDD upper range when packed, the
     * promised date once shipped or later. Any other status hides the panel and removes the
     * listener.
     */
    private void setTrackLayout(final ProductViewHolder holder, final OrderItemLine order) {
        if (TextUtils.isEmpty(order.getStatus()) || !isOrderTrackEnable()) {
            holder.trackLayout.setVisibility(View.GONE);
            return;
        }
        int activePosition = 0;
        switch (order.getStatus().toUpperCase()) {
            case "CONFIRMED":
            case "CREATED":
            // Default shares the CONFIRMED case, so any unlisted status starts at step 0.
            default:
                activePosition = 0;
                break;
            case "PACKED":
                activePosition = 1;
                break;
            case "SHIPPED":
                activePosition = 2;
                break;
            case "DELIVERY ATTEMPTED":
            case "OUT FOR DELIVERY":
                activePosition = 3;
                break;
        }

        ArrayList<StatusHistory> statusHistoryList = null;

        switch (order.getStatus().toUpperCase()) {
            case "PACKED":
                statusHistoryList = getTrackHistoryList(order.getStatusHistory(), order.getEddUpperRange());
                break;
            case "SHIPPED":
            case "OUT FOR DELIVERY":
            case "DELIVERY ATTEMPTED":
                statusHistoryList = getTrackHistoryList(order.getStatusHistory(), order.getPromisedDeliveryDate());
                break;
            default:
                // Clears a listener left on the recycled view by a previous trackable row.
                holder.trackLayout.setOnTouchListener(null);
                holder.trackLayout.setVisibility(View.GONE);
                break;
        }
        if (statusHistoryList != null) {
            if (statusHistoryList.size() > 0) {
                // Keeps the active step off the synthetic Arriving entry, which is always last.
                // For example, SHIPPED gives 2; with history [CONFIRMED, SHIPPED] the list is
                // [CONFIRMED, SHIPPED, Arriving], size 3, so 2 == 2 and the step becomes 1,
                // pointing at SHIPPED.
                if (activePosition == statusHistoryList.size() - 1) {
                    activePosition = activePosition - 1;
                }
                holder.trackLayout.setVisibility(View.VISIBLE);
                holder.trackLayout.setOnTouchListener(new TrackOrderTouchListener(holder, statusHistoryList, activePosition, order.getStatus()));
            } else {
                holder.trackLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the short status description when present and hides the view otherwise, so recycled
     * text never lingers.
     */
    private void setStatusDescription(ProductViewHolder holder, OrderItemLine order) {
        if (!TextUtils.isEmpty(order.getStatusDescription())) {
            holder.productInfoTv.setVisibility(View.VISIBLE);
            holder.productInfoTv.setText(order.getStatusDescription());
        } else {
            holder.productInfoTv.setVisibility(View.GONE);
        }
    }

    /**
     * The header section holds the long status description, an hourglass icon when that text
     * contains "delayed" (case-sensitive), and the refund amount. The refund views are only
     * updated while the header is shown; they stay inside the hidden header otherwise.
     */
    private void setProductHeader(ProductViewHolder holder, OrderItemLine order) {
        String headerText = order.getStatusLongDescription() == null ? "" : order.getStatusLongDescription();
        if (TextUtils.isEmpty(headerText)) {
            holder.headerLayout.setVisibility(View.GONE);
        } else {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerInfoTv.setVisibility(View.VISIBLE);
            if(headerText.contains("delayed"))
                holder.hourGlassImv.setVisibility(View.VISIBLE);
            else
                holder.hourGlassImv.setVisibility(View.GONE);
            holder.headerInfoTv.setText(headerText);
            // A refund total of zero or less hides both the label and the amount; a positive total
            // is shown with the rupee symbol prefix.
            if (order.getRefundTotal() > 0) {
                holder.refundAmountTv.setVisibility(View.VISIBLE);
                holder.refundLbl.setVisibility(View.VISIBLE);
                holder.refundAmountTv.setText(UiUtils.getString(R.string.rs_symbol) + UiUtils.getFormattedString(order.getRefundTotal()));
            } else {
                holder.refundAmountTv.setVisibility(View.GONE);
                holder.refundLbl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Disables the status text for cancelled, unsuccessful and refused deliveries, and enables it
     * for all other statuses, including empty ones. The displayed text comes from displayStatus,
     * mapped through UiUtils.getOrderListStatus, and the view is hidden when displayStatus is
     * empty.
     */
    private void setProductStatus(ProductViewHolder holder, OrderItemLine order) {
        switch (TextUtils.isEmpty(order.getStatus()) ? "" : order.getStatus().toUpperCase()) {
            case "CANCELLED":
            case "DELIVERY UNSUCCESSFUL":
            case "DELIVERY REFUSED":
                holder.productStatusTv.setEnabled(false);
                break;
            default:
                holder.productStatusTv.setEnabled(true);
                break;
        }

        if (!TextUtils.isEmpty(order.getDisplayStatus())) {
            holder.productStatusTv.setVisibility(View.VISIBLE);
            String orderListStatus = UiUtils.getOrderListStatus(order.getDisplayStatus());
            holder.productStatusTv.setText(orderListStatus);
        } else {
            holder.productStatusTv.setVisibility(View.GONE);
        }
    }

    /**
     * Order ids beginning with "EX" get the exchange label; all others hide it.
     */
    private void setExchangeTv(ProductViewHolder holder, OrderItemLine order) {
        if (!TextUtils.isEmpty(order.getOrderId()) && order.getOrderId().startsWith("EX")) {
            holder.exchangeTv.setVisibility(View.VISIBLE);
            holder.exchangeTv.setText(UiUtils.getString(R.string.exchange_order));
        } else {
            holder.exchangeTv.setVisibility(View.GONE);
        }
    }

    private void setDeliveryUnsuccessfulStateUi(ProductViewHolder holder, OrderItemLine order) {
        holder.refundAmountTv.setVisibility(View.GONE);
        holder.refundLbl.setVisibility(View.GONE);
        holder.productInfoTv.setVisibility(View.VISIBLE);
        holder.productInfoTv.setText("Pending");
        holder.productSubInfoTv.setVisibility(View.VISIBLE);
        holder.productSubInfoTv.setText(UiUtils.getString(R.string.deliver_unsuccessful_info));
    }

    private void setDeliveredRefusedStateUi(ProductViewHolder holder, OrderItemLine order) {
        holder.headerLayout.setVisibility(View.VISIBLE);
        holder.productInfoTv.setVisibility(View.INVISIBLE);
        holder.productSubInfoTv.setVisibility(View.INVISIBLE);
        holder.productSubInfoTv.setVisibility(View.GONE);
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;

        private TitleViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.row_order_title_tv);
        }
    }


    class PaymentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fixed at five slots, the same cap setPaymentData applies to the image URL count.
         */
        private ImageView[] imageViewArray = new ImageView[5];
        private TextView statusTv;
        private TextView infoTv;
        private TextView orderTotalTv;
        private TextView moreTv;
        private View clickLayout;

        private PaymentViewHolder(View itemView) {
            super(itemView);
            clickLayout = itemView.findViewById(R.id.row_order_payment_layout_click);
            statusTv = (TextView) itemView.findViewById(R.id.row_order_payment_tv_status);
            infoTv = (TextView) itemView.findViewById(R.id.row_order_payment_tv_info);
            orderTotalTv = (TextView) itemView.findViewById(R.id.row_order_payment_tv_orderTotal);
            moreTv = (TextView) itemView.findViewById(R.id.row_order_payment_tv_more);
            imageViewArray[0] = (ImageView) itemView.findViewById(R.id.row_order_payment_imv_one);
            imageViewArray[1] = (ImageView) itemView.findViewById(R.id.row_order_payment_imv_two);
            imageViewArray[2] = (ImageView) itemView.findViewById(R.id.row_order_payment_imv_three);
            imageViewArray[3] = (ImageView) itemView.findViewById(R.id.row_order_payment_imv_four);
            imageViewArray[4] = (ImageView) itemView.findViewById(R.id.row_order_payment_imv_five);
            // Sizing is applied once per holder at creation, since every thumbnail uses the same
            // width and height.
            for (ImageView imageView : imageViewArray) {
                setImageLayoutParams(imageView);
            }
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView hourGlassImv;
        private ImageView productImv;
        private TextView refundLbl;
        private TextView refundAmountTv;
        private TextView productStatusTv;
        private TextView productInfoTv;
        private TextView productSubInfoTv;
        private TextView headerInfoTv;
        private View headerLayout;
        private View trackLayout;
        private View clickLayout;
        private ImageView trackArrowImv;
        private TextView exchangeTv;
        private TrackOrderLayout trackOrderLayout;

        private ProductViewHolder(View itemView) {
            super(itemView);
            exchangeTv = (TextView) itemView.findViewById(R.id.row_order_product_tv_exchange);
            clickLayout = itemView.findViewById(R.id.row_order_layout_click);
            headerLayout = itemView.findViewById(R.id.row_order_product_layout_header);
            refundLbl = (TextView) itemView.findViewById(R.id.row_order_product_lbl_refund);
            refundAmountTv = (TextView) itemView.findViewById(R.id.row_order_product_tv_refund_amount);
            headerInfoTv = (TextView) itemView.findViewById(R.id.row_order_product_tv_headerinfo);
            productImv = (ImageView) itemView.findViewById(R.id.row_order_product_imv_product);
            productStatusTv = (TextView) itemView.findViewById(R.id.row_order_product_tv_status);
            productInfoTv = (TextView) itemView.findViewById(R.id.row_order_product_tv_info);
            productSubInfoTv = (TextView) itemView.findViewById(R.id.row_order_product_tv_subinfo);
            hourGlassImv =(ImageView)itemView.findViewById(R.id.row_order_product_imv_hourglass);
            trackLayout = itemView.findViewById(R.id.row_order_product_layout_track);
            trackArrowImv = (ImageView) itemView.findViewById(R.id.row_order_product_imv_track);
            trackOrderLayout = (TrackOrderLayout) itemView.findViewById(R.id.track_order_layout);

        }
    }

    /**
     * Divider rows carry no data; binding only sends the analytics event.
     */
    class DividerViewHolder extends RecyclerView.ViewHolder {

        private DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressbarLayout;

        private LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressbarLayout = (ProgressBar) itemView.findViewById(R.id.loadMore);
        }
    }

    /**
     * Writes the height into the existing layout params and requests a new layout. A height of 0
     * also calls hideAllView on the TrackOrderLayout, which happens on every collapse and every
     * product bind.
     */
    private void setTrackLayoutHeight(ProductViewHolder productViewHolder, int height) {
        LinearLayout.LayoutParams params;
        params = (LinearLayout.LayoutParams) productViewHolder.trackOrderLayout.getLayoutParams();
        params.height = height;
        if (height == 0) {
            productViewHolder.trackOrderLayout.hideAllView();

        }
        productViewHolder.trackOrderLayout.requestLayout();
    }

    /**
     * Toggles the arrow between 0 and 180 degrees over ANIMATION_TIME ms. Any start rotation other
     * than exactly 180, including a mid-animation value, animates toward 180.
     */
    private void startTrackAnimation(final ProductViewHolder productViewHolder) {
        float endValue;

        final float startRotation = productViewHolder.trackArrowImv.getRotation();
        if (startRotation == 180f) {
            endValue = 0f;
        } else {
            endValue = 180f;
        }

        mAnimationOne = ObjectAnimator.ofFloat(productViewHolder.trackArrowImv, "rotation", startRotation, endValue);
        mAnimationOne.setDuration(ANIMATION_TIME);
        // With auto-cancel, starting another ObjectAnimator on the same arrow and property cancels
        // this one, so two overlapping toggles do not fight.
        mAnimationOne.setAutoCancel(true);
        mAnimationOne.setInterpolator(new LinearInterpolator());
        mAnimationOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rotation = (float) animation.getAnimatedValue("rotation");

                // The panel height follows the rotation linearly. For example, with a 300 px track
                // height, a rotation of 90 gives (int)(300 * 90 / 180) = 150, and a rotation of
                // 180 gives the full 300.
                int height = (int) (mTrackOrderlayoutHeight * rotation / 180f);
                setTrackLayoutHeight(productViewHolder, height);
                // Starts the step progress animation only when an opening run (from 0) reaches
                // exactly 180, not when a row closes.
                if (rotation == 180 && startRotation == 0) {
                    productViewHolder.trackOrderLayout.startProgressAnimation();
                }

            }
        });
        mAnimationOne.start();
    }

    public interface OnItemClickListener<T> {
        void OnItemClick(T orderItem);
    }

    /**
     * Forwards a tap to mOnItemClickListener with the order captured at bind time; it does nothing
     * when no listener is registered.
     */
    class OrderClickListener implements View.OnClickListener {
        OrderItemLine order;

        private OrderClickListener(OrderItemLine order) {
            this.order = order;
        }

        @Override
        public void onClick(View view) {

            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClick(order);
            }
        }
    }

    /**
     * Handles taps on a product row's track area, toggling its panel. Only ACTION_UP does work;
     * other actions return false. The listener holds the history list and active step computed at
     * bind time, and shares mProductViewHolder and mTrackViewHolderPosition with every other row's
     * listener, so only one panel stays open.
     */
    class TrackOrderTouchListener implements View.OnTouchListener {

        ProductViewHolder productViewHolder;
        ArrayList<StatusHistory> statusHistoryList;
        int activePosition;
        String orderStatus;

        private TrackOrderTouchListener(ProductViewHolder holder, ArrayList<StatusHistory> statusHistoryList, int activePosition, String orderStatus) {
            this.statusHistoryList = statusHistoryList;
            productViewHolder = holder;
            this.activePosition = activePosition;
            this.orderStatus = orderStatus;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    float rotation = productViewHolder.trackArrowImv.getRotation();
                    // A tap during an animation, when the arrow is between 0 and 180, is consumed
                    // and ignored, so the open or close run completes undisturbed.
                    if (rotation != 0 && rotation != 180) {
                        return true;
                    }
                    if (!TextUtils.isEmpty(orderStatus)) {
                        GTMUtil.pushButtonTapEvent("Order List", "Track Item, status -" + orderStatus, "Order List");
                    }

                    // Gives the panel its data before any animation starts, so the progress
                    // animation that begins at 180 degrees works on this row's steps.
                    productViewHolder.trackOrderLayout.setActivePosition(activePosition);
                    productViewHolder.trackOrderLayout.setStatusHistoryList(statusHistoryList);
                    // A remembered holder whose arrow is back at 0 is already closed, so it is
                    // forgotten.
                    if (mProductViewHolder != null && mProductViewHolder.trackArrowImv.getRotation() == 0f)
                        mProductViewHolder = null;
                    if (mProductViewHolder != null) {
                        // A remembered holder still showing the position it had when opened is
                        // collapsed by toggling it. If its position changed, the holder was
                        // recycled for another row, so it is just forgotten.
                        if (mTrackViewHolderPosition == mProductViewHolder.getLayoutPosition()) {
                            startTrackAnimation(mProductViewHolder);
                            mTrackViewHolderPosition = -1;
                        } else {
                            mProductViewHolder = null;
                        }
                    }

                    startTrackAnimation(productViewHolder);
                    // A rotation of 0 right after starting means this tap opens the row. The
                    // holder and its adapter position are remembered so the next tap elsewhere can
                    // collapse it.
                    if (productViewHolder.trackArrowImv.getRotation() == 0f) {
                        mProductViewHolder = productViewHolder;
                        mTrackViewHolderPosition = productViewHolder.getAdapterPosition();
                    }


                    return true;
            }
            return false;
        }
    }
}

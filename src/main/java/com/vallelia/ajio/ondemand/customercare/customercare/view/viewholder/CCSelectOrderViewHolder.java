/*
 * Binds one past order as a selectable row. setData shows the delivery status or order date, the
 * order code with its item count, up to three product thumbnails and the order status, and dims
 * orders whose code starts with EX. It also tags the row with its adapter position. onClick reads
 * that position back and sends it to the shared OnCCClickListener with action code 5.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class CCSelectOrderViewHolder extends BaseCCViewHolder implements View.OnClickListener {

    private TextView mStatusTv;
    private TextView mOrderIdTv;
    private TextView mDeliveryTv;
    /**
     * Holds the three thumbnail views in display order, and its size also sets how many image URLs
     * are requested.
     */
    private ArrayList<ImageView> mImageViewList = new ArrayList<>();
    private View mRow;

    public CCSelectOrderViewHolder(View itemView, OnCCClickListener onCCClickListener) {
        super(itemView, onCCClickListener);

        mRow = itemView.findViewById(R.id.row_cc_selectorder);
        mStatusTv = (TextView) itemView.findViewById(R.id.row_cc_selectorder_tv_status);
        mOrderIdTv = (TextView) itemView.findViewById(R.id.row_cc_selectorder_tv_orderId);
        mImageViewList.add((ImageView) itemView.findViewById(R.id.row_cc_selectorder_imv_one));
        mImageViewList.add((ImageView) itemView.findViewById(R.id.row_cc_selectorder_imv_two));
        mImageViewList.add((ImageView) itemView.findViewById(R.id.row_cc_selectorder_imv_three));

        mDeliveryTv = (TextView) itemView.findViewById(R.id.row_cc_selectorder_tv_delivery);

        mRow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (mOnCCClickListener == null) {
            return;
        }

        // The Integer check skips taps on a row that has never been bound to a CartOrder, whose
        // tag is still null.
        if (v.getId() == R.id.row_cc_selectorder && v.getTag() instanceof Integer) {

            int pos = ((Integer) v.getTag());
            mOnCCClickListener.onViewItemClick(pos, 5);
        }
    }

    @Override
    public void setData(Object data, int position) {

        // Every thumbnail is hidden first, so a recycled row, or data that is not a CartOrder,
        // shows no stale images.
        for (int i = 0; i < mImageViewList.size(); i++) {
            mImageViewList.get(i).setVisibility(View.INVISIBLE);
        }

        if (data instanceof CartOrder) {

            CartOrder cartOrder = (CartOrder) data;
            boolean isEX = false;
            // Codes starting with EX draw the delivery text, order id and thumbnails at 0.3
            // opacity. Other orders are reset to full opacity so a recycled row is never left
            // dimmed.
            if (!TextUtils.isEmpty(cartOrder.getCode()) && cartOrder.getCode().startsWith("EX")) {
                isEX = true;
            }
            mRow.setTag(position);

            if (isEX) {
                mDeliveryTv.setAlpha(0.3f);
                mOrderIdTv.setAlpha(0.3f);
            } else {
                mDeliveryTv.setAlpha(1.0f);
                mOrderIdTv.setAlpha(1.0f);
            }

            // With no display status, the line falls back to the order's creation date, and an
            // empty creation date passes null to the date formatter.
            if (TextUtils.isEmpty(cartOrder.getStatusDisplay())) {
                Date date = TextUtils.isEmpty(cartOrder.getOrderCreatedDate()) ? null : Utility.getDateForString(cartOrder.getOrderCreatedDate());
                String dateStr = Utility.getCurrentDateInSpecificFormat(date);
                mDeliveryTv.setText(UiUtils.getString(R.string.date_of_order_format, dateStr));
            } else {
                mDeliveryTv.setText(cartOrder.getStatusDisplay());
            }

            ArrayList<String> imageUrls = new ArrayList<>(Arrays.asList(Utility.getCartProductImageUrlArray(cartOrder, mImageViewList.size())));
            // URLs are matched to thumbnails by index, and an empty URL leaves that slot
            // invisible.
            for (int i = 0; i < imageUrls.size(); i++) {
                String url = imageUrls.get(i);
                if (!TextUtils.isEmpty(url)) {
                    mImageViewList.get(i).setVisibility(View.VISIBLE);
                    if (isEX) {
                        mImageViewList.get(i).setAlpha(0.3f);
                    } else {
                        mImageViewList.get(i).setAlpha(1.0f);
                    }
                    loadImage(url, mImageViewList.get(i));
                } else {
                    mImageViewList.get(i).setVisibility(View.INVISIBLE);
                }
            }

            int quantity = Utility.getCartTotalQuantity(cartOrder);
            // A total quantity above 1 picks the plural string, while 1 and 0 both pick the
            // singular one.
            if (quantity > 1) {
                mOrderIdTv.setText(UiUtils.getString(R.string.order_id_and_items, cartOrder.getCode(), quantity));
            } else {
                mOrderIdTv.setText(UiUtils.getString(R.string.order_id_and_item, cartOrder.getCode(), quantity));
            }

            setOrderStatus(cartOrder.getOrderStatus(), mStatusTv);
        }
    }
}

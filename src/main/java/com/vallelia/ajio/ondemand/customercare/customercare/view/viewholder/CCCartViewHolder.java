/*
 * Binds one cart order to a row of three product image slots, an order id with item count, a date
 * or status line, and a status label. Each bind first hides every slot and then shows only those
 * with a URL, because holders are reused. Orders whose code starts with "EX" are drawn dimmed. The
 * adapter position stored as the row's tag is what a tap reports to the listener.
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

public class CCCartViewHolder extends BaseCCViewHolder implements View.OnClickListener {

    private View mRow;
    private TextView mOrderIdTv;
    private TextView mStatusTv;
    private TextView mDeliveryTv;
    private TextView mMoreImageLbl;
    /**
     * Fixed order of the three slots. Index j here matches index j in the URL array built in
     * setData.
     */
    private ArrayList<ImageView> mImageViewList = new ArrayList<>();

    public CCCartViewHolder(View itemView, OnCCClickListener onCCClickListener) {

        super(itemView, onCCClickListener);

        mRow = itemView.findViewById(R.id.row_cc_product);

        mImageViewList.add((ImageView) itemView.findViewById(R.id.row_cc_product_imv_one));
        mImageViewList.add((ImageView) itemView.findViewById(R.id.row_cc_product_imv_two));
        mImageViewList.add((ImageView) itemView.findViewById(R.id.row_cc_product_imv_three));

        mMoreImageLbl = (TextView) itemView.findViewById(R.id.row_cc_product_lbl_more);

        mDeliveryTv = (TextView) itemView.findViewById(R.id.row_cc_product_tv_delivery);

        mOrderIdTv = (TextView) itemView.findViewById(R.id.row_cc_product_tv_orderId);

        mStatusTv = (TextView) itemView.findViewById(R.id.row_cc_product_tv_status);

        mRow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        if (mOnCCClickListener == null)
            return;

        // The tag is the adapter position set in setData, and it is passed with the constant 5.
        if (view.getId() == R.id.row_cc_product) {
            Object tag = view.getTag();
            mOnCCClickListener.onViewItemClick(tag, 5);
        }
    }

    public void setData(Object object, int position) {

        // Resets all slots so that images from the order this holder showed before do not remain.
        for (int j = 0; j < mImageViewList.size(); j++)
            mImageViewList.get(j).setVisibility(View.INVISIBLE);

        CartOrder cartOrder = null;
        // Any other object, or an order with null entries, leaves every text view with its
        // previous content, and only the image slots are reset.
        if (object instanceof CartOrder) {
            cartOrder = (CartOrder) object;
        }


        int orderQty;
        if (cartOrder != null && cartOrder.getEntries() != null) {

            // Three slots fit three entries, so the label appears from the fourth entry on. For
            // example, 4 entries makes it visible and 3 hides it.
            if (cartOrder.getEntries().size() > 3) {
                mMoreImageLbl.setVisibility(View.VISIBLE);
            } else
                mMoreImageLbl.setVisibility(View.GONE);

            boolean isExchange = false;
            // For example, the code "EX1024" dims the texts and images to alpha 0.3, and any other
            // code restores full opacity.
            if (!TextUtils.isEmpty(cartOrder.getCode()) && cartOrder.getCode().startsWith("EX"))
                isExchange = true;

            mRow.setTag(position);


            if (isExchange) {
                mDeliveryTv.setAlpha(0.3f);
                mMoreImageLbl.setAlpha(0.3f);
                mOrderIdTv.setAlpha(0.3f);
            } else {
                mOrderIdTv.setAlpha(1f);
                mMoreImageLbl.setAlpha(1f);
                mDeliveryTv.setAlpha(1F);
            }
            // With no display text, the line shows the order date instead. An empty date string
            // passes null to the formatter.
            if (TextUtils.isEmpty(cartOrder.getStatusDisplay())) {

                Date orderCreationDate = null;
                if (!TextUtils.isEmpty(cartOrder.getOrderCreatedDate())) {
                    orderCreationDate = Utility.getDateForString(cartOrder.getOrderCreatedDate());
                }


                mDeliveryTv.setText(UiUtils.getString(R.string.date_of_order_format, new Object[]{Utility.getCurrentDateInSpecificFormat(orderCreationDate)}));

            } else
                mDeliveryTv.setText(cartOrder.getStatusDisplay());

            // Requests at most as many URLs as there are slots. The loop indexes mImageViewList by
            // j, so the array must not be longer than three.
            ArrayList<String> urlList = new ArrayList<>(Arrays.asList(Utility.getCartProductImageUrlArray(cartOrder, mImageViewList.size())));
            for (int j = 0; j < urlList.size(); j++) {
                String url = urlList.get(j);
                if (!TextUtils.isEmpty(url)) {

                    mImageViewList.get(j).setVisibility(View.VISIBLE);
                    if (isExchange)
                        mImageViewList.get(j).setAlpha(0.3f);
                    else
                        mImageViewList.get(j).setAlpha(1f);
                    loadImage(url, mImageViewList.get(j));
                } else
                    mImageViewList.get(j).setVisibility(View.INVISIBLE);
            }

            orderQty = Utility.getCartTotalQuantity(cartOrder);

            // A quantity of 2 or more picks the plural string. 1 or 0 picks the singular one.
            if (orderQty > 1) {
                mOrderIdTv.setText(UiUtils.getString(R.string.order_id_and_items, cartOrder.getCode(), orderQty));
            } else
                mOrderIdTv.setText(UiUtils.getString(R.string.order_id_and_item, cartOrder.getCode(), orderQty));


            setOrderStatus(cartOrder.getOrderStatus(), mStatusTv);

        }
    }

}

/*
 * Renders the cart's coupon row in one of two states that setData picks from a Cart: an applied
 * state showing the first voucher code, a close icon and sometimes the saved amount, or an apply
 * state with a chevron. setData records the state in mIsCouponApplied, and onClick passes that
 * flag to the listener inherited from BaseCartView, so setData must run before a click reports the
 * right state.
 */
package com.vallelia.ajio.view.cart.cartlist.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

public class CartCouponView extends BaseCartView implements View.OnClickListener {

    private TextView couponTv;
    private ImageView rightImv;
    private View rowCoupon;
    private View couponSavingLayout;
    private TextView couponAmount;

    /**
     * Mirrors the branch setData last took; false until the first Cart is bound.
     */
    private boolean mIsCouponApplied = false;

    public CartCouponView(Context context) {
        super(context);

        initLayout(context);
    }

    public CartCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    public CartCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context);
    }

    @Override
    public void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_coupon, this, true);

        rowCoupon = view.findViewById(R.id.row_cart_coupon_container);
        couponTv = (TextView) view.findViewById(R.id.row_cart_coupon_tv_coupon);
        rightImv = (ImageView) view.findViewById(R.id.row_cart_coupon_imv_right_image);
        couponSavingLayout = view.findViewById(R.id.row_cart_coupon_layout_saving);
        couponAmount = (TextView) view.findViewById(R.id.row_cart_product_tv_saving_amount);
        // Only the icon is wired here; setData adds or removes the row container's listener
        // depending on the state.
        rightImv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Both ids lead to one callback; the listener gets the current applied flag instead of
            // separate apply and remove events.
            case R.id.row_cart_coupon_container:
            case R.id.row_cart_coupon_imv_right_image:
                if (mOnCartClickListener != null) {
                    mOnCartClickListener.onClickCoupon(mIsCouponApplied);
                }
                break;
        }
    }

    @Override
    public void setData(Object data, boolean isTBY, int size) {
        // A null or non-Cart argument leaves every view and the flag as they were.
        Cart cart = data instanceof Cart ? (Cart) data : null;

        if (cart == null) {
            return;
        }

        // Applied needs a non-empty code on the first voucher plus either a positive voucher
        // amount or an applicable free gift; e.g. a code with amount "0" and free gift true still
        // counts as applied, with the saving line hidden below.
        if (cart.getAppliedVouchers() != null && cart.getAppliedVouchers().size() > 0 && !TextUtils.isEmpty(cart
                .getAppliedVouchers().get(0).getVoucherCode()) &&
                (((cart.getVoucherAmount() != null && Float.parseFloat(cart.getVoucherAmount().getValue()) > 0)) || cart.isFreeGiftApplicable())) {
            couponTv.setTextColor(Color.parseColor("#13a03b"));
            couponTv.setText(UiUtils.getString(R.string.coupon_applied) + cart.getAppliedVouchers().get(0).getVoucherCode());
            rightImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_close_new));
            // Clearing the row listener leaves the close icon as the only tap target in this
            // state.
            rowCoupon.setOnClickListener(null);
            // The background reuses the text color's RGB with a 0x1A alpha prefix, giving a faint
            // tint of it.
            rowCoupon.setBackgroundColor(Color.parseColor("#1A13a03b"));
            mIsCouponApplied = true;

            // show amount
            float amount = 0;
            // The amount comes only from the voucher value; the free-gift case adds nothing, so it
            // can stay 0.
            if (cart.getVoucherAmount() != null) {
                amount += Utility.parseFloatValue(cart.getVoucherAmount().getValue());
            }

            if (amount > 0) {
                couponSavingLayout.setVisibility(VISIBLE);
                couponAmount.setTextColor(UiUtils.getColor(R.color.color_b09975));
                couponAmount.setText(UiUtils.getRsSymbolFormattedString(amount));
            } else {
                couponSavingLayout.setVisibility(View.GONE);
            }
        } else {
            // The listener is restored here because the applied branch removed it; without it only
            // the chevron would respond.
            rowCoupon.setOnClickListener(this);
            rowCoupon.setBackgroundColor(Color.parseColor("#ffffff"));
            couponTv.setTextColor(UiUtils.getColor(R.color.color_333333));
            couponTv.setText(UiUtils.getString(R.string.apply_coupon));
            rightImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_chevron_right));
            mIsCouponApplied = false;

            couponSavingLayout.setVisibility(View.GONE);
        }
    }
}

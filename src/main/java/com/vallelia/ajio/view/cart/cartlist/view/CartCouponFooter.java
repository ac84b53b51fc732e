/*
 * Footer row that shows either an applied coupon or a prompt to add one. setData treats a coupon
 * as applied when the first voucher has a non-empty code and either the voucher amount is above
 * zero or a free gift applies. When applied, it shows the code, a close icon and the saving;
 * otherwise it restores the default prompt. Taps from either state reach onClickCoupon with the
 * applied flag. The border follows the resting Y that CouponBehavior supplies through
 * setyPosition.
 */
package com.vallelia.ajio.view.cart.cartlist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartAppliedVoucher;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

public class CartCouponFooter extends BaseCartView implements View.OnClickListener {

    private View rowCoupon;
    private TextView couponLbl;
    private TextView couponTv;
    private ImageView rightImv;
    private View couponSavingLayout;
    private TextView couponAmount;
    /**
     * Prompt text taken from the layout at inflate time, so it can be restored after a coupon is
     * removed.
     */
    private CharSequence couponDefaultText;
    /**
     * Set by setData and read both by onClick and by setBackGround.
     */
    private boolean mIsCouponApplied = false;
    /**
     * -1 until CouponBehavior supplies a value; at that value getY() < -1 is false for any Y of
     * zero or more, so the border is shown.
     */
    private int yPosition = -1;

    public CartCouponFooter(Context context) {
        super(context);
        initLayout(context);
    }

    public CartCouponFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public CartCouponFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    @Override
    public void initLayout(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.row_cart_coupon_footer, this, true);
        rowCoupon = mView.findViewById(R.id.row_cart_coupon);
        couponLbl = (TextView) mView.findViewById(R.id.row_cart_coupon_lbl_coupon);
        couponTv = (TextView) mView.findViewById(R.id.row_cart_coupon_tv_coupon);
        couponDefaultText = couponTv.getText();
        rightImv = (ImageView) mView.findViewById(R.id.row_cart_coupon_imv_right_image);
        couponSavingLayout = mView.findViewById(R.id.row_cart_coupon_layout_saving);
        couponAmount = (TextView) mView.findViewById(R.id.row_cart_product_tv_saving_amount);
        // The icon always routes here, and its visibility decides whether it can be tapped.
        rightImv.setOnClickListener(this);
    }

    @Override
    public void setData(Object object, boolean giftWrap, int position) {
        Cart cart = null;
        if (object instanceof Cart) {
            cart = (Cart) object;
        }
        if (cart == null) {
            return;
        }
        // && binds tighter than ||, and the parentheses group the voucher-amount test with the
        // free-gift test. A voucher worth "0" with a free gift still counts as applied.
        // Float.parseFloat throws on a null or non-numeric amount.
        if (cart.getAppliedVouchers() != null && cart.getAppliedVouchers().size() > 0 && !TextUtils.isEmpty(((CartAppliedVoucher) cart.getAppliedVouchers().get(0)).getVoucherCode())
                && (cart.getVoucherAmount() != null && Float.parseFloat(cart.getVoucherAmount().getValue()) > 0.0f || cart.isFreeGiftApplicable())) {
            couponTv.setText(UiUtils.getString(R.string.coupon_applied) + ((CartAppliedVoucher) cart.getAppliedVouchers().get(0)).getVoucherCode());
            rightImv.setVisibility(View.VISIBLE);
            rightImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_close_new));
            // Only the close icon reacts while a coupon is applied.
            rowCoupon.setOnClickListener(null);
            mIsCouponApplied = true;
            couponLbl.setVisibility(View.GONE);

            float voucherAmount = 0;
            if (cart.getVoucherAmount() != null) {
                String amount = cart.getVoucherAmount().getValue();
                voucherAmount += Utility.parseFloatValue(amount);
            }


            // The saving line appears only for a positive amount, so a free-gift-only coupon hides
            // it.
            if (voucherAmount > 0.0f) {
                couponSavingLayout.setVisibility(View.VISIBLE);
                couponAmount.setText(String.format(UiUtils.getString(R.string.you_save), UiUtils.getRsSymbolFormattedString(voucherAmount)));
            } else {
                couponSavingLayout.setVisibility(View.GONE);
            }
        } else {
            // With no coupon, a tap anywhere on the row asks to apply one.
            rowCoupon.setOnClickListener(this);
            couponTv.setText(couponDefaultText);
            couponLbl.setVisibility(View.VISIBLE);
            rightImv.setVisibility(View.GONE);
            mIsCouponApplied = false;
            couponSavingLayout.setVisibility(View.GONE);
        }
        // Uses the same rule as CouponBehavior, so rebinding keeps the background matching the
        // row's position.
        if (getY() < yPosition) {
            setBackGround(false);
        } else {
            setBackGround(true);
        }
    }

    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both controls send the same callback, and the receiver decides the action from the flag.
        if (id == R.id.row_cart_coupon || id == R.id.row_cart_coupon_imv_right_image) {
            if (mOnCartClickListener != null) {
                mOnCartClickListener.onClickCoupon(mIsCouponApplied);
            }
        }
    }

    /**
     * Picks one of four drawables from border and applied state. The saving text is recolored only
     * when applied, because that is the only state in which it is visible.
     */
    public void setBackGround(boolean isShowBorder) {
        if (isShowBorder) {
            if (mIsCouponApplied) {
                rowCoupon.setBackground(UiUtils.getDrawable(R.drawable.cart_coupon_selected_bg));
                couponAmount.setTextColor(UiUtils.getColor(R.color.color_b09975));
            } else {
                rowCoupon.setBackground(UiUtils.getDrawable(R.drawable.cart_coupon_unselected_bg));
            }
        } else {
            if (mIsCouponApplied) {
                rowCoupon.setBackground(UiUtils.getDrawable(R.drawable.cart_coupon_selected_plain_bg));
                couponAmount.setTextColor(UiUtils.getColor(R.color.color_b09975));
            } else {
                rowCoupon.setBackground(UiUtils.getDrawable(R.drawable.cart_coupon_unselected_plain_bg));
            }
        }
    }
}

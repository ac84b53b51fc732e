/*
 * Shows a cart's price breakdown in a bottom sheet. A caller builds the sheet with newInstance,
 * which stores the Cart as the serializable argument "cart". onCreateView picks one of two layouts
 * by the Luxe flag. onViewCreated calls initView, which binds the row containers and text views
 * and then passes the stored cart to configureOrder. configureOrder sets each amount row and hides
 * the saving, promo, coupon, gift wrap and GST rows when their amount is not positive. Delivery
 * shows the "free" string when its cost is zero or missing.
 */
package com.vallelia.ajio.cart.shipping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.utility.LuxeUtil;
import com.vallelia.ajio.utility.PriceFormattingUtils;

import java.util.List;

import unnamed.StringHelper;
import unnamed.BaseBottomSheetFragment;

public class OrderSummaryBsFragment extends BaseBottomSheetFragment {

    /**
     * Row containers whose visibility configureOrder toggles by amount; they and the text views
     * below stay null until initView binds them, so configureOrder must not run before that.
     */
    public View rowGst, rowPromo, rowSaving, rowCoupon, rowGiftWrap, rowActualAmtpaid;
    public TextView bagTotalTv, promoTv, savingTv, couponTv, gstTv, giftWrapTv, deliveryTv, totalTv;

    public OrderSummaryBsFragment() {
    }

    private void initView(View view) {

        // Dismissing with state loss allowed lets the close tap still work after the host's state
        // has been saved.
        view.findViewById(R.id.order_summary_imv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        rowGst = view.findViewById(R.id.row_cart_summary_layout_gst);
        rowPromo = view.findViewById(R.id.row_cart_summary_layout_promo_saving);
        rowSaving = view.findViewById(R.id.row_cart_summary_layout_bag_saving);
        rowCoupon = view.findViewById(R.id.row_cart_summary_layout_coupon_saving);
        rowGiftWrap = view.findViewById(R.id.row_cart_summary_layout_giftwrap);
        rowActualAmtpaid = view.findViewById(R.id.row_cart_summary_layout_actual_paid);

        bagTotalTv = view.findViewById(R.id.row_cart_summary_tv_bag_total);
        promoTv = view.findViewById(R.id.row_cart_summary_tv_promo_saving);
        savingTv = view.findViewById(R.id.row_cart_summary_tv_bag_saving);
        couponTv = view.findViewById(R.id.row_cart_summary_tv_coupon_saving);
        gstTv = view.findViewById(R.id.row_cart_summary_tv_gst);
        giftWrapTv = view.findViewById(R.id.row_cart_summary_tv_giftwrap);
        deliveryTv = view.findViewById(R.id.row_cart_summary_tv_delivery);
        totalTv = view.findViewById(R.id.row_cart_summary_tv_total);
        // A sheet made with the bare constructor has no arguments, so its views keep the layout's
        // default text.
        if (getArguments() != null) {

            Cart cart = (Cart) getArguments().getSerializable("cart");
            configureOrder(cart);
        }
    }

    /**
     * Stores the cart under "cart", the key initView reads back after the view is created.
     */
    public static OrderSummaryBsFragment newInstance(Cart cart) {
        OrderSummaryBsFragment orderSummaryBsFragment = new OrderSummaryBsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart", cart);
        orderSummaryBsFragment.setArguments(bundle);
        return orderSummaryBsFragment;
    }

    /**
     * Does nothing for a null cart; otherwise it writes every text view bound in initView.
     */
    public void configureOrder(Cart cart) {

        if (cart != null) {
            float bagTotal = cart.getBagTotal();
            // A zero or negative bag total is shown as a formatted zero.
            if (bagTotal > 0) {
                bagTotalTv.setText(PriceFormattingUtils.getRsSymbolFormattedString(bagTotal));
            } else {
                bagTotalTv.setText(PriceFormattingUtils.getRsSymbolFormattedString(0.0F));
            }

            if (cart.getTotalBagSaving() > 0) {
                // The minus sign is prepended by hand, so a saving of 250 shows as "-" followed by
                // the formatted 250.
                savingTv.setText(StringHelper.newStringBuilder("-").append(PriceFormattingUtils.getRsSymbolFormattedString(cart.getTotalBagSaving())).toString());
                rowSaving.setVisibility(View.VISIBLE);
            } else {
                savingTv.setText(PriceFormattingUtils.getRsSymbolFormattedString(0.0F));
                rowSaving.setVisibility(View.GONE);
            }

            // Adds up the multi-item promo amount string of each non-null entry, so entries "100"
            // and "50" give 150, shown as a negative amount with the row visible.
            float sumOfPromoProduct = 0;

            List<CartEntry> shippingItemsList = cart.getEntries();
            if (shippingItemsList != null) {
                for (int i = 0; i < shippingItemsList.size(); i++) {
                    if (shippingItemsList.get(i) != null) {
                        sumOfPromoProduct = sumOfPromoProduct + Float.parseFloat(shippingItemsList.get(i).getMultiItemPromoAmt());
                    }
                }
            }

            if (sumOfPromoProduct > 0) {
                rowPromo.setVisibility(View.VISIBLE);
                promoTv.setText(PriceFormattingUtils.getNegativeRsSymbolFormattedString(sumOfPromoProduct));
            } else {
                rowPromo.setVisibility(View.GONE);
            }

            // The voucher is a single value; the sum starts at zero so a missing voucher hides the
            // row.
            float sumOfCouponProd = 0;
            if (cart.getVoucherAmount() != null) {
                sumOfCouponProd = sumOfCouponProd + Float.parseFloat(cart.getVoucherAmount().getValue());
            }
            if (sumOfCouponProd > 0) {
                rowCoupon.setVisibility(View.VISIBLE);
                couponTv.setText(PriceFormattingUtils.getNegativeRsSymbolFormattedString(sumOfCouponProd));
            } else {
                rowCoupon.setVisibility(View.GONE);
            }

            float giftwrapCharges = 0;
            if (cart.getGiftWrapCharges() != null) {
                giftwrapCharges = Float.parseFloat(cart.getGiftWrapCharges().getValue());
            }
            if (giftwrapCharges > 0) {
                rowGiftWrap.setVisibility(View.VISIBLE);
                giftWrapTv.setText(PriceFormattingUtils.getRsSymbolFormattedString(giftwrapCharges));
            } else {
                rowGiftWrap.setVisibility(View.GONE);
            }


            float gst = 0;
            if (cart.getExclusiveGST() != null) {
                gst = Float.parseFloat(cart.getExclusiveGST().getValue());
            }
            // The GST text is set to zero even when its row is hidden.
            if (gst > 0) {
                gstTv.setText(PriceFormattingUtils.getRsSymbolFormattedString(gst));
                rowGst.setVisibility(View.VISIBLE);
            } else {
                gstTv.setText(PriceFormattingUtils.getZeroRsSymbolFormattedString());
                rowGst.setVisibility(View.GONE);
            }

            float deliveryCost = 0;
            if (cart.getDeliveryCost() != null) {
                deliveryCost = Float.parseFloat(cart.getDeliveryCost().getValue());
            }

            // The delivery row is never hidden; a zero or missing cost shows the "free" string.
            if (deliveryCost > 0) {
                deliveryTv.setText(PriceFormattingUtils.getRsSymbolFormattedString(deliveryCost));
            } else {
                deliveryTv.setText(getString(R.string.free));
            }

            // A missing or empty total falls back to a formatted zero rather than being parsed.
            if (cart.getTotalPriceWithTax() != null && !TextUtils.isEmpty(cart.getTotalPriceWithTax().getValue())) {
                totalTv.setText(PriceFormattingUtils.getRsSymbolFormattedString(Float.parseFloat((cart.getTotalPriceWithTax().getValue()))));
            } else {
                totalTv.setText(PriceFormattingUtils.getZeroRsSymbolFormattedString());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PinCodeBottomSheetFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain every view id that initView looks up.
        if(LuxeUtil.isAfterCartLuxEnabled()){
            return inflater.inflate(R.layout.dialog_order_summary_lux, container, false);
        }
        return inflater.inflate(R.layout.dialog_order_summary, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here because the inflated view exists only from this point.
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window animation is set here because the dialog already exists by this stage.
        getDialog().getWindow().setWindowAnimations(R.style.bottomDialogAnimation);

    }
}

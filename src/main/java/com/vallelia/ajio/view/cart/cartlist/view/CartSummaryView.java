/*
 * Fills a cart price summary row from a Cart: bag total, bag saving, promo saving, coupon, gift
 * wrap, GST, delivery and grand total. Each constructor inflates the layout through initLayout,
 * which stores the text views and row containers in fields. setData then writes into those stored
 * views and shows or hides the optional rows depending on whether each amount is positive. With no
 * positive voucher, the coupon text becomes a tappable prompt, and onClick passes that tap to the
 * cart click listener inherited from BaseCartView.
 */
package com.vallelia.ajio.view.cart.cartlist.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

public class CartSummaryView extends BaseCartView implements View.OnClickListener {

    private TextView promoTv;
    private TextView giftWrapTv;
    private TextView bagTotalTv;
    private TextView deliveryTv;
    private TextView totalTv;
    private TextView gstTv;
    private TextView savingTv;
    private TextView couponTv;
    private View rowGiftWrap;
    private View rowGst;

    /**
     * These are whole row containers, so hiding one removes both its label and its amount.
     */
    private View rowSaving, rowPromo;

    public CartSummaryView(Context context) {
        super(context);
        initLayout(context);
    }

    public CartSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public CartSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    @Override
    public void initLayout(Context context) {
        // Passing attachToRoot as true inflates the rows into this view, so the lookups below find
        // its children.
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_summary, this, true);

        rowGst = view.findViewById(R.id.row_cart_summary_layout_gst);
        rowGiftWrap = view.findViewById(R.id.row_cart_summary_layout_giftwrap);
        rowPromo = view.findViewById(R.id.row_cart_summary_layout_promo_saving);
        rowSaving = view.findViewById(R.id.row_cart_summary_layout_bag_saving);
        bagTotalTv = view.findViewById(R.id.row_cart_summary_tv_bag_total);
        promoTv = view.findViewById(R.id.row_cart_summary_tv_promo_saving);
        savingTv = view.findViewById(R.id.row_cart_summary_tv_bag_saving);
        couponTv = view.findViewById(R.id.row_cart_summary_tv_coupon_saving);
        gstTv = view.findViewById(R.id.row_cart_summary_tv_gst);
        giftWrapTv = view.findViewById(R.id.row_cart_summary_tv_giftwrap);
        deliveryTv = view.findViewById(R.id.row_cart_summary_tv_delivery);
        totalTv = view.findViewById(R.id.row_cart_summary_tv_total);
        View infoIV = view.findViewById(R.id.row_cart_summary_imv_delivery_info);
        // Only the info icon gets a listener here, because setData attaches or removes the coupon
        // view's listener each time it binds.
        infoIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.row_cart_summary_imv_delivery_info:
                break;

            // This case only runs while setData has left this view as the coupon text's listener,
            // which happens when there is no positive voucher amount.
            case R.id.row_cart_summary_tv_coupon_saving:
                if (mOnCartClickListener != null) {
                    mOnCartClickListener.onApplyCouponClick();
                }
                break;
        }
    }

    @Override
    public void setData(Object object, boolean isUpdate, int position) {
        // A null or non-Cart argument returns early, so the views keep whatever an earlier call
        // wrote.
        Cart cart = (object instanceof Cart) ? (Cart) object : null;
        if (cart == null) {
            return;
        }
        // A total of zero or less shows the fixed zero string and is not passed to the formatter.
        bagTotalTv.setText(cart.getBagTotal() > 0 ?
                UiUtils.getRsSymbolFormattedString(cart.getBagTotal()) : "₹0.00");

        if (cart.getTotalBagSaving() > 0) {
            savingTv.setText("- " + UiUtils.getRsSymbolFormattedString(cart.getTotalBagSaving()));
            rowSaving.setVisibility(VISIBLE);
        } else {
            savingTv.setText("₹0.00");
            rowSaving.setVisibility(GONE);
        }

        // Promo saving is the sum of each entry's multi-item promo amount, parsed from text. Null
        // entries are skipped. For example, entries with "50" and "25.5" give 75.5, shown as "- "
        // before the formatted amount.
        float promoSaving = 0f;
        if (cart.getEntries() != null) {
            for (int i = 0; i < cart.getEntries().size(); i++) {
                if (cart.getEntries().get(i) != null) {
                    promoSaving = promoSaving + Utility.parseFloatValue(cart.getEntries().get(i).getMultiItemPromoAmt());
                }
            }
        }

        if (promoSaving > 0) {
            rowPromo.setVisibility(VISIBLE);
            promoTv.setText("- " + UiUtils.getRsSymbolFormattedString(promoSaving));
        } else {
            // Only the row is hidden here, so promoTv keeps its previous text.
            rowPromo.setVisibility(GONE);
        }


        float couponSaving = cart.getVoucherAmount() != null ? 0f + Utility.parseFloatValue(cart.getVoucherAmount().getValue()) : 0f;
        if (couponSaving > 0) {
            // Both branches set the listener, typeface, colour and text. This stops a reused view
            // from keeping the other branch's look or click handling, and it means an applied
            // coupon amount does not open the coupon prompt.
            couponTv.setOnClickListener(null);
            Typeface typeface = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 5);
            couponTv.setTypeface(typeface);
            couponTv.setTextColor(UiUtils.getColor(R.color.color_b09975));
            couponTv.setText("- " + UiUtils.getRsSymbolFormattedString(couponSaving));
        } else {
            Typeface typeface = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 11);
            couponTv.setTypeface(typeface);
            couponTv.setOnClickListener(this);
            couponTv.setText(UiUtils.getString(R.string.apply_coupon));
            couponTv.setTextColor(UiUtils.getColor(R.color.color_176d93));
        }

        // Gift wrap, tax and delivery are nullable price objects. A missing object counts as 0,
        // which hides the gift wrap and GST rows.
        float giftWrapCost = cart.getGiftWrapCharges() != null ? Utility.parseFloatValue(cart.getGiftWrapCharges().getValue()) : 0f;
        if (giftWrapCost > 0) {
            rowGiftWrap.setVisibility(VISIBLE);
            giftWrapTv.setText(UiUtils.getRsSymbolFormattedString(giftWrapCost));
        } else {
            rowGiftWrap.setVisibility(GONE);
        }

        float totalTax = cart.getTotalTax() != null ? Utility.parseFloatValue(cart.getTotalTax().getValue()) : 0f;
        if (totalTax > 0) {
            gstTv.setText(UiUtils.getRsSymbolFormattedString(totalTax));
            rowGst.setVisibility(VISIBLE);
        } else {
            gstTv.setText("₹0.00");
            rowGst.setVisibility(GONE);
        }

        float deliveryCost = cart.getDeliveryCost() != null ? Utility.parseFloatValue(cart.getDeliveryCost().getValue()) : 0f;
        if (deliveryCost > 0) {
            deliveryTv.setText(UiUtils.getRsSymbolFormattedString(deliveryCost));
        } else {
            // The delivery row is never hidden. A zero or missing cost shows the free string.
            deliveryTv.setText(UiUtils.getString(R.string.free));
        }

        // The check uses the formatted value, but the number shown comes from the parsed value. A
        // price whose formatted value is empty therefore shows the zero string.
        if (cart.getTotalPriceWithTax() != null && !TextUtils.isEmpty(cart.getTotalPriceWithTax().getFormattedValue())) {
            totalTv.setText(UiUtils.getRsSymbolFormattedString(Utility.parseFloatValue(cart.getTotalPriceWithTax().getValue())));
        } else {
            totalTv.setText("₹0.00");
        }


    }
}

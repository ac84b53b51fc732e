/*
 * Shows a bill summary for a cart or an order as a column of label and value rows inflated from a
 * layout. Every constructor runs init, which looks up each row's container, label and value views,
 * so it must finish before any row is touched. Each configure method copies prices and related
 * data from its source into fields and then calls setupUiWithAllDataTypes. That method rebuilds
 * every row's text and visibility from those fields alone, so calling it again repaints whatever
 * was stored last. isPayThroughCreditOption reads the stored total afterwards, and the JSON
 * helpers only hold or parse a string for callers.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarorel.uilib.R;
import com.drarorel.uilib.utils.Utils;
import com.calvitro.mobile.model.cart.Cart;
import com.calvitro.mobile.model.cart.CartAppliedVoucher;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.calvitro.mobile.model.cart.CartDeliveryMode;
import com.calvitro.mobile.model.cart.CartOrder;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.calvitro.mobile.model.cart.Carts;
import com.vallelia.ajio.services.data.Cart.DeliveryOrderGroup;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.services.data.Price;

import java.util.List;

public class AjioBillView extends LinearLayout {

    LinearLayout ajio_bill_view_layout;
    /**
     * Each bill row has a RelativeLayout container whose visibility is toggled, a label view and a
     * value view whose text is set; init fills all of them.
     */
    RelativeLayout subtotal_layout, deliverycost_layout, totalTax_layout, voucheramount_layout, orderdiscounts_layout, creditsusedamount_layout, giftwrapcharges_layout, totalprice_layout, totaldiscounts_layout, promotionamount_layout, productdiscounts_layout, totalpricewithtax_layout, bundlediscount_layout;
    AjioTextView subtotal_text, deliverycost_text, totalTax_text, voucheramount_text, orderdiscounts_text, creditsusedamount_text, giftwrapcharges_text, totalprice_text, totaldiscounts_text, promotionamount_text, productdiscounts_text, totalpricewithtax_text, bundlediscountamount_text;
    AjioTextView subtotal_value, deliverycost_value, totalTax_value, voucheramount_value, orderdiscounts_value, creditsusedamount_value, giftwrapcharges_value, totalprice_value, totaldiscounts_value, promotionamount_value, productdiscounts_value, totalpricewithtax_value, bundlediscountamount_value;

    /**
     * Price values held from the last configure call. A null hides the matching row, except the
     * total row, which then shows a zero text.
     */
    Price totalTax;
    Price totalPriceWithTax;
    Price totalDiscounts;
    Price totalPrice;
    Price productDiscounts;
    Price promotionAmount;
    Price orderDiscounts;
    Price giftWrapCharges;
    Price creditsUsedAmount;
    Price bundleDiscountAmount;
    Price voucherAmount;
    Price deliveryCost;
    Price subTotal;
    CartDeliveryMode deliveryMode;
    CartDeliveryAddress deliveryAddress;
    List<DeliveryOrderGroup> deliveryOrderGroups;
    List<CartPromotion> appliedProductPromotions;
    List<CartAppliedVoucher> appliedVouchers;

    /**
     * Set only through setJsonResponse and returned by getJsonResponse; no other method here reads
     * it, and getCartObject takes its JSON as a parameter instead.
     */
    String jsonResponse = "";

    /**
     * Each constructor hands its arguments to LinearLayout and then calls init, so the row views
     * exist before any configure call writes to them.
     */
    public AjioBillView(Context context) {
        super(context);
        init(context, null);
    }

    public AjioBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AjioBillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21, hence the
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AjioBillView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * A null cart changes nothing, so the view keeps its previous contents. Otherwise every field
     * is overwritten from the cart, nulls included, before the rows are rebuilt.
     */
    public void configure(Cart cart) {
        if (cart != null) {
            this.totalTax = cart.getTotalTax();
            this.totalPriceWithTax = cart.getTotalPriceWithTax();
            this.totalDiscounts = cart.getTotalDiscounts();
            // Credits decide which total is shown. With a credits amount whose value is above
            // zero, say 150, the cart's balance amount becomes the total. With no credits amount,
            // or a value of 0, the cart's total price is used. isPayThroughCreditOption tests this
            // value.
            this.totalPrice = (cart.getCreditsUsedAmount() != null && Float.valueOf(cart.getCreditsUsedAmount().getValue()) > 0) ? cart.getBalanceAmount() : cart.getTotalPrice();
            this.productDiscounts = cart.getProductDiscounts();
            this.promotionAmount = cart.getPromotionAmount();
            this.orderDiscounts = cart.getOrderDiscounts();
            this.giftWrapCharges = cart.getGiftWrapCharges();
            this.creditsUsedAmount = cart.getCreditsUsedAmount();
            this.bundleDiscountAmount = cart.getBundleDiscountAmt();
            this.voucherAmount = cart.getVoucherAmount();
            this.deliveryCost = cart.getDeliveryCost();
            this.subTotal = cart.getSubTotal();
            this.deliveryMode = cart.getDeliveryMode();
            this.deliveryOrderGroups = cart.getDeliveryOrderGroups();
            this.deliveryAddress = cart.getDeliveryAddress();
            this.appliedProductPromotions = cart.getAppliedProductPromotions();
            this.appliedVouchers = cart.getAppliedVouchers();

            setupUiWithAllDataTypes();
        }
    }

    /**
     * Only the first cart in the list is shown; a null or empty list leaves the view as it was.
     */
    public void configure(Carts carts) {
        if (carts.getCarts() != null && !carts.getCarts().isEmpty()) {
            configure(carts.getCarts().get(0));
        }
    }

    /**
     * The list wins whenever it holds at least one cart. The single cart is a fallback, used only
     * when its code is non-null and non-empty. If neither qualifies, the view is left unchanged.
     */
    public void configure(Carts carts, Cart cart) {
        if (carts != null && (carts.getCarts() != null && !carts.getCarts().isEmpty())) {
            configure(carts);
        } else if (cart != null && (cart.getCode() != null && !cart.getCode().isEmpty())) {
            configure(cart);
        }
    }

    /**
     * Fills the same fields from a placed order instead of a cart and rebuilds the rows; a null
     * order changes nothing.
     */
    public void configureOrder(CartOrder order) {
        if (order != null) {
            this.totalTax = order.getTotalTax();
            this.totalPriceWithTax = order.getTotalPriceWithTax();
            this.totalDiscounts = order.getTotalDiscounts();
            // Unlike the cart version, any non-null credits amount selects the balance amount,
            // even one whose value is 0; only a missing credits amount falls back to the order's
            // total price.
            this.totalPrice = order.getCreditsUsedAmount() == null ? order.getTotalPrice() : order.getBalanceAmount();
            this.productDiscounts = order.getProductDiscounts();
            this.promotionAmount = order.getPromotionAmount();
            this.orderDiscounts = order.getOrderDiscounts();
            this.giftWrapCharges = order.getGiftWrapCharges();
            this.creditsUsedAmount = order.getCreditsUsedAmount();
            this.voucherAmount = order.getVoucherAmount();
            this.deliveryCost = order.getDeliveryCost();
            this.subTotal = order.getSubTotal();
            this.deliveryMode = order.getDeliveryMode();
            this.deliveryOrderGroups = order.getDeliveryOrderGroups();
            this.deliveryAddress = order.getDeliveryAddress();
            // The order's applied order promotions go into the field that the cart methods fill
            // with applied product promotions.
            this.appliedProductPromotions = order.getAppliedOrderPromotions();
            this.appliedVouchers = order.getAppliedVouchers();
            this.bundleDiscountAmount = order.getBundleDiscountAmt();
            setupUiWithAllDataTypes();
        }
    }

    /**
     * Same as {@link #configure(Cart)}, but ignores any credits used and shows the cart's total price.
     */
    public void configureWithoutCredits(Cart cart) {
        if (cart != null) {
            this.totalTax = cart.getTotalTax();
            this.totalPriceWithTax = cart.getTotalPriceWithTax();
            this.totalDiscounts = cart.getTotalDiscounts();
            this.totalPrice = cart.getTotalPrice();
            this.productDiscounts = cart.getProductDiscounts();
            this.promotionAmount = cart.getPromotionAmount();
            this.orderDiscounts = cart.getOrderDiscounts();
            this.giftWrapCharges = cart.getGiftWrapCharges();
            // With credits cleared, setupUiWithAllDataTypes hides the credits row, and the total
            // set above is the full total price rather than the balance left after credits.
            this.creditsUsedAmount = null;
            this.bundleDiscountAmount = cart.getBundleDiscountAmt();
            this.voucherAmount = cart.getVoucherAmount();
            this.deliveryCost = cart.getDeliveryCost();
            this.subTotal = cart.getSubTotal();
            this.deliveryMode = cart.getDeliveryMode();
            this.deliveryOrderGroups = cart.getDeliveryOrderGroups();
            this.deliveryAddress = cart.getDeliveryAddress();
            this.appliedProductPromotions = cart.getAppliedProductPromotions();
            this.appliedVouchers = cart.getAppliedVouchers();
            setupUiWithAllDataTypes();
        }
    }

    /**
     * Parses the given JSON into a Carts object with JsonUtils and returns it without storing it
     * or touching the view; passing the result to configure(Carts) displays it.
     */
    public Carts getCartObject(String jsonResponse) {
        return JsonUtils.fromJson(jsonResponse, Carts.class);
    }

    public String getJsonResponse() {
        return jsonResponse;
    }

    /**
     * Finds each row's three views by id. setupUiWithAllDataTypes later changes only the value
     * text and the container visibility, so the labels keep the text the layout gives them.
     */
    public void init(Context context, AttributeSet attrs) {

        // Inflating with this view as parent and attaching returns the parent itself, so this
        // field refers to this view and the lookups search the children just added.
        ajio_bill_view_layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ajio_bill_view_layout, this, true);

        /**Sub-Total of the Cart*/
        subtotal_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.subtotal_layout);
        subtotal_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.subtotal_text);
        subtotal_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.subtotal_value);

        /**deliverycost of the Cart*/
        deliverycost_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.deliverycost_layout);
        deliverycost_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.deliverycost_text);
        deliverycost_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.deliverycost_value);

        /**Coupon Amount value of the Cart*/
        voucheramount_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.voucheramount_layout);
        voucheramount_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.voucheramount_text);
        voucheramount_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.voucheramount_value);

        /**Credits Used Amount value of the Cart*/
        creditsusedamount_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.creditsusedamount_layout);
        creditsusedamount_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.creditsusedamount_text);
        creditsusedamount_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.creditsusedamount_value);

        /**Bundle Discount value of the Cart*/
        bundlediscount_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.bundlediscount_layout);
        bundlediscountamount_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.bundlediscountamount_text);
        bundlediscountamount_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.bundlediscountamount_value);

        /**Gift Wrap Charges value of the Cart*/
        giftwrapcharges_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.giftwrapcharges_layout);
        giftwrapcharges_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.giftwrapcharges_text);
        giftwrapcharges_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.giftwrapcharges_value);

        /**Order Discounts value of the Cart*/
        orderdiscounts_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.orderdiscounts_layout);
        orderdiscounts_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.orderdiscounts_text);
        orderdiscounts_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.orderdiscounts_value);

        /**Promotion Discounts value of the Cart*/
        promotionamount_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.promotionamount_layout);
        promotionamount_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.promotionamount_text);
        promotionamount_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.promotionamount_value);

        /**Product Discounts value of the Cart*/
        productdiscounts_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.productdiscounts_layout);
        productdiscounts_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.productdiscounts_text);
        productdiscounts_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.productdiscounts_value);

        /**Total Price value of the Cart*/
        totalprice_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.totalprice_layout);
        totalprice_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.totalprice_text);
        totalprice_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.totalprice_value);

        /**Total Discounts value of the Cart*/
        totaldiscounts_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.totaldiscounts_layout);
        totaldiscounts_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.totaldiscounts_text);
        totaldiscounts_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.totaldiscounts_value);

        /**Total Price with Tax value of the Cart*/
        totalpricewithtax_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.totalpricewithtax_layout);
        totalpricewithtax_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.totalpricewithtax_text);
        totalpricewithtax_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.totalpricewithtax_value);

        /**Total Tax value of the Cart*/
        totalTax_layout = (RelativeLayout) ajio_bill_view_layout.findViewById(R.id.totalTax_layout);
        totalTax_text = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.totalTax_text);
        totalTax_value = (AjioTextView) ajio_bill_view_layout.findViewById(R.id.totalTax_value);
    }

    /**
     * True only when a configure call stored a total whose number is exactly zero, as when credits
     * cover the whole bill and the balance amount is 0. Before any configure call the total is
     * null, so the result is false.
     */
    public boolean isPayThroughCreditOption() {
        return (totalPrice != null && Utils.getNumber(totalPrice) == 0);
    }

    /**
     * Only stores the string; it neither parses it nor updates the rows.
     */
    public void setJsonResponse(String jsonResponse) {
        this.jsonResponse = jsonResponse;
    }

    /**
     * Must run after init, since it uses the row views directly, and on the UI thread, since it
     * sets text and visibility on views. The common rule is that a null or non-positive amount
     * hides its row, a positive one shows its formatted value, and deductions get a leading minus.
     * The delivery and total rows follow their own rules, and several rows stay hidden whatever
     * their values.
     */
    public void setupUiWithAllDataTypes() {

        /**Setting SubTotal value*/
        if (subTotal != null) {
            // A zero or negative subtotal hides the row instead of showing a zero amount.
            if (Utils.getNumber(subTotal) > 0) {
                subtotal_value.setText(subTotal.getFormattedValue());
                subtotal_layout.setVisibility(View.VISIBLE);
            } else {
                subtotal_layout.setVisibility(View.GONE);
            }
        } else {
            subtotal_layout.setVisibility(View.GONE);
        }

        /**Setting delivery cost value*/
        if (deliveryCost != null) {
            // A present delivery cost is always shown. A value that reads as zero shows the word
            // FREE; anything else is formatted through Utils.numberUniversalRule.
            if (Utils.getNumber(deliveryCost.getValue()) == 0) {
                deliverycost_value.setText("FREE");
            } else {
                deliverycost_value.setText(Utils.numberUniversalRule(deliveryCost));
            }
            deliverycost_layout.setVisibility(View.VISIBLE);
        } else {
            deliverycost_layout.setVisibility(View.GONE);
        }

        /**Setting voucher amount value*/
        voucheramount_layout.setVisibility(View.GONE);
        // The row, hidden just above, is shown only when the voucher amount is above zero, as "- "
        // followed by the formatted value.
        if (voucherAmount != null) {
            if (Utils.getNumber(voucherAmount) > 0) {
                voucheramount_value.setText("- " + voucherAmount.getFormattedValue());
                voucheramount_layout.setVisibility(View.VISIBLE);
            } else {
                voucheramount_layout.setVisibility(View.GONE);
            }
        } else {
            voucheramount_layout.setVisibility(View.GONE);
        }

        /**Setting credits used amount value*/
        if (creditsUsedAmount != null) {
            // The credits row appears only for a positive amount, so after
            // configureWithoutCredits, which nulls the field, it is always hidden.
            if (Utils.getNumber(creditsUsedAmount) > 0) {
                creditsusedamount_value.setText("- " + creditsUsedAmount.getFormattedValue());
                creditsusedamount_layout.setVisibility(View.VISIBLE);
            } else {
                creditsusedamount_layout.setVisibility(View.GONE);
            }
        } else {
            creditsusedamount_layout.setVisibility(View.GONE);
        }

        /**Setting bundle discount amount value*/
        if (bundleDiscountAmount != null) {
            if (Utils.getNumber(bundleDiscountAmount) > 0) {
                // When the number is positive but the formatted value is exactly the string
                // "00.00", the display-formatted value is shown instead, still with the leading
                // minus.
                if(bundleDiscountAmount.getFormattedValue().equals("00.00")) {
                    bundlediscountamount_value.setText("- " + bundleDiscountAmount.getDisplayformattedValue());
                }
                else {
                    bundlediscountamount_value.setText("- " + bundleDiscountAmount.getFormattedValue());
                }
                bundlediscount_layout.setVisibility(View.VISIBLE);
            } else {
                bundlediscount_layout.setVisibility(View.GONE);
            }
        } else {
            bundlediscount_layout.setVisibility(View.GONE);
        }

        /**Setting Gift Wrap charges value*/
        if (giftWrapCharges != null) {
            if (Utils.getNumber(giftWrapCharges) > 0) {
                // Gift wrap is a charge, so it is formatted like delivery cost and gets no minus
                // sign.
                giftwrapcharges_value.setText(Utils.numberUniversalRule(giftWrapCharges));
                giftwrapcharges_layout.setVisibility(View.VISIBLE);
            } else {
                giftwrapcharges_layout.setVisibility(View.GONE);
            }
        } else {
            giftwrapcharges_layout.setVisibility(View.GONE);
        }

        /**Order Discounts are not shown*/
        orderdiscounts_layout.setVisibility(View.GONE);

        /**Setting Promotion Discounts value*/
        if (promotionAmount != null) {
            if (Utils.getNumber(promotionAmount) > 0) {
                promotionamount_value.setText("- " + promotionAmount.getFormattedValue());
                promotionamount_layout.setVisibility(View.VISIBLE);
            } else {
                promotionamount_layout.setVisibility(View.GONE);
            }
        } else {
            promotionamount_layout.setVisibility(View.GONE);
        }

        /**Product Discounts are not shown*/
        productdiscounts_layout.setVisibility(View.GONE);

        /**Setting Total Price value*/
        if (totalPrice != null && totalPrice.getFormattedValue() != null) {
            // The total row is never hidden. A missing total, a missing formatted value, or a
            // number of zero or less all show the fixed text "Rs.0.0", for instance when credits
            // bring the balance amount down to 0. A positive total shows its formatted value.
            if (Utils.getNumber(totalPrice) > 0) {
                totalprice_value.setText(totalPrice.getFormattedValue());
                totalprice_layout.setVisibility(View.VISIBLE);
            } else {
                totalprice_value.setText("Rs.0.0");
                totalprice_layout.setVisibility(View.VISIBLE);
            }
        } else {
            totalprice_value.setText("Rs.0.0");
            totalprice_layout.setVisibility(View.VISIBLE);
        }

        /**Total Discounts, Total Price with tax and Total Tax are not shown*/
        totaldiscounts_layout.setVisibility(View.GONE);
        // Hidden unconditionally, like total discounts just above, whatever values configure
        // stored.
        totalpricewithtax_layout.setVisibility(View.GONE);
        totalTax_layout.setVisibility(View.GONE);
    }
}

/*
 * Builds analytics events from UI actions, carts and placed orders, and sends them through the
 * DataGrinch SDK. Each sent or set method fills a fresh HashMap with an Event name, PageType,
 * PageId and its own keys, then hands it to pushCustomEvent. pushCustomEvent adds AdId, Timestamp
 * and UserId and logs the map, but only while the application reports the feature enabled. The
 * cart and order methods walk the entries to build one brace-delimited product string with
 * per-entry price, discount, MRP, size and savings, and add bag-level totals. Two string helpers
 * format discount percentages, and no state is kept between calls.
 */
package com.vallelia.ajio.utility;

import android.text.TextUtils;

import com.cloud.datagrinchsdk.api.DataGrinchApi;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so callers never create an instance.
 */
public class DataGrinchUtil {


    /**
     * Both strings are parsed with Float.valueOf, and a non-numeric string makes it throw
     * NumberFormatException. The first argument acts as the full price and the second as the offer
     * price.
     */
    public static String getDiscountPercentage(String dataCents, String offerCents) {
        String percent = "0%";
        float value = 0;
        if (dataCents != null && offerCents != null) {
            // The negated comparison also returns "0%" when the two prices are equal, not only
            // when the offer price is higher.
            if (!(Float.valueOf(dataCents) > Float.valueOf(offerCents))) {
                return percent;
            }

            float itemPrice = Float.valueOf(offerCents);
            float MRP = Float.valueOf(dataCents);

            // Math.round returns an int, which is widened back into the float, so the text keeps a
            // ".0". For example, "1000" and "750" give (1000-750)/1000*100 = 25, returned as
            // "25.0%".
            value = Math.round(((MRP - itemPrice) / MRP) * 100);
            return value + "%";
        } else {
            return percent;
        }
    }


    /**
     * Null or empty text comes back unchanged. The "off" check is case-sensitive, so "40% off"
     * gives its first space-separated token "40%", and text without "off" is returned whole.
     */
    public static String getOnlyPercentageValue(String offerText) {
        if (TextUtils.isEmpty(offerText)) {
            return offerText;
        }
        String percent = null;
        if (offerText.contains("off")) {
            String[] offerTextArr = offerText.split(" ");
            percent = offerTextArr[0];
        } else {
            percent = offerText;
        }
        return percent;
    }

    /**
     * Mutates the caller's map, and the three added keys overwrite any entries the caller put
     * under the same names. When the feature is disabled, the map is left untouched and nothing is
     * logged.
     */
    public static void pushCustomEvent(Map<String, String> customEventMap) {
        if (AJIOApplication.getContext().isDataGrinchEnabled()) {
            customEventMap.put("AdId", AJIOApplication.getAdId());
            customEventMap.put("Timestamp", String.valueOf(System.currentTimeMillis()));
            // UserId is the stored "IDENTITY" preference while the content service helper reports
            // the user online, and an empty string otherwise.
            customEventMap.put("UserId", AJIOApplication.getContentServiceHelper().isUserOnline() ? AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "IDENTITY") : "");
            DataGrinchApi.getInstance().logCustomData(AJIOApplication.getContext(), customEventMap);
        }


    }

    /**
     * A null or empty banner name sends nothing.
     */
    public static void sentBannerNamesEvent(String bannerName) {

        if (TextUtils.isEmpty(bannerName)) {
            return;
        }
        Map<String, String> customEventMap = new HashMap();
        customEventMap.put("Event", "BannerImpression");
        // Only the first word of the current screen name is kept, so a screen name of "Home Page"
        // gives the PageId "Home".
        customEventMap.put("PageId", GTMUtil.getScreenName().split(" ")[0]);
        customEventMap.put("PageType", "Shop");
        customEventMap.put("BannerImageUrl", bannerName);
        pushCustomEvent(customEventMap);
    }

    /**
     * navTitle fills both PageId and TopLevelCategoryValue, and labelName supplies the category
     * kind.
     */
    public static void sentCategorySelectionEvent(String navTitle, String labelName, String categoryCode) {
        Map<String, String> customEventMap = new HashMap();
        customEventMap.put("Event", "TopLevelCategorySelection");
        customEventMap.put("PageId", navTitle);
        customEventMap.put("PageType", "Shop");
        customEventMap.put("TopLevelCategoryKind", labelName);
        customEventMap.put("TopLevelCategoryValue", navTitle);
        pushCustomEvent(customEventMap);
    }

    /**
     * Carries no extra keys beyond the event name, page type and the given page id.
     */
    public static void sentInAppNotificationEvent(String pageId) {
        Map<String, String> customEventMap = new HashMap();
        customEventMap.put("Event", "NotificationIconClicked");
        customEventMap.put("PageType", "Shop");
        customEventMap.put("PageId", pageId);
        pushCustomEvent(customEventMap);
    }

    /**
     * A PageView event with an empty PageId, sent for the given page type. It iterates
     * cart.getEntries() directly, so the cart and its entry list must be non-null here.
     */
    public static void sentPaymentDatagrinchEvents(Cart cart, String pageType) {

        Map<String, String> customEventMap = new HashMap();
        customEventMap.put("Event", "PageView");
        customEventMap.put("PageId", "");
        customEventMap.put("PageType", pageType);

        StringBuilder stringBuilderProducts = new StringBuilder();
        stringBuilderProducts.append("{");
        for (CartEntry cartEntry : cart.getEntries()) {
            String productCode = cartEntry.getProduct().getCode();
            float MRP = 0.0f;
            float selling_price_tradeDiscount = 0.0f;
            // Both values are per-unit prices multiplied by quantity, so they are line totals. For
            // example, a was-price of "1000", a base price of "800" and quantity 2 give MRP 2000
            // and a selling total of 1600. When the guard fails, both stay 0.
            if (cartEntry.getQuantity() != null && cartEntry.getProduct() != null && cartEntry.getProduct().getWasPriceData() != null && !TextUtils.isEmpty(cartEntry.getBasePrice().getValue())) {
                MRP = (Utility.parseFloatValue(cartEntry.getProduct().getWasPriceData().getValue())) * cartEntry.getQuantity();
                selling_price_tradeDiscount = (Utility.parseFloatValue(cartEntry.getBasePrice().getValue())) * cartEntry.getQuantity();
            }
            // Coupon and multi-item promotion amounts are used as they are, not multiplied by
            // quantity, and stay 0 when their strings are empty.
            float couponSaving = 0.0f;
            float productPromotionSaving = 0.0f;
            if (!TextUtils.isEmpty(cartEntry.getVoucherPromoAmt())) {
                couponSaving = Utility.parseFloatValue(cartEntry.getVoucherPromoAmt());
            }
            if (!TextUtils.isEmpty(cartEntry.getMultiItemPromoAmt())) {
                productPromotionSaving = Utility.parseFloatValue(cartEntry.getMultiItemPromoAmt());
            }
            // With the numbers above plus 100 coupon and 100 promotion, price is 1600-100-100 =
            // 1400 and the trade discount is round(100 - 1400*100/2000) = 30.
            float price = selling_price_tradeDiscount - couponSaving - productPromotionSaving;
            int tradeDiscount = Math.round(100 - (price * 100 / MRP));
            String size = "";
            // Looks for base options whose variant type matches the size-option string resource,
            // then for qualifiers whose name matches the size-name resource. A later match
            // overwrites an earlier one, and size stays "" when nothing matches.
            List<ProductOption> baseOptions = cartEntry.getProduct().getBaseOptions();
            if (baseOptions != null) {
                for (int i = 0; i < baseOptions.size(); i++) {
                    ProductOption option = baseOptions.get(i);
                    if (option != null && UiUtils.getString(R.string.size_variant_option).equals(option.getVariantType())) {
                        List<ProductOptionVariant> variantOptionQualifiers = option.getSelected().getVariantOptionQualifiers();
                        for (ProductOptionVariant variant : variantOptionQualifiers) {
                            if (variant != null && UiUtils.getString(R.string.size_variant_name).equals(variant.getName())) {
                                size = variant.getValue();
                            }
                        }
                    }
                }
            }

            // Each entry is written as "{ProductId=...,Quantity=n}," and the trailing comma is
            // removed after the loop. Floats print with a decimal part, for example "MRP=2000.0".
            stringBuilderProducts.append(
                    "{ProductId=" + productCode + ",Price=" + price + ",TradeDiscount=" + tradeDiscount
                            + ",MRP=" + MRP + ",Size=" + size + ",CouponSaving="
                            + couponSaving + ",PromotionSaving=" + productPromotionSaving + ",Quantity=" + cartEntry.getQuantity() + "},");
        }

        // When the builder ends with a trailing comma, the first branch drops it and closes the
        // list. For example, "{{ProductId=A,...},}" becomes "{{ProductId=A,...}}". With no
        // entries, "}" is only appended, giving "{}".
        String listOfProduct = stringBuilderProducts.charAt(stringBuilderProducts.length() - 1) == ',' ?
                stringBuilderProducts.delete(stringBuilderProducts.length() - 1, stringBuilderProducts.length()).append("}").toString() : stringBuilderProducts.append("}").toString();
        customEventMap.put("ListOfProduct", listOfProduct);
        // The cart's tax-inclusive total is sent as its raw value, not the formatted text.
        customEventMap.put("TotalOrderValue", String.valueOf(cart.getTotalPriceWithTax().getValue()));
        customEventMap.put("TotalBagSaving", String.valueOf(cart.getTotalBagSaving()));
        // The delivery cost is parsed only when present and non-empty. DeliveryFee below reports
        // "Free" whenever that cost is missing or not above zero.
        float deliveryCost = 0;
        if (cart.getDeliveryCost() != null && !TextUtils.isEmpty(cart.getDeliveryCost().getValue())) {
            deliveryCost = Utility.parseFloatValue(cart.getDeliveryCost().getValue());
        }
        float totalPromotionSaving = 0.0f;
        // Sums the multi-item promotion amount of every non-null entry. For example, entries with
        // 100 and 50 give BagPromotionSaving "150.0".
        if (cart.getEntries() != null) {
            for (int i = 0; i < cart.getEntries().size(); i++) {
                if (cart.getEntries().get(i) != null) {
                    totalPromotionSaving = totalPromotionSaving + Utility.parseFloatValue((cart.getEntries().get(i).getMultiItemPromoAmt()));
                }
            }
        }
        customEventMap.put("BagPromotionSaving", String.valueOf(totalPromotionSaving));
        // The voucher amount is parsed when present, and otherwise 0.0 is sent, in both cases as
        // text such as "0.0".
        customEventMap.put("BagCouponSaving", String.valueOf(cart.getVoucherAmount() != null ? 0.0f + Utility.parseFloatValue(cart.getVoucherAmount().getValue()) : 0.0f));
        customEventMap.put("OrderId", cart.getCode());
        // Only the first applied voucher's code is reported, and the value is an empty string when
        // the cart has no vouchers.
        customEventMap.put("CouponIdApplied", cart.getAppliedVouchers() != null && !cart.getAppliedVouchers().isEmpty() ? cart.getAppliedVouchers().get(0).getVoucherCode() : "");
        customEventMap.put("DeliveryFee", (cart.getDeliveryCost() != null && deliveryCost > 0) ? String.valueOf(deliveryCost) : "Free");
        pushCustomEvent(customEventMap);
    }

    /**
     * Builds the same product list and PageView event as the cart version but from a placed order.
     * A null order or a null entry list leaves the list as "{}" and skips all order totals. Even
     * then the event is still pushed with only the base keys.
     */
    public static void setOrderDataGrinchEvents(CartOrder cartOrder, String pageType) {
        Map<String, String> customEventMap = new HashMap();
        customEventMap.put("Event", "PageView");
        customEventMap.put("PageId", "");
        customEventMap.put("PageType", pageType);


        StringBuilder stringBuilderProducts = new StringBuilder();
        stringBuilderProducts.append("{");
        if (cartOrder != null && cartOrder.getEntries() != null) {
            for (CartEntry cartEntry : cartOrder.getEntries()) {
                String productCode = cartEntry.getProduct().getCode();
                float MRP = 0.0f;
                float selling_price_tradeDiscount = 0.0f;
                // Same line-total rule as the cart version: per-unit was-price and base price
                // multiplied by quantity, and both left at 0 when the guard fails.
                if (cartEntry.getQuantity() != null && cartEntry.getProduct() != null && cartEntry.getProduct().getWasPriceData() != null && !TextUtils.isEmpty(cartEntry.getBasePrice().getValue())) {
                    MRP = (Utility.parseFloatValue(cartEntry.getProduct().getWasPriceData().getValue())) * cartEntry.getQuantity();
                    selling_price_tradeDiscount = (Utility.parseFloatValue(cartEntry.getBasePrice().getValue())) * cartEntry.getQuantity();
                }

                float couponSaving = 0.0f, productPromotionSaving = 0.0f;
                if (!TextUtils.isEmpty(cartEntry.getVoucherPromoAmt())) {
                    couponSaving = Utility.parseFloatValue(cartEntry.getVoucherPromoAmt());
                }
                if (!TextUtils.isEmpty(cartEntry.getMultiItemPromoAmt())) {
                    productPromotionSaving = Utility.parseFloatValue(cartEntry.getMultiItemPromoAmt());
                }
                // Price is the line selling total minus the coupon and promotion savings, and the
                // trade discount is the rounded share of MRP not paid.
                float price = selling_price_tradeDiscount - couponSaving - productPromotionSaving;
                int tradeDiscount = Math.round(100 - (price * 100 / MRP));
                String size = "";
                List<ProductOption> baseOptions = cartEntry.getProduct().getBaseOptions();
                if (baseOptions != null) {
                    for (int i = 0; i < baseOptions.size(); i++) {
                        ProductOption option = baseOptions.get(i);
                        if (option != null && UiUtils.getString(R.string.size_variant_option).equals(option.getVariantType())) {
                            List<ProductOptionVariant> variantOptionQualifiers = option.getSelected().getVariantOptionQualifiers();
                            for (ProductOptionVariant variant : variantOptionQualifiers) {
                                if (variant != null && UiUtils.getString(R.string.size_variant_name).equals(variant.getName())) {
                                    size = variant.getValue();
                                }
                            }
                        }
                    }
                }
                stringBuilderProducts.append(
                        "{ProductId=" + productCode + ",Price=" + price + ",TradeDiscount=" + tradeDiscount
                                + ",MRP=" + MRP + ",Size=" + size + ",CouponSaving="
                                + couponSaving + ",PromotionSaving=" + productPromotionSaving + ",Quantity=" + cartEntry.getQuantity() + "},");
            }
        }
        // Drops the trailing comma left by the last entry before closing the brace, so an order
        // with no entries yields "{}".
        String listOfProduct = stringBuilderProducts.charAt(stringBuilderProducts.length() - 1) == ',' ?
                stringBuilderProducts.delete(stringBuilderProducts.length() - 1, stringBuilderProducts.length()).append("}").toString() : stringBuilderProducts.append("}").toString();
        customEventMap.put("ListOfProduct", listOfProduct);

        if (cartOrder != null) {
            cartOrder.getTotalBag();
            // TotalBagSaving is included only when it is positive, unlike the cart version, which
            // always sends it.
            if (cartOrder.getTotalBagSaving() > 0) {
                customEventMap.put("TotalBagSaving", String.valueOf(cartOrder.getTotalBagSaving()));
            }

            float totalPromotionSaving = 0.0f;
            if (cartOrder.getEntries() != null) {
                for (int i = 0; i < cartOrder.getEntries().size(); i++) {
                    if (cartOrder.getEntries().get(i) != null) {
                        totalPromotionSaving = totalPromotionSaving + Utility.parseFloatValue((cartOrder.getEntries().get(i).getMultiItemPromoAmt()));
                    }
                }
            }
            customEventMap.put("BagPromotionSaving", String.valueOf(totalPromotionSaving));
            customEventMap.put("BagCouponSaving", String.valueOf(cartOrder.getVoucherAmount() != null ? 0.0f + Utility.parseFloatValue(cartOrder.getVoucherAmount().getValue()) : 0.0f));
            customEventMap.put("OrderId", cartOrder.getCode());
            customEventMap.put("CouponIdApplied", cartOrder.getAppliedVouchers() != null && !cartOrder.getAppliedVouchers().isEmpty() ? cartOrder.getAppliedVouchers().get(0).getVoucherCode() : "");
            float giftWrapPrice = 0, totalGstPrice = 0, deliveryCost = 0, totalPrice = 0, creditsUsed = 0;
            if (cartOrder.getGiftWrapCharges() != null) {
                giftWrapPrice = Utility.parseFloatValue(cartOrder.getGiftWrapCharges().getValue());
            }
            if (cartOrder.getTotalTax() != null) {
                totalGstPrice = Utility.parseFloatValue(cartOrder.getTotalTax().getValue());
            }
            if (cartOrder.getDeliveryCost() != null) {
                deliveryCost = Utility.parseFloatValue(cartOrder.getDeliveryCost().getValue());
            }
            // "Free" is sent when the delivery cost is missing or parses to zero or less.
            customEventMap.put("DeliveryFee", (cartOrder.getDeliveryCost() != null && deliveryCost > 0) ? String.valueOf(deliveryCost) : "Free");
            // The check uses the formatted value but the map receives the raw value, so
            // TotalOrderValue is left out entirely when the formatted text is empty.
            if (cartOrder.getTotalPriceWithTax() != null && !TextUtils.isEmpty(cartOrder.getTotalPriceWithTax().getFormattedValue())) {
                customEventMap.put("TotalOrderValue", String.valueOf(cartOrder.getTotalPriceWithTax().getValue()));
            }
            if (cartOrder.getCreditsUsedAmount() != null) {
                creditsUsed = Utility.parseFloatValue(cartOrder.getCreditsUsedAmount().getValue());
            }
            if (creditsUsed > 0) {
                if (cartOrder.getTotalPriceWithTax() != null) {
                    totalPrice = Utility.parseFloatValue(cartOrder.getTotalPriceWithTax().getValue());
                }
            }
        }
        // Runs even when cartOrder is null, sending the event type, page keys and an empty "{}"
        // product list.
        pushCustomEvent(customEventMap);
    }
}

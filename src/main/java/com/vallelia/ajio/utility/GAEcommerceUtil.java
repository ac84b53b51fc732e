/*
 * Reports shopping events to Google Analytics through one lazily created Tracker, and also reports
 * completed orders to AppsFlyer and Firebase. Most public methods turn app product or cart data
 * into an Enhanced Ecommerce Product plus a ProductAction or impression. They then hand the hit to
 * trackEcommerceEvent, which sets the screen name on the shared Tracker and sends it. Product
 * codes first pass through trimProductId, which splits a code into a base id and a variant; an
 * empty base id makes the caller send nothing. Values set on the Tracker carry over to later hits,
 * so most sends set the screen name first, and two static flags make the advertising id and
 * logged-in status go out once per process.
 */
package com.vallelia.ajio.utility;

import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartAppliedVoucher;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.CartOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GAEcommerceUtil {

    private static final String TRACKER_ID = "UA-XXXXXXXX-X";
    private static final String GTM_CONTAINER_ID = "GTM-XXXXXX";
    /**
     * Shared Tracker, created on first use by getGoogleTracker; screen name and user id values set
     * on it carry over to every hit sent after them.
     */
    private static Tracker mGoogleTracker;
    /**
     * Set once trackAdvertisingId has sent the id and stays true for the rest of the process, so
     * later calls send nothing.
     */
    private static boolean iSAdIDPushed;//isAdvtisingIdPushed
    /**
     * Set once trackLoggedInStatus has sent the status; like the flag above, it is never cleared
     * in this class.
     */
    private static boolean iSLoggedInStatusPushed;
    /**
     * Event category shared by the add/remove and product click hits.
     */
    private static final String enhancedEcommerce = "Enhanced-Ecommerce";

    private GAEcommerceUtil() {
    }

    /**
     * Creates the tracker only on the first call and enables advertising id collection at that
     * moment; later calls return the same instance.
     */
    private static Tracker getGoogleTracker() {
        if (mGoogleTracker == null) {
            mGoogleTracker = GoogleAnalytics.getInstance(AJIOApplication.getContext()).newTracker(TRACKER_ID);
            mGoogleTracker.enableAdvertisingIdCollection(true);
        }
        return mGoogleTracker;
    }

    /**
     * Function to push product add/remove data to GA
     *
     * @param productId
     * @param productName
     * @param quantity
     */
    public static void pushAddRemoveCartItem(final String productId, final String productName, final int quantity, final String price, final String brandName, final boolean isAdd, final String screenName) {
        // Only the base id is required; the variant part may be empty and is then sent as an empty
        // variant.
        String[] splitProdId = trimProductId(productId);
        if (TextUtils.isEmpty(splitProdId[0])) {
            return;
        }
        // An unparsable price is logged and the product goes out with price 0 rather than dropping
        // the hit.
        double mPrice = 0;
        try {
            mPrice = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            AppUtils.logExceptionInFabric(e);
        }
        Product product = new Product()
                .setId(splitProdId[0])
                .setName(productName).setPrice(mPrice).setQuantity(quantity);
        // Brand is set only when non-empty, so a blank brand leaves the field unset.
        if (brandName != null && !TextUtils.isEmpty(brandName)) {
            product = product.setBrand(brandName);
        }
        product = product.setVariant(splitProdId[1]);
        ProductAction productAction;
        // The same flag picks both the Enhanced Ecommerce action and the event action label, so
        // add and remove hits stay consistent.
        if (isAdd) {
            productAction = new ProductAction(ProductAction.ACTION_ADD);
        } else {
            productAction = new ProductAction(ProductAction.ACTION_REMOVE);
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(enhancedEcommerce);
        if (isAdd) {
            builder.setAction("Add-to-cart");
        } else {
            builder.setAction("Remove-cart");
        }

        trackEcommerceEvent(builder, screenName);
    }

    /**
     * Send the cart item count and total price to GA via custom dimension
     *
     * @param cart
     */
    public static void pushCartCustomDimension(Cart cart) {
        // Skipped when there is no cart or the bag total is zero, as for an empty bag.
        if (cart != null && cart.getBagTotal() != 0) {
            // Any exception while reading or parsing cart values is caught, and then no hit is
            // sent.
            try {
                Float totalprice = Float.parseFloat(cart.getTotalPriceWithTax().getValue());
                // Saving is the bag total minus the tax-inclusive total: a bag total of 2000 and a
                // total of 1230 give 770.
                float savingPrice = cart.getBagTotal() - totalprice;
                Float roundedPrice;
                // Rounds the total up to the next multiple of 500 as a price band: 1230 % 500 =
                // 230, so 1230 + 500 - 230 = 1500, while exactly 1500 stays 1500.
                if (totalprice % 500 != 0) {
                    roundedPrice = (float) totalprice + 500 - (totalprice % 500);
                } else {
                    roundedPrice = (float) totalprice;
                }
                getGoogleTracker().set("&cd", "Bag Screen");
                // Dimension 9 carries the unit count and dimension 10 whether any voucher is
                // applied; metric 8 counts the hit as 1, metric 10 holds the rounded band and
                // metric 9 the saving.
                getGoogleTracker().send(new HitBuilders.EventBuilder()
                        .setCustomDimension(9, cart.getTotalUnitCount() + "")
                        .setCustomDimension(10, cart.getAppliedVouchers() == null || cart.getAppliedVouchers().size() == 0 ? "No" : "Yes")
                        .setCategory("Item count").setCustomMetric(8, 1).setCustomMetric(10, roundedPrice).setCustomMetric(9, savingPrice).setAction("Item count").build());
            } catch (Exception e) {

            }
        }
    }

    public static void pushPlpTotalItemCount(final int totalNoOfItems, final String categoryCode) {
        // A count of zero is still reported; only negative counts or a missing category code are
        // dropped.
        if (totalNoOfItems < 0 || TextUtils.isEmpty(categoryCode)) {
            return;
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory("optioncount")
                .setAction(categoryCode)
                .setCustomDimension(39, String.valueOf(totalNoOfItems));
        // Uses the screen name last recorded in GTMUtil, which reads as UnKnown if none was set.
        getGoogleTracker().setScreenName(GTMUtil.getScreenName());
        getGoogleTracker().send(builder.build());
    }

    /**
     * Function to send details of product click in PLP
     */
    public static void pushProductClick(int position, com.vallelia.ajio.services.data.Product.Product mProduct, final String screenName) {

        String productCode = mProduct.getCode();
        // Uses the colour group as the id source when the colour variant data has one, and falls
        // back to the product code otherwise.
        String[] splitProdId = trimProductId(mProduct.getFnlColorVariantData() != null && !TextUtils.isEmpty(mProduct.getFnlColorVariantData().getColorGroup()) ? mProduct.getFnlColorVariantData().getColorGroup() : productCode);
        if (TextUtils.isEmpty(splitProdId[0])) {
            return;
        }
        Product product = new Product()
                .setId(splitProdId[0])
                .setName(mProduct.getName())
                .setBrand(mProduct.getFnlColorVariantData() != null ? mProduct.getFnlColorVariantData().getBrandName() : null)
                .setPosition(position)
                .setCategory(mProduct.getFnlProductData().getPlanningCategory());
        // Price comes from the was-price value and is left unset when there is none.
        if (mProduct.getWasPriceData() != null) {
            product = product.setPrice(Double.parseDouble(mProduct.getWasPriceData().getValue()));
        }
        product = product.setVariant(splitProdId[1]);
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK);
        trackEcommerceEvent(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(enhancedEcommerce)
                .setAction("productClick"), screenName);
    }

    /**
     * Function to send details of product screen view to GA
     *
     * @param productName
     * @param productId
     * @param price
     * @param brand
     * @param category
     */
    public static void pushProductDetails(final String productName, final String productId, final String price, final String brand, final String category, final String screenName) {
        String[] splitProdId = trimProductId(productId);
        if (TextUtils.isEmpty(splitProdId[0])) {
            return;
        }
        ProductAction productAction;
        double mPrice = 0;
        try {
            mPrice = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            AppUtils.logExceptionInFabric(e);
        }
        Product product = new Product()
                .setId(splitProdId[0])
                .setName(productName)
                .setBrand(brand).setPrice(mPrice)
                .setVariant(splitProdId[1])
                .setCategory(category);
        // The detail action marks this hit as a product detail view.
        productAction = new ProductAction(ProductAction.ACTION_DETAIL);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .addProduct(
                        product)
                .setProductAction(productAction);
        getGoogleTracker().setScreenName(screenName);
        trackEcommerceEvent(builder, screenName);
    }

    /**
     * Function to send details of products listed in categories
     *
     * @param productName
     * @param productId
     * @param price
     * @param brand
     */
    public static void pushProductImpressionData(final String productName, final String productId, final String price, final String brand, final String category, final String screenName, final int position) {
        // Unlike the other push methods, this one parses the price before the id check, so a bad
        // price is logged even when the hit is then skipped.
        String[] splitProdId = trimProductId(productId);
        double mPrice = 0;
        try {
            mPrice = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            AppUtils.logExceptionInFabric(e);
        }
        if (TextUtils.isEmpty(splitProdId[0])) {
            return;
        }

        Product impression = new Product()
                .setId(splitProdId[0])
                .setName(productName)
                .setCategory(category)
                .setBrand(brand)
                .setPrice(mPrice)
                .setVariant(splitProdId[1])
                .setPosition(position);

        // The screen name doubles as the impression list name, and no product action is attached,
        // so this hit counts as an impression only.
        trackEcommerceEvent(new HitBuilders.EventBuilder()
                .addImpression(impression, screenName), screenName);

    }

    /**
     * Checkout Options For Payment Mode
     *
     * @param step
     * @param optionPayment
     * @param cartEntries
     */
    public static void sendCheckoutOptions(int step, String optionPayment, ArrayList<CartEntry> cartEntries, final String screenName) {

        // The step number and the payment option label travel on a single checkout action.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT).setCheckoutStep(step).setCheckoutOptions(optionPayment);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setProductAction(productAction);
        getGoogleTracker().setScreenName(screenName);
        // A null or empty entry list still sends the checkout step, just without products.
        if (cartEntries != null) {
            if (cartEntries.size() > 0) {
                for (CartEntry mCartEntry : cartEntries) {
                    Product product = new Product();
                    com.vallelia.ajio.services.data.Product.Product mProduct = mCartEntry.getProduct();
                    String[] splitProdId = trimProductId(mProduct.getCode());
                    // A single entry with an empty base id ends the method, so no checkout hit is
                    // sent at all for that call.
                    if (TextUtils.isEmpty(splitProdId[0])) {
                        return;
                    }
                    product.setId(splitProdId[0]);
                    product.setName(mProduct.getName());
                    product.setBrand(mProduct.getBrandName());
                    product.setVariant(splitProdId[1]);

                    double mPrice = 0;
                    try {
                        // Each entry's base price is used; an unparsable value is logged and sent
                        // as 0.
                        mPrice = Double.parseDouble(mCartEntry.getBasePrice().getValue());
                    } catch (NumberFormatException e) {
                        AppUtils.logExceptionInFabric(e);
                    }
                    product.setPrice(mPrice);
                    product.setQuantity(mCartEntry.getQuantity());
                    builder.addProduct(product);
                }
            }
        }
        trackEcommerceEvent(builder, screenName);
    }

    public static void sendTransactionEvent(CartOrder order, String paymentMode) {
        // Nothing is sent without an order code, and the GA, AppsFlyer and Firebase events all go
        // out only when the order has an entry list.
        if (null != order && null != order.getCode()) {

            Bundle bundle = new Bundle();
            bundle.putString("currency", "INR");

            double total = 0;
            try {
                total = Double.parseDouble(order.getTotalPrice().getValue());
            } catch (NumberFormatException e) {
                AppUtils.logExceptionInFabric(e);
            }

            ProductAction action = new ProductAction(ProductAction.ACTION_PURCHASE)
                    .setTransactionId(order.getCode())
                    .setTransactionRevenue(total);
            // Only the first applied voucher becomes the coupon, for both the GA action and the
            // Firebase bundle.
            if (order.getAppliedVouchers() != null && order.getAppliedVouchers().size() > 0) {
                CartAppliedVoucher couponCode = order.getAppliedVouchers().get(0);
                action = action.setTransactionCouponCode(couponCode.getVoucherCode());
                bundle.putString("coupon", couponCode.getVoucherCode());
            }
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setProductAction(action);
            getGoogleTracker().setScreenName("orderPlaced");
            if (null != order.getEntries()) {
                List<CartEntry> entries = new ArrayList<>(order.getEntries());
                Map<String, Object> eventValues = new HashMap<>();
                // Parallel lists: index i of codes, names, prices and quantities all describe the
                // same entry, and they are sent to AppsFlyer as lists.
                ArrayList<String> mProductCodes = new ArrayList<>();
                ArrayList<Double> mPrice = new ArrayList<>();
                ArrayList<Integer> mQuantity = new ArrayList<>();
                ArrayList<String> mProductName = new ArrayList<>();
                for (CartEntry mCartEntry : entries) {
                    Product product = new Product();
                    com.vallelia.ajio.services.data.Product.Product mProduct = mCartEntry.getProduct();
                    // The GA id comes from the base product when one is set, otherwise from the
                    // product code; the AppsFlyer content id list always uses the code.
                    if (!TextUtils.isEmpty(mProduct.getBaseProduct())) {
                        String[] splitProdId = trimProductId(mProduct.getBaseProduct());
                        // An empty base id returns from the whole method, so GA, AppsFlyer and
                        // Firebase all miss this purchase.
                        if (TextUtils.isEmpty(splitProdId[0])) {
                            return;
                        }
                        product.setId(splitProdId[0]);
                        // The variant is set only when the split produced a non-empty second part.
                        if (splitProdId.length > 1 && !TextUtils.isEmpty(splitProdId[1])) {
                            product.setVariant(splitProdId[1]);
                        }
                    } else {
                        String[] splitProdId = trimProductId(mProduct.getCode());
                        if (TextUtils.isEmpty(splitProdId[0])) {
                            return;
                        }
                        product.setId(splitProdId[0]);
                        if (splitProdId.length > 1 && !TextUtils.isEmpty(splitProdId[1])) {
                            product.setVariant(splitProdId[1]);
                        }
                    }
                    product.setName(mProduct.getName());
                    product.setBrand(mProduct.getBrandName());
                    mProductCodes.add(mProduct.getCode());
                    mProductName.add(mProduct.getName());
                    double finalPrice = 0;
                    try {
                        finalPrice = Double.parseDouble(mCartEntry.getBasePrice().getValue());
                    } catch (NumberFormatException e) {
                        AppUtils.logExceptionInFabric(e);
                    }
                    product.setPrice(finalPrice);
                    product.setQuantity(mCartEntry.getQuantity());
                    builder.addProduct(product);
                    mPrice.add(finalPrice);
                    mQuantity.add(mCartEntry.getQuantity());
                }
                // The GA purchase hit goes out under the screen name orderPlaced, before the
                // AppsFlyer and Firebase events.
                trackEcommerceEvent(builder, "orderPlaced");
                eventValues.put("af_revenue", total);
                eventValues.put("af_content_id", mProductCodes);
                eventValues.put("af_currency", "INR");
                eventValues.put("af_price", mPrice);
                eventValues.put("af_quantity", mQuantity);
                eventValues.put("productName", mProductName);
                eventValues.put("paymentType", paymentMode);
                // Reads the advertising id from shared preferences under the same adId key that
                // trackAdvertisingId uses.
                eventValues.put("Advertising Id", AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "adId"));
                eventValues.put("af_receipt_id", order.getCode());

                AppsFlyerLib.getInstance().logEvent(AJIOApplication.getContext(), "af_purchase", eventValues);
                try {
                    // A tax value that cannot be parsed is logged and the tax key is left out of
                    // the bundle.
                    bundle.putDouble("tax", Double.valueOf(order.getTotalTax().getValue()));
                } catch (NumberFormatException e) {
                    AppUtils.logExceptionInFabric(e);
                }
                try {
                    bundle.putDouble("value", total);
                } catch (NumberFormatException e) {
                    AppUtils.logExceptionInFabric(e);
                }
                try {
                    // Shipping defaults to 0 when the order has no delivery cost.
                    bundle.putDouble("shipping", null != order.getDeliveryCost() ? Double.valueOf(order.getDeliveryCost().getValue()) : 0.00);
                } catch (NumberFormatException e) {
                    AppUtils.logExceptionInFabric(e);
                }
                bundle.putString("transaction_id", order.getCode());
                Firebase.getInstance().sendEvent("ecommerce_purchase", bundle);

                // A second Firebase event with value 1 counts the order as one transaction,
                // separate from the revenue-bearing purchase event.
                Bundle purchase = new Bundle();
                purchase.putDouble("value", 1);
                Firebase.getInstance().sendEvent("transaction", purchase);
            }
        }
    }

    /**
     * Function to push Advertising Id to GA
     */
    public static void trackAdvertisingId() {
        // When the stored id is empty nothing is sent and the flag stays false, so a later call
        // can still send it.
        String adId = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "adId");
        if (!TextUtils.isEmpty(adId)) {
            if (!iSAdIDPushed) {
                // The user id and custom dimension 5 are set on the shared Tracker, so they ride
                // along on every later hit, not just this event.
                getGoogleTracker().set("&uid", adId);
                getGoogleTracker().set("&cd5", adId);
                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                        .setAction("User id sent")
                        .setLabel("User id sent");
                getGoogleTracker().send(builder.build());
                iSAdIDPushed = true;
            }
        }
    }

    public static void trackBannerImpressionEvent(final String dimension, final String bannerName) {
        // Takes the screen from GTMUtil; the dimension argument becomes the action and the banner
        // name the label.
        getGoogleTracker().set("&cd", GTMUtil.getScreenName());
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setAction(dimension).setLabel(bannerName).setCategory("bannerImpressions");
        getGoogleTracker().send(builder.build());
    }

    /**
     * Function to send the campaign params of the given URL to GA
     *
     * @param campaign
     */
    public static void trackCampaignURL(String campaign) {
        // Campaign parameters are parsed out of the given URL and sent on an otherwise empty
        // event.
        getGoogleTracker().send(new HitBuilders.EventBuilder()
                .setCampaignParamsFromUrl(campaign).build());
    }

    /**
     * Function to send event to GA custom dimension
     *
     * @param dim
     * @param value
     */
    public static void trackCustomDimension(int dim, String value, String category, String action, String screenName) {

        // The same index serves as both the custom dimension and a custom metric of 1: dim 6 sends
        // dimension 6 = value and metric 6 = 1.
        getGoogleTracker().set("&cd", screenName);
        getGoogleTracker().send(
                new HitBuilders.EventBuilder()
                        .setCustomDimension(dim, value)
                        .setCategory(category)
                        .setCustomMetric(dim, 1)
                        .setAction(action)
                        .build());
    }

    /**
     * Common send path: setting &cd before building makes this hit, and later ones until changed,
     * carry the screen name.
     */
    private static void trackEcommerceEvent(HitBuilders.EventBuilder builder, String screenName) {
        getGoogleTracker().set("&cd", screenName);
        getGoogleTracker().send(builder.build());
    }

    public static void trackLandingPageCustomDimension(String landingPage) {
        if (TextUtils.isEmpty(landingPage)) {
            return;
        }
        // Skips while GTMUtil has no real screen recorded, because its getScreenName fills in
        // UnKnown in that case.
        if (GTMUtil.getScreenName().contains("UnKnown")) {
            return;
        }
        // Keeps only the last path segment: a/b/home gives home, and a value without a slash is
        // kept whole because lastIndexOf returns -1.
        String page = landingPage.substring(landingPage.lastIndexOf("/") + 1);
        getGoogleTracker().set("&cd", GTMUtil.getScreenName());
        getGoogleTracker().send(new HitBuilders.EventBuilder()
                .setCustomDimension(7, page)
                .setCategory("bannerImpressions")
                .setCustomMetric(7, 1)
                .build());
    }

    /**
     * Function to log LoggedInStatus to GA
     */
    public static void trackLoggedInStatus() {
        // Sends the status as custom dimension 6 once per process.
        if (!iSLoggedInStatusPushed) {
            trackCustomDimension(6, AJIOApplication.getContentServiceHelper().getLoggedInStatus(), "LoggedInStatus", "LoggedInStatus", GTMUtil.getScreenName());
            iSLoggedInStatusPushed = true;
        }
    }

    /**
     * Splits a product code into its base id and variant part
     */
    private static String[] trimProductId(String productId) {
        // Starts as two empty strings so that an empty input returns an empty id and variant.
        String[] test = new String[]{"", ""};
        if (TextUtils.isEmpty(productId)) {
            return test;
        }

        // A code of exactly 10 characters is treated as a complete id with no variant.
        if (productId.length() == 10) {
            test[0] = productId;
            test[1] = "";
        } else if (productId.length() > 9) {
            if (productId.contains("_")) {
                // Split can return more than two parts, and callers use only the first two; a code
                // starting with an underscore gives an empty id, which callers treat as skip.
                test = productId.split("_");
            } else {
                test[0] = productId.substring(0, 9);
                test[1] = productId.substring(9);
            }

            if (test.length > 1 && !TextUtils.isEmpty(test[1]) && test[1].startsWith("_")) {
                test[1] = test[1].replaceFirst("_", "");
            }
        } else {
            // Codes of 9 characters or fewer are used whole as the id.
            test[0] = productId;
        }

        // Ensures two elements: a trailing underscore, as in ABCDEFGHIJK_, leaves split with one
        // part, which then gets an empty variant appended.
        if (test.length > 1 && TextUtils.isEmpty(test[1])) {
            test[1] = "";
        } else if (test.length < 2) {
            test = new String[]{test[0], ""};
        }
        return test;
    }
}

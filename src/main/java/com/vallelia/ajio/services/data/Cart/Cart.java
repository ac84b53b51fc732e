/*
 * Carries the bag's state through getters and setters only. No method computes or checks a value,
 * so totals, counts and flags are exactly what was stored. Lists and nested objects are kept and
 * returned by reference, so changing a returned list changes this cart. Money takes three forms:
 * Price objects for most amounts, primitive floats for bagTotal, totalBagSaving and totalBag, and
 * a boxed Float for netPayable. These forms differ in how a missing value reads. The nested
 * ServiceError has getters only.
 */
package com.vallelia.ajio.services.data.Cart;

import com.vallelia.ajio.services.data.Payment.InternalWalletAmount;
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo;
import com.vallelia.ajio.services.data.Price;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The shopping bag as the commerce server returns it: its lines, the vouchers and promotions applied, the delivery address, and its money (bag total, savings, delivery, gift wrap, tax, what is left to pay).
 */
public class Cart implements Serializable {

    private String code;
    private String guid;
    /**
     * Typed as ArrayList, unlike the other entry lists typed as List, so setEntries accepts only
     * an ArrayList.
     */
    private ArrayList<CartEntry> entries;
    /**
     * Held apart from entries; nothing here keeps these lists in step with entries.
     */
    private List<CartEntry> oosCartEntries;
    private List<CartEntry> lowStockCartEntries;
    private List<CartEntry> mergedCartEntries;
    /**
     * Coupons applied to the bag; CartAppliedVoucher extends Coupon, so its instances fit this
     * list.
     */
    private List<Coupon> appliedVouchers;
    private List<CartPromotion> appliedProductPromotions;
    /**
     * Kept apart from appliedProductPromotions; both are plain references with no link between
     * them.
     */
    private List<CartPromotion> potentialProductPromotions;
    private CartDeliveryAddress deliveryAddress;
    /**
     * Boxed, so it is null when never set; unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer totalUnitCount;
    /** The number of lines in the bag (totalUnitCount counts the pieces). */
    private Integer totalItems;
    /**
     * Stored as text; nothing here parses it.
     */
    private String age;
    private ArrayList<String> restoredProducts;
    private Price totalPrice;
    private Price totalPriceWithTax;
    private Price subTotal;
    /**
     * A primitive float, so it reads 0.0 when never set, and a zero total cannot be told apart
     * from a missing one.
     */
    private float bagTotal;
    private float totalBagSaving;
    private Price totalSaving;
    private Price totalDiscounts;
    private Price productDiscounts;
    private Price orderDiscounts;
    private Price voucherAmount;
    /**
     * deliveryCost, giftWrapCharges and convenienceFee are stored separately, and nothing here
     * adds them into a total.
     */
    private Price deliveryCost;
    private Price giftWrapCharges;
    private Price totalTax;
    /**
     * One of several separate tax figures, with totalTax and totalPriceWithTax; none is derived
     * from another here.
     */
    private Price exclusiveGST;
    private Price netPrice;
    private Price creditsUsedAmount;
    private Price jioPrimePointsUsedAmount;
    private Price bundleDiscountAmt;
    /**
     * Boxed, unlike bagTotal and totalBag: null means no value was set, and assigning it to a
     * float unboxes it and throws on null.
     */
    private Float netPayable;
    /**
     * Separate from bagTotal; neither is derived from the other or from the Price fields here.
     */
    private float totalBag;
    private String giftRecepientName;
    /**
     * Like every boolean flag in this class, false unless set.
     */
    private boolean freeGiftApplicable;
    private boolean displayGiftWrapOption;
    private boolean otpValidationRequired;
    private boolean hasStreetProduct;
    /**
     * A URL string only; this class loads nothing from it.
     */
    private String freeDeliveryBannerUrl;
    private ConvenienceFee convenienceFee;
    /**
     * Boxed Integer, null when unset, so check for null before unboxing.
     */
    private Integer deliveryFeeThresholdAmount;
    /**
     * Held as text, so a caller comparing it with an amount must parse it first, and parsing fails
     * on null or non-numeric text.
     */
    private String cartValueLimit;
    private String cartValueLimitNew;
    private String multipleWalletEnabledAmountMessage;
    private ArrayList<InternalWalletAmount> internalWalletAmountList;
    private ArrayList<PaymentInstrumentInfo> internalWallets;
    private ArrayList<CartEntry> gwpGiftEntries;
    /**
     * Public and also reachable through its getter and setter, so code may write it directly; the
     * accessors add nothing over the field.
     */
    public ProfileHealth PROFILE_HEALTH;
    private ServiceError serviceError;

    /**
     * The getters and setters below store and return values as given, with no checks, defaults or
     * conversions.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * cart; null when never set.
     */
    public ArrayList<CartEntry> getEntries() {
        return entries;
    }

    /**
     * Stores the caller's list by reference, so later changes by the caller show up here.
     */
    public void setEntries(ArrayList<CartEntry> entries) {
        this.entries = entries;
    }

    public List<CartEntry> getOosCartEntries() {
        return oosCartEntries;
    }

    public void setOosCartEntries(List<CartEntry> oosCartEntries) {
        this.oosCartEntries = oosCartEntries;
    }

    public List<CartEntry> getLowStockCartEntries() {
        return lowStockCartEntries;
    }

    public void setLowStockCartEntries(List<CartEntry> lowStockCartEntries) {
        this.lowStockCartEntries = lowStockCartEntries;
    }

    public List<CartEntry> getMergedCartEntries() {
        return mergedCartEntries;
    }

    public void setMergedCartEntries(List<CartEntry> mergedCartEntries) {
        this.mergedCartEntries = mergedCartEntries;
    }

    public List<Coupon> getAppliedVouchers() {
        return appliedVouchers;
    }

    public void setAppliedVouchers(List<Coupon> appliedVouchers) {
        this.appliedVouchers = appliedVouchers;
    }

    public List<CartPromotion> getAppliedProductPromotions() {
        return appliedProductPromotions;
    }

    public void setAppliedProductPromotions(List<CartPromotion> appliedProductPromotions) {
        this.appliedProductPromotions = appliedProductPromotions;
    }

    public List<CartPromotion> getPotentialProductPromotions() {
        return potentialProductPromotions;
    }

    public void setPotentialProductPromotions(List<CartPromotion> potentialProductPromotions) {
        this.potentialProductPromotions = potentialProductPromotions;
    }

    /**
     * Returns the shared address object, so editing it changes the cart's address; to change a
     * copy, make one with CartDeliveryAddress's copy constructor first.
     */
    public CartDeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(CartDeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Integer getTotalUnitCount() {
        return totalUnitCount;
    }

    public void setTotalUnitCount(Integer totalUnitCount) {
        this.totalUnitCount = totalUnitCount;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(Integer totalItems) {
        this.totalItems = totalItems;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public ArrayList<String> getRestoredProducts() {
        return restoredProducts;
    }

    /**
     * Stores the list by reference, like every list setter here.
     */
    public void setRestoredProducts(ArrayList<String> restoredProducts) {
        this.restoredProducts = restoredProducts;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Price totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Price getTotalPriceWithTax() {
        return totalPriceWithTax;
    }

    public void setTotalPriceWithTax(Price totalPriceWithTax) {
        this.totalPriceWithTax = totalPriceWithTax;
    }

    public Price getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Price subTotal) {
        this.subTotal = subTotal;
    }

    public float getBagTotal() {
        return bagTotal;
    }

    /**
     * Accepts any float, including negatives and NaN; nothing checks the range.
     */
    public void setBagTotal(float bagTotal) {
        this.bagTotal = bagTotal;
    }

    public float getTotalBagSaving() {
        return totalBagSaving;
    }

    public void setTotalBagSaving(float totalBagSaving) {
        this.totalBagSaving = totalBagSaving;
    }

    public Price getTotalSaving() {
        return totalSaving;
    }

    public void setTotalSaving(Price totalSaving) {
        this.totalSaving = totalSaving;
    }

    public Price getTotalDiscounts() {
        return totalDiscounts;
    }

    public void setTotalDiscounts(Price totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public Price getProductDiscounts() {
        return productDiscounts;
    }

    public void setProductDiscounts(Price productDiscounts) {
        this.productDiscounts = productDiscounts;
    }

    public Price getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscounts(Price orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public Price getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(Price voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public Price getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Price deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public Price getGiftWrapCharges() {
        return giftWrapCharges;
    }

    public void setGiftWrapCharges(Price giftWrapCharges) {
        this.giftWrapCharges = giftWrapCharges;
    }

    public Price getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Price totalTax) {
        this.totalTax = totalTax;
    }

    public Price getExclusiveGST() {
        return exclusiveGST;
    }

    public void setExclusiveGST(Price exclusiveGST) {
        this.exclusiveGST = exclusiveGST;
    }

    public Price getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(Price netPrice) {
        this.netPrice = netPrice;
    }

    public Price getCreditsUsedAmount() {
        return creditsUsedAmount;
    }

    public void setCreditsUsedAmount(Price creditsUsedAmount) {
        this.creditsUsedAmount = creditsUsedAmount;
    }

    public Price getJioPrimePointsUsedAmount() {
        return jioPrimePointsUsedAmount;
    }

    public void setJioPrimePointsUsedAmount(Price jioPrimePointsUsedAmount) {
        this.jioPrimePointsUsedAmount = jioPrimePointsUsedAmount;
    }

    public Price getBundleDiscountAmt() {
        return bundleDiscountAmt;
    }

    public void setBundleDiscountAmt(Price bundleDiscountAmt) {
        this.bundleDiscountAmt = bundleDiscountAmt;
    }

    /**
     * May return null, so callers doing arithmetic must check for null first.
     */
    public Float getNetPayable() {
        return netPayable;
    }

    /**
     * Accepts null, which getNetPayable then returns.
     */
    public void setNetPayable(Float netPayable) {
        this.netPayable = netPayable;
    }

    public float getTotalBag() {
        return totalBag;
    }

    public void setTotalBag(float totalBag) {
        this.totalBag = totalBag;
    }

    public String getGiftRecepientName() {
        return giftRecepientName;
    }

    public void setGiftRecepientName(String giftRecepientName) {
        this.giftRecepientName = giftRecepientName;
    }

    public boolean isFreeGiftApplicable() {
        return freeGiftApplicable;
    }

    public void setFreeGiftApplicable(boolean freeGiftApplicable) {
        this.freeGiftApplicable = freeGiftApplicable;
    }

    public boolean isDisplayGiftWrapOption() {
        return displayGiftWrapOption;
    }

    public void setDisplayGiftWrapOption(boolean displayGiftWrapOption) {
        this.displayGiftWrapOption = displayGiftWrapOption;
    }

    public boolean isOtpValidationRequired() {
        return otpValidationRequired;
    }

    public void setOtpValidationRequired(boolean otpValidationRequired) {
        this.otpValidationRequired = otpValidationRequired;
    }

    public boolean isHasStreetProduct() {
        return hasStreetProduct;
    }

    public void setHasStreetProduct(boolean hasStreetProduct) {
        this.hasStreetProduct = hasStreetProduct;
    }

    public String getFreeDeliveryBannerUrl() {
        return freeDeliveryBannerUrl;
    }

    public void setFreeDeliveryBannerUrl(String freeDeliveryBannerUrl) {
        this.freeDeliveryBannerUrl = freeDeliveryBannerUrl;
    }

    public ConvenienceFee getConvenienceFee() {
        return convenienceFee;
    }

    public void setConvenienceFee(ConvenienceFee convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public Integer getDeliveryFeeThresholdAmount() {
        return deliveryFeeThresholdAmount;
    }

    public void setDeliveryFeeThresholdAmount(Integer deliveryFeeThresholdAmount) {
        this.deliveryFeeThresholdAmount = deliveryFeeThresholdAmount;
    }

    public String getCartValueLimit() {
        return cartValueLimit;
    }

    public void setCartValueLimit(String cartValueLimit) {
        this.cartValueLimit = cartValueLimit;
    }

    public String getCartValueLimitNew() {
        return cartValueLimitNew;
    }

    public void setCartValueLimitNew(String cartValueLimitNew) {
        this.cartValueLimitNew = cartValueLimitNew;
    }

    public String getMultipleWalletEnabledAmountMessage() {
        return multipleWalletEnabledAmountMessage;
    }

    public void setMultipleWalletEnabledAmountMessage(String multipleWalletEnabledAmountMessage) {
        this.multipleWalletEnabledAmountMessage = multipleWalletEnabledAmountMessage;
    }

    /**
     * Both wallet lists are stored and returned as given; nothing relates one to the other.
     */
    public ArrayList<InternalWalletAmount> getInternalWalletAmountList() {
        return internalWalletAmountList;
    }

    public void setInternalWalletAmountList(ArrayList<InternalWalletAmount> internalWalletAmountList) {
        this.internalWalletAmountList = internalWalletAmountList;
    }

    public ArrayList<PaymentInstrumentInfo> getInternalWallets() {
        return internalWallets;
    }

    public void setInternalWallets(ArrayList<PaymentInstrumentInfo> internalWallets) {
        this.internalWallets = internalWallets;
    }

    /** The free gifts (gift-with-purchase) the cart's products bring, as entries. */
    public ArrayList<CartEntry> getGwpGiftEntries() {
        return gwpGiftEntries;
    }

    public void setGwpGiftEntries(ArrayList<CartEntry> gwpGiftEntries) {
        this.gwpGiftEntries = gwpGiftEntries;
    }

    /**
     * Returns the same object as the public field PROFILE_HEALTH.
     */
    public ProfileHealth getPROFILE_HEALTH() {
        return PROFILE_HEALTH;
    }

    /**
     * Same effect as assigning PROFILE_HEALTH directly.
     */
    public void setPROFILE_HEALTH(ProfileHealth PROFILE_HEALTH) {
        this.PROFILE_HEALTH = PROFILE_HEALTH;
    }

    /**
     * Null unless a ServiceError was set, so callers reading its header or description must check
     * for null first.
     */
    public ServiceError getServiceError() {
        return serviceError;
    }

    /**
     * Setting null clears the error; nothing else in the cart changes with it.
     */
    public void setServiceError(ServiceError serviceError) {
        this.serviceError = serviceError;
    }

    /** Whether checkout must ask for a PAN card for this bag. */
    private Pancard pancard;

    /**
     * Null unless set, so callers must check before reading from it.
     */
    public Pancard getPancard() {
        return pancard;
    }

    /**
     * Stores the reference; null is accepted.
     */
    public void setPancard(Pancard pancard) {
        this.pancard = pancard;
    }

    /**
     * A pricing error the server reports on the bag, with the header and text to show.
     */
    public static class ServiceError implements Serializable {

        /**
         * ServiceError has no setters and no constructor taking values, so code using this class
         * can read these two fields but not set them.
         */
        private String messageHeader;
        private String messageDescription;

        /**
         * Null when the field was never filled.
         */
        public String getMessageHeader() {
            return messageHeader;
        }

        public String getMessageDescription() {
            return messageDescription;
        }
    }
}

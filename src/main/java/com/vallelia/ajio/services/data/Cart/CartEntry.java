/*
 * Holds one line of a bag or an order as a serializable bean: mostly private fields with getters
 * and setters, plus a few checks derived from them. isProductNS and inventoryQtyUpdateNeeded both
 * read inventoryQty, and the second also reads quantity. For the same values, at most one of them
 * returns true. isProductNSForGA forwards to isProductNS. Some flags are Boolean wrappers where
 * null differs from false, and only some of those have helpers that turn null into false. Some
 * members have getters but no setters in this class: returnable, exchangeable, exchangeId,
 * dropAtStore and the two rating fields. orderEntry and returnOrderEntry link this entry to
 * another CartEntry.
 */
package com.vallelia.ajio.services.data.Cart;

import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.image.SelfCareFileInfo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One line of the bag (and of an order): the product, its quantity and prices, the promotions on it, its delivery estimate and, for orders, the return/exchange choices made on it.
 */
public class CartEntry implements Serializable, CartItem {

    /**
     * Boxed, so null means no entry number was set; unboxing it into an int in that state throws
     * NullPointerException.
     */
    private Integer entryNumber;
    /**
     * A primitive long, so an entry whose cart id was never set reads as 0, which looks the same
     * as a real id of 0.
     */
    private long cartId;
    private String aggregateRating;
    private String dealType;
    private Product product;
    /**
     * Boxed and nullable. inventoryQtyUpdateNeeded() reads it and returns false when it is null.
     */
    private Integer quantity;
    private Price basePrice;
    private Price totalPrice;
    private String entryStatus;
    private String entryStatusDisplay;
    private String entryStatusMessage;
    private String additionalPromotionalMessage;
    /**
     * The applied and potential lists share the CartPromotion element type, while
     * cartPromotionInfoList below holds CartPromotionInfo, a different type.
     */
    private List<CartPromotion> cartAppliedPromotionInfoList;
    private List<CartPromotion> cartPotentialPromotionInfoList;
    private List<CartPromotionInfo> cartPromotionInfoList;
    /**
     * Declared as the concrete ArrayList, unlike the other lists, so its getter and setter only
     * pass ArrayList instances.
     */
    private ArrayList<CartPromotion> allPromotionsList;
    private List<String> voucherMessages;
    private boolean bundleOfferApplicable;
    /**
     * The multi-item, voucher and bank discount amounts are stored as text, so any arithmetic on
     * them needs parsing first.
     */
    private String multiItemPromoAmt;
    private String voucherPromoAmt;
    private String bankDiscountPromoAmt;
    private ConvenienceFee convenienceFee;
    /**
     * The four edd values are all plain strings; nothing in this class parses them or checks that
     * eddLower and eddUpper are in order.
     */
    private String eddDate;
    private String eddFormattedDate;
    private String eddUpper;
    private String eddLower;
    /**
     * Spelled servicability in the field and in isServicability(), while the text field below uses
     * the spelling reasonForNotServiceability, so search for both when renaming.
     */
    private boolean servicability;
    private String reasonForNotServiceability;
    private String sourceStoreId;
    /**
     * Typed as Object, so the compiler checks nothing about what it holds; Java serialization of
     * this entry succeeds only if that object is itself serializable.
     */
    private Object giftProducts;
    private Integer giftQuantity;
    private List<TagData> tags;
    private Integer priceDrop;
    /**
     * Boxed stock count. When it is null, both isProductNS() and inventoryQtyUpdateNeeded() return
     * false, so the line is treated as buyable with no quantity change.
     */
    private Long inventoryQty;
    /**
     * The deal flag and its two times are primitives, so times that were never set read as 0; this
     * class does not fix their unit.
     */
    private boolean dealEnabled;
    private long actualDealStartTime;
    private long dealEndTime;
    private Integer orderTotalQuantity;
    private String status;
    private String orderId;
    /**
     * Links to another CartEntry, so entries can nest. Java serialization writes the linked entry
     * together with this one and keeps shared references shared.
     */
    private CartEntry orderEntry;
    private String cancelComments;
    private String reason;
    private String subReason;
    private String commentsHint;
    /**
     * Selection state for the reason and quantity pickers: reasonIndex and quantityIndex are ints
     * that start at 0, while subreasonIndex is a String and stays null until set.
     */
    private int reasonIndex;
    private String subreasonIndex;
    private int quantityIndex;
    /**
     * The return and exchange quantities are edited separately, both start at 0, and nothing here
     * limits either of them to quantity.
     */
    private int returnEditedQuantity;
    private int exchangeEditedQuantity;
    /**
     * A plain flag, false by default; no method in this class changes it, so only callers set or
     * clear it.
     */
    private boolean selected;
    /**
     * Boxed, so null (not sent) is a different state from 0 returned.
     */
    private Integer returnedQty;
    /**
     * Product-level eligibility flags. The accessors for the return flag use a lower-case p:
     * isReturnEligibleAtprodLevel and setReturnEligibleAtprodLevel.
     */
    private boolean exchangeEligibleAtProdLevel;
    private boolean returnEligibleAtprodLevel;
    private String returnExchangeErrorMessage;
    private boolean exchangeEligible;
    /**
     * This class has a getter for this field but no setter.
     */
    private String exchangeId;
    private boolean returnEligible;

    public Integer getEntryNumber() {
        return entryNumber;
    }

    public void setEntryNumber(Integer entryNumber) {
        this.entryNumber = entryNumber;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Price getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Price basePrice) {
        this.basePrice = basePrice;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Price totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getEntryStatus() {
        return entryStatus;
    }

    public void setEntryStatus(String entryStatus) {
        this.entryStatus = entryStatus;
    }

    public String getEntryStatusDisplay() {
        return entryStatusDisplay;
    }

    public void setEntryStatusDisplay(String entryStatusDisplay) {
        this.entryStatusDisplay = entryStatusDisplay;
    }

    public String getEntryStatusMessage() {
        return entryStatusMessage;
    }

    public void setEntryStatusMessage(String entryStatusMessage) {
        this.entryStatusMessage = entryStatusMessage;
    }

    public String getAdditionalPromotionalMessage() {
        return additionalPromotionalMessage;
    }

    public void setAdditionalPromotionalMessage(String additionalPromotionalMessage) {
        this.additionalPromotionalMessage = additionalPromotionalMessage;
    }

    public List<CartPromotion> getCartAppliedPromotionInfoList() {
        return cartAppliedPromotionInfoList;
    }

    public void setCartAppliedPromotionInfoList(List<CartPromotion> cartAppliedPromotionInfoList) {
        this.cartAppliedPromotionInfoList = cartAppliedPromotionInfoList;
    }

    public List<CartPromotion> getCartPotentialPromotionInfoList() {
        return cartPotentialPromotionInfoList;
    }

    public void setCartPotentialPromotionInfoList(List<CartPromotion> cartPotentialPromotionInfoList) {
        this.cartPotentialPromotionInfoList = cartPotentialPromotionInfoList;
    }

    public List<CartPromotionInfo> getCartPromotionInfoList() {
        return cartPromotionInfoList;
    }

    public void setCartPromotionInfoList(List<CartPromotionInfo> cartPromotionInfoList) {
        this.cartPromotionInfoList = cartPromotionInfoList;
    }

    public ArrayList<CartPromotion> getAllPromotionsList() {
        return allPromotionsList;
    }

    public void setAllPromotionsList(ArrayList<CartPromotion> allPromotionsList) {
        this.allPromotionsList = allPromotionsList;
    }

    public List<String> getVoucherMessages() {
        return voucherMessages;
    }

    public void setVoucherMessages(List<String> voucherMessages) {
        this.voucherMessages = voucherMessages;
    }

    public boolean isBundleOfferApplicable() {
        return bundleOfferApplicable;
    }

    public void setBundleOfferApplicable(boolean bundleOfferApplicable) {
        this.bundleOfferApplicable = bundleOfferApplicable;
    }

    public String getMultiItemPromoAmt() {
        return multiItemPromoAmt;
    }

    public void setMultiItemPromoAmt(String multiItemPromoAmt) {
        this.multiItemPromoAmt = multiItemPromoAmt;
    }

    public String getVoucherPromoAmt() {
        return voucherPromoAmt;
    }

    public void setVoucherPromoAmt(String voucherPromoAmt) {
        this.voucherPromoAmt = voucherPromoAmt;
    }

    public String getBankDiscountPromoAmt() {
        return bankDiscountPromoAmt;
    }

    public void setBankDiscountPromoAmt(String bankDiscountPromoAmt) {
        this.bankDiscountPromoAmt = bankDiscountPromoAmt;
    }

    public ConvenienceFee getConvenienceFee() {
        return convenienceFee;
    }

    public void setConvenienceFee(ConvenienceFee convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public String getEddDate() {
        return eddDate;
    }

    public void setEddDate(String eddDate) {
        this.eddDate = eddDate;
    }

    public String getEddFormattedDate() {
        return eddFormattedDate;
    }

    public void setEddFormattedDate(String eddFormattedDate) {
        this.eddFormattedDate = eddFormattedDate;
    }

    public String getEddUpper() {
        return eddUpper;
    }

    public void setEddUpper(String eddUpper) {
        this.eddUpper = eddUpper;
    }

    public String getEddLower() {
        return eddLower;
    }

    public void setEddLower(String eddLower) {
        this.eddLower = eddLower;
    }

    public boolean isServicability() {
        return servicability;
    }

    public void setServicability(boolean servicability) {
        this.servicability = servicability;
    }

    public String getReasonForNotServiceability() {
        return reasonForNotServiceability;
    }

    public void setReasonForNotServiceability(String reasonForNotServiceability) {
        this.reasonForNotServiceability = reasonForNotServiceability;
    }

    public String getSourceStoreId() {
        return sourceStoreId;
    }

    public void setSourceStoreId(String sourceStoreId) {
        this.sourceStoreId = sourceStoreId;
    }

    public Object getGiftProducts() {
        return giftProducts;
    }

    public void setGiftProducts(Object giftProducts) {
        this.giftProducts = giftProducts;
    }

    public Integer getGiftQuantity() {
        return giftQuantity;
    }

    public void setGiftQuantity(Integer giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public List<TagData> getTags() {
        return tags;
    }

    public void setTags(List<TagData> tags) {
        this.tags = tags;
    }

    public Integer getPriceDrop() {
        return priceDrop;
    }

    public void setPriceDrop(Integer priceDrop) {
        this.priceDrop = priceDrop;
    }

    public Long getInventoryQty() {
        return inventoryQty;
    }

    public void setInventoryQty(Long inventoryQty) {
        this.inventoryQty = inventoryQty;
    }

    public boolean isDealEnabled() {
        return dealEnabled;
    }

    public void setDealEnabled(boolean dealEnabled) {
        this.dealEnabled = dealEnabled;
    }

    public long getActualDealStartTime() {
        return actualDealStartTime;
    }

    public void setActualDealStartTime(long actualDealStartTime) {
        this.actualDealStartTime = actualDealStartTime;
    }

    public long getDealEndTime() {
        return dealEndTime;
    }

    public void setDealEndTime(long dealEndTime) {
        this.dealEndTime = dealEndTime;
    }

    public Integer getOrderTotalQuantity() {
        return orderTotalQuantity;
    }

    public void setOrderTotalQuantity(Integer orderTotalQuantity) {
        this.orderTotalQuantity = orderTotalQuantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    // The order's date and its number of entries, set by the customer-care item screens for the
    // item's header row.
    private String orderCreatedDate;
    /**
     * Boxed, so it stays null until the screens set it.
     */
    private Integer totalEntryCount;

    public String getOrderCreatedDate() {
        return orderCreatedDate;
    }

    public void setOrderCreatedDate(String orderCreatedDate) {
        this.orderCreatedDate = orderCreatedDate;
    }

    public Integer getTotalEntryCount() {
        return totalEntryCount;
    }

    public void setTotalEntryCount(Integer totalEntryCount) {
        this.totalEntryCount = totalEntryCount;
    }

    public CartEntry getOrderEntry() {
        return orderEntry;
    }

    public void setOrderEntry(CartEntry orderEntry) {
        this.orderEntry = orderEntry;
    }

    /** On a return summary's entry: the ordered entry that is being returned. */
    private CartEntry returnOrderEntry;

    public CartEntry getReturnOrderEntry() {
        return returnOrderEntry;
    }

    public void setReturnOrderEntry(CartEntry returnOrderEntry) {
        this.returnOrderEntry = returnOrderEntry;
    }

    /** The code of the shipment the entry is in (its invoice is fetched by it). */
    private String shipmentCode;

    public String getShipmentCode() {
        return shipmentCode;
    }

    public void setShipmentCode(String shipmentCode) {
        this.shipmentCode = shipmentCode;
    }

    /** The entry's position among its consignment's entries. */
    private int listPosition;

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    /** The position of the entry's consignment among the order's consignments. */
    private int shipmentPosition;

    public int getShipmentPosition() {
        return shipmentPosition;
    }

    public void setShipmentPosition(int shipmentPosition) {
        this.shipmentPosition = shipmentPosition;
    }

    /** How many consignments the entry's order has. */
    private int consignmentCount;

    public int getConsignmentCount() {
        return consignmentCount;
    }

    public void setConsignmentCount(int consignmentCount) {
        this.consignmentCount = consignmentCount;
    }

    /** The amount paid for the entry, as the server formats it. */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /** The text of the entry's return or exchange window. */
    private String ctaMessage;

    public String getCtaMessage() {
        return ctaMessage;
    }

    public void setCtaMessage(String ctaMessage) {
        this.ctaMessage = ctaMessage;
    }

    /** Whether the entry can still be cancelled (null when the server does not say). */
    private Boolean cancellable;

    public Boolean getCancellable() {
        return cancellable;
    }

    public void setCancellable(Boolean cancellable) {
        this.cancellable = cancellable;
    }

    /** Whether the entry's return is picked up. */
    private Boolean isPickUp;

    /**
     * The getter is named getIsPickUp() but the setter is setPickUp(), so the two do not share one
     * naming pattern; the value may be null.
     */
    public Boolean getIsPickUp() {
        return isPickUp;
    }

    public void setPickUp(Boolean isPickUp) {
        this.isPickUp = isPickUp;
    }

    public String getCancelComments() {
        return cancelComments;
    }

    public void setCancelComments(String cancelComments) {
        this.cancelComments = cancelComments;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSubReason() {
        return subReason;
    }

    public void setSubReason(String subReason) {
        this.subReason = subReason;
    }

    public String getCommentsHint() {
        return commentsHint;
    }

    public void setCommentsHint(String commentsHint) {
        this.commentsHint = commentsHint;
    }

    public int getReasonIndex() {
        return reasonIndex;
    }

    public void setReasonIndex(int reasonIndex) {
        this.reasonIndex = reasonIndex;
    }

    public String getSubreasonIndex() {
        return subreasonIndex;
    }

    public void setSubreasonIndex(String subreasonIndex) {
        this.subreasonIndex = subreasonIndex;
    }

    public int getQuantityIndex() {
        return quantityIndex;
    }

    public void setQuantityIndex(int quantityIndex) {
        this.quantityIndex = quantityIndex;
    }

    public int getReturnEditedQuantity() {
        return returnEditedQuantity;
    }

    public void setReturnEditedQuantity(int returnEditedQuantity) {
        this.returnEditedQuantity = returnEditedQuantity;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public int getExchangeEditedQuantity() {
        return exchangeEditedQuantity;
    }

    public void setExchangeEditedQuantity(int exchangeEditedQuantity) {
        this.exchangeEditedQuantity = exchangeEditedQuantity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Integer getReturnedQty() {
        return returnedQty;
    }

    public void setReturnedQty(Integer returnedQty) {
        this.returnedQty = returnedQty;
    }

    public boolean isExchangeEligibleAtProdLevel() {
        return exchangeEligibleAtProdLevel;
    }

    public void setExchangeEligibleAtProdLevel(boolean exchangeEligibleAtProdLevel) {
        this.exchangeEligibleAtProdLevel = exchangeEligibleAtProdLevel;
    }

    public boolean isReturnEligibleAtprodLevel() {
        return returnEligibleAtprodLevel;
    }

    public void setReturnEligibleAtprodLevel(boolean returnEligibleAtprodLevel) {
        this.returnEligibleAtprodLevel = returnEligibleAtprodLevel;
    }

    /** Whether the order entry itself may be returned / exchanged (as the order service answers). */
    private boolean returnable;
    /**
     * Like returnable, this field has a getter but no setter in this class, and as a primitive it
     * reads false unless written some other way.
     */
    private boolean exchangeable;

    public boolean isReturnable() {
        return returnable;
    }

    public boolean isExchangeable() {
        return exchangeable;
    }

    public String getReturnExchangeErrorMessage() {
        return returnExchangeErrorMessage;
    }

    public void setReturnExchangeErrorMessage(String returnExchangeErrorMessage) {
        this.returnExchangeErrorMessage = returnExchangeErrorMessage;
    }

    public boolean isExchangeEligible() {
        return exchangeEligible;
    }

    public void setExchangeEligible(boolean exchangeEligible) {
        this.exchangeEligible = exchangeEligible;
    }

    public boolean isReturnEligible() {
        return returnEligible;
    }

    public void setReturnEligible(boolean returnEligible) {
        this.returnEligible = returnEligible;
    }

    /**
     * Three nullable flags where null, false and true are distinct. isExchangeItem() and
     * isReturnItem() turn null into false; isGiftProduct() does not.
     */
    private Boolean isGiftProduct;
    private Boolean isExchangeItem;
    private Boolean isReturnItem;
    /** The photos picked for this entry's return or exchange request, uploaded one by one. */
    private ArrayList<SelfCareFileInfo> imageInfoList;

    /**
     * Returns the raw wrapper, which is null when unset; assigning that result straight to a
     * boolean then throws NullPointerException.
     */
    public Boolean isGiftProduct() {
        return isGiftProduct;
    }

    public void setGiftProduct(Boolean giftProduct) {
        isGiftProduct = giftProduct;
    }

    public Boolean getIsExchangeItem() {
        return isExchangeItem;
    }

    /**
     * Boolean.TRUE.equals turns both null and false into false, so this never throws.
     * getIsExchangeItem() above returns the raw value and keeps null.
     */
    public boolean isExchangeItem() {
        return Boolean.TRUE.equals(isExchangeItem);
    }

    public void setIsExchangeItem(Boolean exchangeItem) {
        isExchangeItem = exchangeItem;
    }

    public Boolean getIsReturnItem() {
        return isReturnItem;
    }

    /**
     * Uses the same folding as isExchangeItem(): isReturnItem null or false gives false, and TRUE
     * gives true.
     */
    public boolean isReturnItem() {
        return Boolean.TRUE.equals(isReturnItem);
    }

    public void setIsReturnItem(Boolean returnItem) {
        isReturnItem = returnItem;
    }

    /**
     * True when the stock left is known and is nothing: the line can no longer be bought.
     */
    public boolean isProductNS() {
        // The null check must come before the comparison, because unboxing a null Long would
        // throw. Traces: stock 0 gives true, -1 gives true, 3 gives false, and null (unknown)
        // gives false.
        return inventoryQty != null && inventoryQty <= 0;
    }

    /** The not-serviceable flag as the analytics events report it: the line can no longer be bought. */
    public boolean isProductNSForGA() {
        // Returns exactly what isProductNS() returns, so a change to that rule also changes what
        // the analytics events report.
        return isProductNS();
    }

    /**
     * True when some stock is left but less than the quantity in the bag, so the quantity must
     * come down to what is left.
     */
    public boolean inventoryQtyUpdateNeeded() {
        // Each null check comes before its unboxing. Traces: stock 2 and quantity 5 gives true;
        // stock 0 and quantity 5 gives false, which is the isProductNS() case; stock 5 and
        // quantity 2 gives false; stock 2 and quantity null gives false. This check needs stock
        // above 0 and isProductNS() needs it at or below 0, so the two are never both true.
        return inventoryQty != null && inventoryQty > 0 && quantity != null && inventoryQty < quantity;
    }

    /** The id of the cart this line belongs to. */
    public long getCartId() {
        // A primitive long, so it reads 0 until setCartId is called.
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    /** The product's average rating, as text. */
    public String getAggregateRating() {
        return aggregateRating;
    }

    public void setAggregateRating(String aggregateRating) {
        this.aggregateRating = aggregateRating;
    }

    /** The kind of deal the line's delivery was bought with. */
    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    /**
     * Returns the stored list itself, so photos added through it change this entry's list. It is
     * null until a list is set.
     */
    public ArrayList<SelfCareFileInfo> getImageInfoList() {
        return imageInfoList;
    }

    public void setImageInfoList(ArrayList<SelfCareFileInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    /** How long the entry has been in the bag, as the server groups it ("2-3"). */
    private String age;
    /** Whether the entry's quantity can be delivered. */
    private boolean quantityAvailable;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * A primitive flag, so an entry where it was never set reads as not available.
     */
    public boolean isQuantityAvailable() {
        return quantityAvailable;
    }

    public void setQuantityAvailable(boolean quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    /** The quantity a pending update asks for, kept while the update is sent again. */
    private int quantityToBeUpdated;

    /**
     * A primitive int, so it is 0 when no update was recorded, and callers cannot tell that apart
     * from a real request for 0.
     */
    public int getQuantityToBeUpdated() {
        return quantityToBeUpdated;
    }

    public void setQuantityToBeUpdated(int quantityToBeUpdated) {
        this.quantityToBeUpdated = quantityToBeUpdated;
    }

    // The status fields of the new cancellation flow (read when it is enabled, see CartOrderUtil).

    private String newEntryStatus;

    /**
     * The three new* status fields sit beside entryStatus, entryStatusDisplay and
     * entryStatusMessage. Setting one group does not change the other, so both can hold values at
     * once.
     */
    public String getNewEntryStatus() {
        return newEntryStatus;
    }

    public void setNewEntryStatus(String newEntryStatus) {
        this.newEntryStatus = newEntryStatus;
    }

    private String newEntryStatusDisplay;

    public String getNewEntryStatusDisplay() {
        return newEntryStatusDisplay;
    }

    public void setNewEntryStatusDisplay(String newEntryStatusDisplay) {
        this.newEntryStatusDisplay = newEntryStatusDisplay;
    }

    private String newEntryStatusMessage;

    public String getNewEntryStatusMessage() {
        return newEntryStatusMessage;
    }

    public void setNewEntryStatusMessage(String newEntryStatusMessage) {
        this.newEntryStatusMessage = newEntryStatusMessage;
    }
    /**
     * This class has a getter but no setter for it, so it stays null unless it is filled some
     * other way.
     */
    private DropAtStore dropAtStore;

    public DropAtStore getDropAtStore() {
        return dropAtStore;
    }

    /** Whether the item may be handed in at a store for return, with its message and know-more link. */
    public static class DropAtStore implements Serializable {
        /**
         * Declared as a static nested class, so it holds no reference to the enclosing entry. Its
         * three fields have getters only, and droppableAtStore reads false when unset.
         */
        private boolean droppableAtStore;
        private String message;
        private String knowMoreURL;

        public boolean isDroppableAtStore() {
            return droppableAtStore;
        }

        public String getMessage() {
            return message;
        }

        public String getKnowMoreURL() {
            return knowMoreURL;
        }
    }

    /** The product's rating and how many users rated it, as the bag sends them. */
    private Double averageRating;
    /**
     * Boxed like averageRating, so both are null when they were never set; unboxing either one in
     * that state throws NullPointerException.
     */
    private Integer numUserRatings;

    public Double getAverageRating() {
        return averageRating;
    }

    public Integer getNumUserRatings() {
        return numUserRatings;
    }
}

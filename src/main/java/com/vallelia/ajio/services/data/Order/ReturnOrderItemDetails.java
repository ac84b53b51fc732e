/*
 * Carries one return or exchange session from the server's answer through the steps that follow.
 * Gson fills the annotated fields from the JSON, and callers then write their choices into the
 * same object through the setters. Each getter and setter reads or writes only its own field, and
 * no method checks one field against another. The two selection collections are the only fields
 * with initial values, and their getters recreate them when null, so they are the state callers
 * add to in place. The class and its nested types implement Serializable, so the object can pass
 * between steps by Java serialization.
 */
package com.vallelia.ajio.services.data.Order;

import com.google.gson.annotations.SerializedName;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Product.Product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the server answers for a return or exchange of a shipment: the order and consignment, the
 * addresses a pickup may use (delivery, warehouse or another one), the reasons and sub-reasons
 * offered, the products that may be returned or exchanged and the refund options. The screens of
 * the return flow also keep their choices here (the selected entries, the address and refund
 * chosen, the bank account) as the object travels from one step to the next.
 */
public class ReturnOrderItemDetails implements Serializable {
    @SerializedName("orderCode")
    private String orderCode;
    @SerializedName("consignmentCode")
    private String consignmentCode;
    @SerializedName("consignment")
    private Consignment consignment;
    @SerializedName("originalOrderId")
    private String originalOrderId;
    @SerializedName("deliveryAddress")
    private CartDeliveryAddress deliveryAddress;
    @SerializedName("warehouseAddress")
    private CartDeliveryAddress warehouseAddress;
    @SerializedName("differentAddress")
    private CartDeliveryAddress differentAddress;
    @SerializedName("defaultAddressId")
    private String defaultAddressId;
    /**
     * The three address flags are primitive booleans, so a flag missing from the JSON stays false.
     * Nothing in this class keeps them mutually exclusive: setting one does not clear the others,
     * so callers must clear them themselves.
     */
    @SerializedName("warehouseAddressSelected")
    private boolean warehouseAddressSelected;
    @SerializedName("sameAddressSelected")
    private boolean sameAddressSelected;
    @SerializedName("differentAddressSelected")
    private boolean differentAddressSelected;
    @SerializedName("disclaimerSelected")
    private boolean disclaimerSelected;
    /**
     * storePickUp and selfShip also default to false when absent, and they are independent of the
     * three address flags.
     */
    @SerializedName("storePickUp")
    private boolean storePickUp;
    @SerializedName("selfShip")
    private boolean selfShip;
    @SerializedName("returnReasons")
    private ArrayList<String> returnReasons;
    @SerializedName("exchangeReasons")
    private ArrayList<String> exchangeReasons;
    /**
     * Each element pairs one reason with its sub-reasons (see ExchangeReturnSubReasons). Like
     * every list field here, it has no initial value, so it is null rather than empty when the
     * answer lacks the key.
     */
    @SerializedName("returnSubReasons")
    private ArrayList<ExchangeReturnSubReasons> returnSubReasons;
    /**
     * Each element pairs a product with the count already returned. The count arrives as text
     * inside a KeyValue, so a caller reads getValue().getValue() and parses it; for example, "2"
     * gives 2.
     */
    @SerializedName("returnedQtyMap")
    private ArrayList<ReturnedQtyMap> returnedQtyMap;
    @SerializedName("messages")
    private ArrayList<ErrorMessage> messages;
    @SerializedName("validReturnableProducts")
    private ArrayList<String> validReturnableProducts;
    @SerializedName("validExchangableProducts")
    private ArrayList<String> validExchangableProducts;
    /**
     * refundOptions is the list on offer, and selectedRefundOption holds the chosen one as plain
     * text. The store-credit and bank booleans below are separate flags, and nothing here ties the
     * chosen string to them.
     */
    @SerializedName("refundOptions")
    private ArrayList<String> refundOptions;
    @SerializedName("selectedRefundOption")
    private String selectedRefundOption;
    @SerializedName("ajioStoreCreditsSelected")
    private boolean ajioStoreCreditsSelected;
    @SerializedName("refundToBankSelected")
    private boolean refundToBankSelected;
    /**
     * accountNumber and confirmAccountNumber are stored exactly as set; this class never compares
     * them.
     */
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("confirmAccountNumber")
    private String confirmAccountNumber;
    @SerializedName("ifscCode")
    private String ifscCode;

    /** The entries the user confirmed for the return or exchange. */
    private ArrayList<CartEntry> selectedControllerConfirmedList = new ArrayList<>();

    /** The entries ticked in the selection list, each with its position in the list. */
    private HashMap<CartEntry, Integer> selectedList = new HashMap<>();

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getConsignmentCode() {
        return consignmentCode;
    }

    public void setConsignmentCode(String consignmentCode) {
        this.consignmentCode = consignmentCode;
    }

    public Consignment getConsignment() {
        return consignment;
    }

    public void setConsignment(Consignment consignment) {
        this.consignment = consignment;
    }

    public String getOriginalOrderId() {
        return originalOrderId;
    }

    public void setOriginalOrderId(String originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    /** The affiliate data of the order the item was bought in (as the order answers it). */
    private Object affiliateData;

    /**
     * For a field declared as Object, Gson builds maps, lists, strings, Doubles or Booleans from
     * whatever JSON it meets. A caller must therefore check the runtime type before casting the
     * result.
     */
    public Object getAffiliateData() {
        return affiliateData;
    }

    public void setAffiliateData(Object affiliateData) {
        this.affiliateData = affiliateData;
    }

    /** The products of the returned entries, with their size variants and colour variants. */
    private ArrayList<Product> products;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     * The same holds for every list and map getter in this class.
     */
    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public CartDeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(CartDeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public CartDeliveryAddress getWarehouseAddress() {
        return warehouseAddress;
    }

    public void setWarehouseAddress(CartDeliveryAddress warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    public CartDeliveryAddress getDifferentAddress() {
        return differentAddress;
    }

    public void setDifferentAddress(CartDeliveryAddress differentAddress) {
        this.differentAddress = differentAddress;
    }

    public String getDefaultAddressId() {
        return defaultAddressId;
    }

    public void setDefaultAddressId(String defaultAddressId) {
        this.defaultAddressId = defaultAddressId;
    }

    public boolean isWarehouseAddressSelected() {
        return warehouseAddressSelected;
    }

    public void setWarehouseAddressSelected(boolean warehouseAddressSelected) {
        this.warehouseAddressSelected = warehouseAddressSelected;
    }

    public boolean isSameAddressSelected() {
        return sameAddressSelected;
    }

    public void setSameAddressSelected(boolean sameAddressSelected) {
        this.sameAddressSelected = sameAddressSelected;
    }

    public boolean isDifferentAddressSelected() {
        return differentAddressSelected;
    }

    public void setDifferentAddressSelected(boolean differentAddressSelected) {
        this.differentAddressSelected = differentAddressSelected;
    }

    public boolean isDisclaimerSelected() {
        return disclaimerSelected;
    }

    public void setDisclaimerSelected(boolean disclaimerSelected) {
        this.disclaimerSelected = disclaimerSelected;
    }

    public boolean isStorePickUp() {
        return storePickUp;
    }

    public void setStorePickUp(boolean storePickUp) {
        this.storePickUp = storePickUp;
    }

    public boolean isSelfShip() {
        return selfShip;
    }

    public void setSelfShip(boolean selfShip) {
        this.selfShip = selfShip;
    }

    public ArrayList<String> getReturnReasons() {
        return returnReasons;
    }

    public void setReturnReasons(ArrayList<String> returnReasons) {
        this.returnReasons = returnReasons;
    }

    public ArrayList<String> getExchangeReasons() {
        return exchangeReasons;
    }

    public void setExchangeReasons(ArrayList<String> exchangeReasons) {
        this.exchangeReasons = exchangeReasons;
    }

    public ArrayList<ExchangeReturnSubReasons> getReturnSubReasons() {
        return returnSubReasons;
    }

    public void setReturnSubReasons(ArrayList<ExchangeReturnSubReasons> returnSubReasons) {
        this.returnSubReasons = returnSubReasons;
    }

    public ArrayList<ReturnedQtyMap> getReturnedQtyMap() {
        return returnedQtyMap;
    }

    public void setReturnedQtyMap(ArrayList<ReturnedQtyMap> returnedQtyMap) {
        this.returnedQtyMap = returnedQtyMap;
    }

    public ArrayList<ErrorMessage> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<ErrorMessage> messages) {
        this.messages = messages;
    }

    public ArrayList<String> getValidReturnableProducts() {
        return validReturnableProducts;
    }

    public void setValidReturnableProducts(ArrayList<String> validReturnableProducts) {
        this.validReturnableProducts = validReturnableProducts;
    }

    public ArrayList<String> getValidExchangableProducts() {
        return validExchangableProducts;
    }

    public void setValidExchangableProducts(ArrayList<String> validExchangableProducts) {
        this.validExchangableProducts = validExchangableProducts;
    }

    public ArrayList<String> getRefundOptions() {
        return refundOptions;
    }

    public void setRefundOptions(ArrayList<String> refundOptions) {
        this.refundOptions = refundOptions;
    }

    public String getSelectedRefundOption() {
        return selectedRefundOption;
    }

    public void setSelectedRefundOption(String selectedRefundOption) {
        this.selectedRefundOption = selectedRefundOption;
    }

    public boolean isAjioStoreCreditsSelected() {
        return ajioStoreCreditsSelected;
    }

    public void setAjioStoreCreditsSelected(boolean ajioStoreCreditsSelected) {
        this.ajioStoreCreditsSelected = ajioStoreCreditsSelected;
    }

    public boolean isRefundToBankSelected() {
        return refundToBankSelected;
    }

    public void setRefundToBankSelected(boolean refundToBankSelected) {
        this.refundToBankSelected = refundToBankSelected;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getConfirmAccountNumber() {
        return confirmAccountNumber;
    }

    public void setConfirmAccountNumber(String confirmAccountNumber) {
        this.confirmAccountNumber = confirmAccountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    /**
     * Recreates an empty list whenever the field has become null, for example after
     * setSelectedControllerConfirmedList(null), so callers can add to the result without a null
     * check. The list returned is the stored one, so additions stay in this object.
     */
    public ArrayList<CartEntry> getSelectedControllerConfirmedList() {
        if (selectedControllerConfirmedList == null) {
            selectedControllerConfirmedList = new ArrayList<>();
        }
        return selectedControllerConfirmedList;
    }

    /**
     * Null is accepted here; the next getSelectedControllerConfirmedList() call replaces it with a
     * fresh empty list.
     */
    public void setSelectedControllerConfirmedList(ArrayList<CartEntry> selectedControllerConfirmedList) {
        this.selectedControllerConfirmedList = selectedControllerConfirmedList;
    }

    /**
     * Uses the same lazy creation as the confirmed list. Because the map is keyed by CartEntry,
     * finding an entry again relies on CartEntry's equals and hashCode. An entry changed after
     * being put in may no longer be found.
     */
    public HashMap<CartEntry, Integer> getSelectedList() {
        if (selectedList == null) {
            selectedList = new HashMap<>();
        }
        return selectedList;
    }

    /**
     * As with the list setter, a null set here is replaced by an empty map on the next get.
     */
    public void setSelectedList(HashMap<CartEntry, Integer> selectedList) {
        this.selectedList = selectedList;
    }

    /** A key or value of the server's maps: its text. */
    public static class KeyValue implements Serializable {
        /**
         * Gson fills only this one field and ignores any other key in the JSON object.
         */
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /** The sub-reasons of one reason: the reason as key, its sub-reasons joined by '|'. */
    public static class ExchangeReturnSubReasons implements Serializable {
        /**
         * The key is a KeyValue object while the value is a bare string, so the reason's text is
         * read with getKey().getValue().
         */
        @SerializedName("key")
        private KeyValue key;
        @SerializedName("value")
        private String value;

        /**
         * The nested classes have no setters: Gson fills their private fields by reflection, and
         * code that builds one by hand cannot set them.
         */
        public KeyValue getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /** How many units of a product (the key) were returned already (the value). */
    public static class ReturnedQtyMap implements Serializable {
        /**
         * Both sides are KeyValue objects, so the product is read with getKey().getValue() and the
         * count with getValue().getValue().
         */
        @SerializedName("key")
        private KeyValue key;
        @SerializedName("value")
        private KeyValue value;

        public KeyValue getKey() {
            return key;
        }

        public KeyValue getValue() {
            return value;
        }
    }

    /** A message of the answer: its code as key and the text to show as value. */
    public static class ErrorMessage implements Serializable {
        /**
         * Unlike the other nested pairs, both key and value here are plain strings, so no
         * unwrapping is needed.
         */
        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}

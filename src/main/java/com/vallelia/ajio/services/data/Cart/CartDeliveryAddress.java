/*
 * Holds one address as plain fields, with a copy constructor that copies every field and a few
 * methods that build display text. getFullName joins the trimmed first and last names with a
 * space. toString, and getCompleteAddress through it, joins the non-blank address lines, landmark,
 * town, district, state, country name and postal code with commas through the append helper. The
 * counts and estimate fields are only stored; no method here computes them. Country is a small
 * holder of ISO code and name, and toString reads only its name.
 */
package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * A delivery address of the user's account, as the address and cart APIs send it. Besides the
 * address itself it carries its services (return, exchange, cash on delivery) and, once the cart's
 * delivery estimate was fetched for it, the estimate and the counts of the cart's items by
 * serviceability.
 */
public class CartDeliveryAddress implements Serializable {

    /** The address's country: its ISO code and name. */
    public static class Country implements Serializable {
        /**
         * Only name feeds toString; isocode is stored but read by no method here.
         */
        private String isocode;
        private String name;

        public Country() {
        }

        /**
         * Stores both values as given; null is accepted for either.
         */
        public Country(String isocode, String name) {
            this.isocode = isocode;
            this.name = name;
        }

        public String getIsocode() {
            return isocode;
        }

        public void setIsocode(String isocode) {
            this.isocode = isocode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private String id;
    private String firstName;
    private String lastName;
    private String line1;
    private String line2;
    private String landmark;
    private String town;
    private String district;
    private String state;
    /**
     * Kept as text, so leading zeros survive and no numeric check is made.
     */
    private String postalCode;
    private String phone;
    /**
     * May be null; toString then leaves the country out rather than failing.
     */
    private Country country;
    /**
     * Like every boolean here, false unless set, so a copy of an empty address reports no
     * services.
     */
    private boolean defaultAddress;
    private boolean reverseService;
    private boolean exchangeService;
    private boolean dropAtStoreService;
    private boolean codEligible;
    private boolean returnonHold;
    private String returnMessage;
    private String deliverySlaType;
    private String storeId;
    private String adID;
    private boolean codAvailable;
    private boolean serviceAble;
    private String estimateDeliveryDate;
    private String estimateDeliveryDateYYYYMMDD;
    /**
     * 0 when unset; only stored and returned.
     */
    private long eddTimeDiff;
    /**
     * Plain ints, 0 when unset; nothing here checks that serviceableCount, oosCount and nsCount
     * add up to totalCount.
     */
    private int totalCount;
    private int serviceableCount;
    private int oosCount;
    private int nsCount;
    private String deliveryModeValue;

    /**
     * Leaves every field at its default: null strings, false flags and zero counts.
     */
    public CartDeliveryAddress() {
    }

    /** A copy of the given address (the country is shared). */
    public CartDeliveryAddress(CartDeliveryAddress other) {
        // A null source gives the same all-default address the no-argument constructor gives,
        // instead of throwing.
        if (other == null) {
            return;
        }
        // Copies field by field, so a field added to the class must also be added here, or copies
        // will silently lose it.
        this.id = other.id;
        this.firstName = other.firstName;
        this.lastName = other.lastName;
        this.line1 = other.line1;
        this.line2 = other.line2;
        this.landmark = other.landmark;
        this.town = other.town;
        this.district = other.district;
        this.state = other.state;
        this.postalCode = other.postalCode;
        this.phone = other.phone;
        // Changing the copy's country name through setName therefore also changes the source's
        // toString.
        this.country = other.country;
        this.defaultAddress = other.defaultAddress;
        this.reverseService = other.reverseService;
        this.exchangeService = other.exchangeService;
        this.dropAtStoreService = other.dropAtStoreService;
        this.codEligible = other.codEligible;
        this.returnonHold = other.returnonHold;
        this.returnMessage = other.returnMessage;
        this.deliverySlaType = other.deliverySlaType;
        this.storeId = other.storeId;
        this.adID = other.adID;
        this.codAvailable = other.codAvailable;
        this.serviceAble = other.serviceAble;
        this.estimateDeliveryDate = other.estimateDeliveryDate;
        this.estimateDeliveryDateYYYYMMDD = other.estimateDeliveryDateYYYYMMDD;
        this.eddTimeDiff = other.eddTimeDiff;
        this.totalCount = other.totalCount;
        this.serviceableCount = other.serviceableCount;
        this.oosCount = other.oosCount;
        this.nsCount = other.nsCount;
        this.deliveryModeValue = other.deliveryModeValue;
        this.formattedAddress = other.formattedAddress;
        this.selectedAddress = other.selectedAddress;
        this.pickupAddress = other.pickupAddress;
        this.droppedAtStore = other.droppedAtStore;
        this.storePickUpAvailable = other.storePickUpAvailable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLine1() {
        return line1;
    }

    /**
     * Trimmed only when toString reads it; the stored value keeps its spaces.
     */
    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * No format check: any string is kept, including null or blank, and a blank one is left out by
     * toString.
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public boolean isReverseService() {
        return reverseService;
    }

    public void setReverseService(boolean reverseService) {
        this.reverseService = reverseService;
    }

    public boolean isExchangeService() {
        return exchangeService;
    }

    public void setExchangeService(boolean exchangeService) {
        this.exchangeService = exchangeService;
    }

    public boolean isDropAtStoreService() {
        return dropAtStoreService;
    }

    public void setDropAtStoreService(boolean dropAtStoreService) {
        this.dropAtStoreService = dropAtStoreService;
    }

    /** On a return's address: the item is dropped at a store. */
    private boolean droppedAtStore;

    public boolean isDroppedAtStore() {
        return droppedAtStore;
    }

    /**
     * Setting this does not touch dropAtStoreService or pickupAddress; the flags are independent
     * here.
     */
    public void setDroppedAtStore(boolean droppedAtStore) {
        this.droppedAtStore = droppedAtStore;
    }

    /** On a return's address: the item is picked up from it. */
    private boolean pickupAddress;

    public boolean isPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(boolean pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    /** In an address list: the address the user has chosen. */
    private boolean selectedAddress;

    public boolean isSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Nothing clears selectedAddress on other addresses; keeping one address selected per list is
     * up to the caller.
     */
    public void setSelectedAddress(boolean selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public boolean isCodEligible() {
        return codEligible;
    }

    public void setCodEligible(boolean codEligible) {
        this.codEligible = codEligible;
    }

    public boolean isReturnonHold() {
        return returnonHold;
    }

    public void setReturnonHold(boolean returnonHold) {
        this.returnonHold = returnonHold;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getDeliverySlaType() {
        return deliverySlaType;
    }

    public void setDeliverySlaType(String deliverySlaType) {
        this.deliverySlaType = deliverySlaType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAdID() {
        return adID;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public boolean isCodAvailable() {
        return codAvailable;
    }

    public void setCodAvailable(boolean codAvailable) {
        this.codAvailable = codAvailable;
    }

    public boolean isServiceAble() {
        return serviceAble;
    }

    /**
     * serviceAble, codAvailable and codEligible are separate flags; none is derived from another
     * here.
     */
    public void setServiceAble(boolean serviceAble) {
        this.serviceAble = serviceAble;
    }

    public String getEstimateDeliveryDate() {
        return estimateDeliveryDate;
    }

    /**
     * Stored independently of estimateDeliveryDateYYYYMMDD; setting one does not update the other.
     */
    public void setEstimateDeliveryDate(String estimateDeliveryDate) {
        this.estimateDeliveryDate = estimateDeliveryDate;
    }

    public String getEstimateDeliveryDateYYYYMMDD() {
        return estimateDeliveryDateYYYYMMDD;
    }

    public void setEstimateDeliveryDateYYYYMMDD(String estimateDeliveryDateYYYYMMDD) {
        this.estimateDeliveryDateYYYYMMDD = estimateDeliveryDateYYYYMMDD;
    }

    public long getEddTimeDiff() {
        return eddTimeDiff;
    }

    /**
     * Accepts any long, negatives included; nothing checks it against the estimate dates.
     */
    public void setEddTimeDiff(long eddTimeDiff) {
        this.eddTimeDiff = eddTimeDiff;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getServiceableCount() {
        return serviceableCount;
    }

    public void setServiceableCount(int serviceableCount) {
        this.serviceableCount = serviceableCount;
    }

    public int getOosCount() {
        return oosCount;
    }

    public void setOosCount(int oosCount) {
        this.oosCount = oosCount;
    }

    public int getNsCount() {
        return nsCount;
    }

    public void setNsCount(int nsCount) {
        this.nsCount = nsCount;
    }

    /** The delivery mode of the order this address belongs to (the order sets it). */
    public String getDeliveryModeValue() {
        return deliveryModeValue;
    }

    public void setDeliveryModeValue(String deliveryModeValue) {
        this.deliveryModeValue = deliveryModeValue;
    }

    /** First and last name with a space between; a missing part is left out. */
    public String getFullName() {
        // Starts from an empty builder so the separator rule can test whether anything came
        // before.
        StringBuilder builder = new StringBuilder();
        // Blank names count as missing, so a first name of only spaces adds nothing.
        if (firstName != null && !firstName.trim().isEmpty()) {
            builder.append(firstName.trim());
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            // Adds the space only after a first name, so first "  " and last " B " give "B" with
            // no leading space.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(lastName.trim());
        }
        // Both parts missing gives an empty string, never null.
        return builder.toString();
    }

    /** The address on one line, as toString gives it. */
    public String getCompleteAddress() {
        // Built on each call from the fields, unlike formattedAddress, which holds whatever text
        // was set.
        return toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The calls fix the output order: line1, line2, landmark, town, district, state, country
        // name, postal code. For line1 "L1", line2 "  ", town "T" and postalCode "P" with the rest
        // null, the result is "L1, T, P".
        append(builder, line1);
        append(builder, line2);
        append(builder, landmark);
        append(builder, town);
        append(builder, district);
        append(builder, state);
        // Guards against a null country; a country with a null or blank name adds nothing through
        // append.
        if (country != null) {
            append(builder, country.getName());
        }
        append(builder, postalCode);
        // An address with no non-blank parts gives an empty string.
        return builder.toString();
    }

    /**
     * Skips null or blank parts, trims the rest and puts ", " before each part except the first.
     */
    private static void append(StringBuilder builder, String part) {
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        // The builder's length shows whether a part was already written, so no leading or doubled
        // comma appears.
        if (builder.length() > 0) {
            builder.append(", ");
        }
        // Trims each part, so " T " is written as "T".
        builder.append(part.trim());
    }

    /** The address in one line, as the server formats it. */
    private String formattedAddress;

    /**
     * Not tied to toString; it may differ from the line built locally.
     */
    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    /** Whether the order to this address may be picked up from a store instead. */
    private boolean storePickUpAvailable;

    public boolean isStorePickUpAvailable() {
        return storePickUpAvailable;
    }

    /**
     * Stored as given, and copied by the copy constructor along with every other field.
     */
    public void setStorePickUpAvailable(boolean storePickUpAvailable) {
        this.storePickUpAvailable = storePickUpAvailable;
    }
}

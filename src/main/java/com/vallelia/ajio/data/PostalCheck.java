package com.vallelia.ajio.data;

/**
 * The type Postal check.
 */
public class PostalCheck {
    /**
     * district and state stay null unless filled some other way.
     */
    private String district;
    private String state;
    /**
     * There is no setter, so this stays false unless filled some other way, and an unfilled object
     * reads as a valid postal code.
     */
    private boolean invalidpostalcode;

    /**
     * Gets district.
     *
     * @return the district
     */
    public String getDistrict() {
        return district;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public String getState() {
        return state;
    }

    /**
     * Is invalidpostalcode boolean.
     *
     * @return the boolean
     */
    public boolean isInvalidpostalcode() {
        return invalidpostalcode;
    }
}

package com.vallelia.ajio.services.data.Login;

import java.io.Serializable;
import java.util.List;

/**
 * The user-type reply: the customer's type (stored in the preferences and matched against a
 * banner's allowed customer type) and the location the server holds for the customer.
 */
public class CustomerType implements Serializable {
    private String customerType;
    private String city;
    private String state;
    private String zone;
    private String pincode;
    private List<UserCohortValue> userCohortValues;

    public String getCustomerType() {
        return customerType;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZone() {
        return zone;
    }

    public String getPincode() {
        return pincode;
    }

    public List<UserCohortValue> getUserCohortValues() {
        return userCohortValues;
    }

    /**
     * One cohort the customer belongs to, as a name and its value.
     */
    public static class UserCohortValue implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

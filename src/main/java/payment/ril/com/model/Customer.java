/*
 * Holds who is paying as six public strings, each with a getter and setter. It is Serializable, so
 * it can go through Java serialization inside the models that carry it.
 */
package payment.ril.com.model;

import java.io.Serializable;

/**
 * The paying customer sent with each payment request.
 */
public class Customer implements Serializable {

    public String uuid;
    /**
     * The full name is stored beside the first and last names. Nothing here builds one from the
     * others, so each must be set on its own.
     */
    public String name;
    public String firstName;
    public String lastName;
    public String email;
    public String mobile;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

/*
 * Holds a list of customer identifiers for a user-details retargeting event. Every way of setting
 * the list, the copy constructor included, goes through setCustomerDetailsList, which rebuilds
 * each CustomerDetails from its type, id value and hash method. A null argument is logged and the
 * previous list is kept.
 */
package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

import com.galsavik.retargeting.data.CustomerDetails;

import core.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class AppUserDetailsEvent extends BaseRetargetingEvent {
    private CopyOnWriteArrayList<CustomerDetails> customerDetailsList = new CopyOnWriteArrayList<>();

    /**
     * Despite its name, copies CustomerDetails rather than cart products, making one new object
     * per element in the same order.
     */
    private CopyOnWriteArrayList<CustomerDetails> makeCartProducts(Iterable<CustomerDetails> customerDetailsList) {
        CopyOnWriteArrayList<CustomerDetails> list = new CopyOnWriteArrayList<>();
        for (CustomerDetails product : customerDetailsList) {
            list.add(new CustomerDetails(product.getType(),
                    product.getIdValue(),
                    product.getHashMethod()));
        }
        return list;
    }

    /**
     * Leaves the list empty until a setter is called.
     */
    public AppUserDetailsEvent() {
    }

    public void setCustomerDetailsList(CustomerDetails... customerDetailsList) {
       setCustomerDetailsList(new ArrayList<>(Arrays.asList(customerDetailsList)));
    }

    public void setCustomerDetailsList(Iterable<CustomerDetails>  customerDetailsList){
        if (customerDetailsList == null) {
            Logger2.info("Argument customerDetailsList must not be null");
            return;
        }
        this.customerDetailsList = makeCartProducts(customerDetailsList);
    }

    public AppUserDetailsEvent(AppUserDetailsEvent event) {
        super(event);
        setCustomerDetailsList(event.getCustomerDetailsList());
    }

    public AppUserDetailsEvent(Iterable<CustomerDetails> customerDetailsList) {
        setCustomerDetailsList(customerDetailsList);
    }

    public AppUserDetailsEvent(CustomerDetails... customerDetailsList){
        this(new ArrayList<>(Arrays.asList(customerDetailsList)));
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public CopyOnWriteArrayList<CustomerDetails> getCustomerDetailsList() {
        return customerDetailsList;
    }
}

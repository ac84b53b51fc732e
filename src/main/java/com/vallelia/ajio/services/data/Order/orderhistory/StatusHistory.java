package com.vallelia.ajio.services.data.Order.orderhistory;


import java.io.Serializable;

/**
 * One step of an order item's history: its status (CREATED, PACKED, SHIPPED ...) and when it was reached.
 */
public class StatusHistory implements Serializable {

    private String status;
    private String updateDate;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

}

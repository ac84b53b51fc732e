package com.vallelia.ajio.services.query;

import com.calvitro.mobile.model.ReturnData;
import java.util.List;
import java.io.Serializable;

/**
 * A return request for items of one shipment: the order and consignment codes, the pickup address
 * id, whether it becomes the default address, whether the customer ships it back, and one
 * ReturnData (product, quantity, reason) per item.
 */
public class QueryIntitateRequestReturn implements Serializable {
    private String orderCode;
    private String consignmentCode;
    private String deliveryAddress;
    private String defaultAddress;
    private String selfShip;
    private List<ReturnData> returnData;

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

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getSelfShip() {
        return selfShip;
    }

    public void setSelfShip(String selfShip) {
        this.selfShip = selfShip;
    }

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }
}

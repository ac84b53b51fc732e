/*
 * Wraps a return/exchange service reply, with Gson filling responseDetails from the key of that
 * name and methodOfPayment stored beside it as a plain string.
 */
package com.vallelia.ajio.services.data.returnexchange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnExchangeResponse implements Serializable {

    @SerializedName("responseDetails")
    @Expose
    private ArrayList<ReturnExchange> responseDetails = null;
    private String methodOfPayment;

    public String getMethodOfPayment() {
        return methodOfPayment;
    }

    public ArrayList<ReturnExchange> getResponseDetails() {
        return responseDetails;
    }

    public void setMethodOfPayment(String methodOfPayment) {
        this.methodOfPayment = methodOfPayment;
    }


    public void setResponseDetails(ArrayList<ReturnExchange> responseDetails) {
        this.responseDetails = responseDetails;
    }


}

/*
 * Wraps the JSON array keyed responseList, which holds stored card balances.
 */
package payment.ril.com.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LpStoredCardBalanceList {

    @SerializedName("responseList")
    public ArrayList<LpStoredCardBalance> responseList = null;

    public LpStoredCardBalanceList() {
    }

    public ArrayList<LpStoredCardBalance> getResponseList() {
        return responseList;
    }

    public void setResponseList(ArrayList<LpStoredCardBalance> responseList) {
        this.responseList = responseList;
    }
}

/*
 * Holds the credit details returned for the Jio Prime link state in the cart: URL, amounts kept as
 * strings, a response code and three flags.
 */
package com.vallelia.ajio.services.data.Cart;

public class AvailableCredit {

    public String absoluteUrl;
    /**
     * Starts as an empty string rather than null, and is the only field with a setter, so callers
     * can overwrite it after parsing.
     */
    public String availableAmount = "";
    public String jioPrimeResponseCode ;
    public String redeemableAmount ;
    public boolean jioPrimeEnabled ;
    public boolean linkedToAjio ;
    public boolean registerdJio ;

    public String getAbsoluteUrl(){ return absoluteUrl ;}
    public String getAvailableAmount(){ return  availableAmount;}
    public String getJioPrimeResponseCode(){  return jioPrimeResponseCode; }
    public String getRedeemableAmount() { return redeemableAmount; }
    public boolean isJioPrimeEnabled(){ return jioPrimeEnabled; }
    public boolean isLinkedToAjio() { return  linkedToAjio; }
    public boolean isRegisterdJio() { return registerdJio ;}

    public void setAvailableAmount(String availableAmount){
        this.availableAmount = availableAmount;
    }
}

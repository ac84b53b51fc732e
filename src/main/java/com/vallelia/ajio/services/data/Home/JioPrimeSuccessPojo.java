/*
 * Result of a Jio Prime check: a response text and code, link and registration flags, and an
 * enabled value kept as text.
 */
package com.vallelia.ajio.services.data.Home;

public class JioPrimeSuccessPojo {
    public String jioPrimeResponse;
    public String responseCode;
    public boolean linkedToAjio;
    public boolean registerdJio;
    public String jioPrimeEnabled;

    public String getJioPrimeResponse() { return jioPrimeResponse; }

    public String getResponseCode() { return responseCode; }

    public boolean isLinkedToAjio() {
        return linkedToAjio;
    }

    public boolean isRegisterdJio() {
        return registerdJio;
    }
}

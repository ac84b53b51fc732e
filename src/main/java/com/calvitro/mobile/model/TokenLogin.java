package com.calvitro.mobile.model;

/**
 * The server's OAuth token reply: the access token is what later calls send.
 */
public class TokenLogin {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

package com.vallelia.ajio.services.data.Login;

import java.io.Serializable;

/**
 * Password reset: the reset token from the mail or OTP and the new password.
 */
public class QueryResetPassword implements Serializable {
    private String token;
    private String newpassword;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}

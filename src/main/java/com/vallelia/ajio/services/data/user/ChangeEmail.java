package com.vallelia.ajio.services.data.user;

import java.io.Serializable;

/**
 * Request to change the account's e-mail address: the new address and the current password.
 */
public class ChangeEmail implements Serializable {
    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

package com.vallelia.ajio.services.data.user;

import java.io.Serializable;

/**
 * The user a login returns: the uid (the login id used), the uid to show, the first name, the
 * password entered (kept for Smart Lock), and whether the server wants this login confirmed
 * again because it looks suspicious.
 */
public class User implements Serializable {
    private String uid;
    private String displayUid;
    private String firstName;
    private String password;
    private boolean suspiciousUserAskForLogin;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDisplayUid() {
        return displayUid != null ? displayUid : uid;
    }

    public void setDisplayUid(String displayUid) {
        this.displayUid = displayUid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPassword() {
        return password;
    }

    public String getPwd() {
        return password;
    }

    /** Keeps the password the user signed in with. */
    public void setPwd(String password) {
        this.password = password;
    }

    public boolean isSuspiciousUserAskForLogin() {
        return suspiciousUserAskForLogin;
    }

    public void setSuspiciousUserAskForLogin(boolean suspiciousUserAskForLogin) {
        this.suspiciousUserAskForLogin = suspiciousUserAskForLogin;
    }
}

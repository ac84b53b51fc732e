package com.vallelia.ajio.callbacks;

/**
 * Reports the outcome of a user login attempt.
 */
public interface LoginCallback {
    /**
     * Called if user login was successful.
     */
    void onSuccess();

    /**
     * Called if user login failed.
     */
    void onFailure();
}

package com.vallelia.ajio.login.listener;

/**
 * The screen that signs the user in for a fragment: [source] names where the request came from
 * (for analytics), [requestCode] what to do once signed in.
 */
public interface LoginListener {

    void showLoginDialog(String source, int requestCode);

    void startLogin(String source, int requestCode);

    /** After a sign-out: the saved credentials must not sign the user in again by themselves. */
    void disableAutoSignIn();
}
